/*
 * Reads and writes a single libGDX Preferences store named JetPig, using each Pref constant's name
 * as the key. Renaming a constant therefore loses the value saved under its old name. A getter
 * returns defValue when the key has never been written.
 */
package com.galdalor.pig.free.adventure.games.Preference;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.galdalor.pig.free.adventure.games.Preference.Settings.Pref;

/** Saved values keyed by Pref, in libGDX Preferences; each set is written at once. */
public class PrefBean
{
	private static Preferences prefs()
	{
		return Gdx.app.getPreferences("JetPig");
	}

	public static String getStringPreference(Pref key , String defValue)
	{
		return prefs().getString(key.name() , defValue);
	}

	public static int getIntegerPreference(Pref key , int defValue)
	{
		return prefs().getInteger(key.name() , defValue);
	}

	public static boolean getBooleanPreferences(Pref key , boolean defValue)
	{
		return prefs().getBoolean(key.name() , defValue);
	}

	public static void setStringPreference(Pref key , String value)
	{
		// Flushing right after each put writes the value to storage immediately, so a single set
		// is kept even if no later flush happens.
		prefs().putString(key.name() , value).flush();
	}

	public static void setIntegerPreference(Pref key , int value)
	{
		prefs().putInteger(key.name() , value).flush();
	}

	public static void setBooleanPreference(Pref key , boolean value)
	{
		prefs().putBoolean(key.name() , value).flush();
	}
}
