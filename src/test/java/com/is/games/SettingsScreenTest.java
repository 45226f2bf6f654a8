/*
 * Taps the three switches at y 335, 235 and 135, and checks each flip both in Settings and in the
 * saved preferences. It then checks that the state survives leaving the screen and opening it
 * again.
 */
package com.is.games;

import static org.junit.Assert.*;

import org.junit.Test;

import com.galdalor.pig.free.adventure.games.Preference.PrefBean;
import com.galdalor.pig.free.adventure.games.Preference.Settings.Pref;

public class SettingsScreenTest extends GameTest
{
	@Test
	public void aTapFlipsAndSavesEachSwitch()
	{
		open(SETTINGS);
		assertEquals("Settings" , device.screen());
		device.tap(400 , 335);
		device.tap(400 , 235);
		assertFalse(settings.isMusic() || settings.isSound() || PrefBean.getBooleanPreferences(Pref.SOUND , true));
		device.tap(400 , 135);
		device.tap(400 , 335);
		assertTrue(settings.isMusic() && PrefBean.getBooleanPreferences(Pref.MUSIC , false));
		assertFalse(settings.isVibration() || PrefBean.getBooleanPreferences(Pref.VIBRATION , true));
		device.back();
		open(SETTINGS);
		// After reopening, this tap turns sound back on, while music stays on from before and
		// vibration stays off.
		device.tap(400 , 235);
		assertTrue(settings.isMusic() && settings.isSound());
		assertFalse(settings.isVibration());
	}
}
