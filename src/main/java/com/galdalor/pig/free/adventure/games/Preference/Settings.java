/*
 * Holds the player's saved progress and options in one lazily created instance. Values are loaded
 * from PrefBean on first access and written back only when flushAllValues is called. Owned items
 * are kept as digit strings, one character per item slot, read and written through index-based
 * getters and setters. getStoreUpdate compares those strings with the static price tables and the
 * coin balance.
 */
package com.galdalor.pig.free.adventure.games.Preference;

public class Settings {

	/**
	 * One digit per prop slot; the default is four zeros, so slots 0 to 3 exist unless a stored
	 * string says otherwise.
	 */
	private StringBuilder props;
	private int currentProp;

	private StringBuilder jetpacks;
	private int currentJetPack;

	private StringBuilder utilities;

	private static Settings settings = null;
	private int coins;
	private int highscore;
	private boolean music, sound, vibration,guoqi;
	private int currentDistance;

	/**
	 * Private so that getInstance is the only entry point. Each persisted field is seeded from
	 * stored preferences, with the given default when nothing was saved. currentProp starts at -1
	 * and, like currentDistance, is never written back.
	 */
	private Settings() {
		props = new StringBuilder(
				PrefBean.getStringPreference(Pref.PROPS, "0000"));
		jetpacks = new StringBuilder(PrefBean.getStringPreference(
				Pref.JETPACKS, "0000"));
		utilities = new StringBuilder(PrefBean.getStringPreference(
				Pref.UTILITIES, "000"));

		currentJetPack = PrefBean.getIntegerPreference(Pref.CURRENT_JETPACK, 0);
		highscore = PrefBean.getIntegerPreference(Pref.HIGHSCORE, 0);
		coins = PrefBean.getIntegerPreference(Pref.COINS, 0);
		music = PrefBean.getBooleanPreferences(Pref.MUSIC, true);
		sound = PrefBean.getBooleanPreferences(Pref.SOUND, true);
		vibration = PrefBean.getBooleanPreferences(Pref.VIBRATION, true);
		guoqi = PrefBean.getBooleanPreferences(Pref.level, false);
		currentProp = -1;
		
	}
	
	// Store prices, read by getStoreUpdate() and the Store.
	public static final int[] jetprice = {0,5000,7500,10000};
	public static final int[] propprice = {3000,4000,5000,10000};
	public static final int[] utprice = {500,2500,5000};

	/**
	 * Counts items whose slot holds '0' and whose price is strictly below the coin balance, then
	 * subtracts one, floored at zero; prop slot 0 is skipped. With 6000 coins and every slot '0':
	 * props 4000 and 5000 give 2, jetpacks 0 and 5000 give 2, utilities give 3, so 7 - 1 = 6.
	 */
	public int getStoreUpdate(){
		int num = 0;
		for (int i = 1; i < 4; i++) {
			if (props.charAt(i)=='0'&&getCoins()>propprice[i]) {
				num++;
			}
		}
		for (int i = 0; i < 4; i++) {
			if (jetpacks.charAt(i)=='0'&&getCoins()>jetprice[i]) {
				num++;
			}
		}
		for (int i = 0; i < 3; i++) {
			if (utilities.charAt(i)=='0'&&getCoins()>utprice[i]) {
				num++;
			}
		}
		return Math.max((num-1),0);
	}

	public int getCurrentDistance() {
		return currentDistance;
	}

	/**
	 * Also offers the distance as a high score, so the best run is kept without a separate call.
	 */
	public void setCurrentDistance(int currentDistance) {
		this.currentDistance = currentDistance;
		setHighscore(currentDistance);
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public int getHighscore() {
		return highscore;
	}

	/**
	 * Only raises the stored score; lower or equal values are ignored.
	 */
	public void setHighscore(int highscore) {
		if (highscore > this.highscore)
			this.highscore = highscore;
	}

	public boolean isMusic() {
		return music;
	}

	public void setMusic(boolean music) {
		this.music = music;
	}

	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public boolean isVibration() {
		return vibration;
	}
	
	public boolean isGuoqi() {
		return guoqi;
	}
	
	public void setGuoqi(boolean guoqi) {
		this.guoqi = guoqi;
	}
	

	public void setVibration(boolean vibration) {
		this.vibration = vibration;
	}

	/**
	 * Parses the single character in that slot, so a non-digit throws NumberFormatException and an
	 * index past the string length throws StringIndexOutOfBoundsException.
	 */
	public int getUtilities(int utility) {

		return Integer.parseInt(utilities.charAt(utility) + "");

	}
	public void setUtilities(char utitlityValue, int utility) {
		utilities.setCharAt(utility, utitlityValue);
	}
	public int getJetpacks(int num) {
		return Integer.parseInt(jetpacks.charAt(num) + "");
	}

	public void setJetpacks(char jetPackValue, int num) {
		jetpacks.setCharAt(num, jetPackValue);
	}

	public int getCurrentJetPack() {
		return currentJetPack;
	}

	public void setCurrentJetPack(int currentJetPack) {
		this.currentJetPack = currentJetPack;
	}

	public String getProps() {
		return props.toString();
	}

	public int getCurrentProp() {
		return currentProp;
	}

	public void setCurrentProp(int currentProp) {
		this.currentProp = currentProp;
	}

	public void setProps(char propValue, int num) {
		props.setCharAt(num, propValue);
	}

	public int getProp(int num) {
		return Integer.parseInt(props.charAt(num) + "");
	}

	public static Settings getInstance() {
		if (settings == null) {
			settings = new Settings();
		}
		return settings;
	}

	/**
	 * Writes each persisted field back through PrefBean. Until this runs, changes made through
	 * setters or billDone exist only in memory.
	 */
	public void flushAllValues() {
		PrefBean.setStringPreference(Pref.PROPS, props.substring(0));
		PrefBean.setStringPreference(Pref.UTILITIES, utilities.substring(0));
		PrefBean.setStringPreference(Pref.JETPACKS, jetpacks.substring(0));

		PrefBean.setIntegerPreference(Pref.CURRENT_JETPACK, currentJetPack);
		PrefBean.setIntegerPreference(Pref.COINS, coins);
		PrefBean.setIntegerPreference(Pref.HIGHSCORE, highscore);

		PrefBean.setBooleanPreference(Pref.MUSIC, music);
		PrefBean.setBooleanPreference(Pref.SOUND, sound);
		PrefBean.setBooleanPreference(Pref.VIBRATION, vibration);
		PrefBean.setBooleanPreference(Pref.level, guoqi);
	}

	// Preference Utilities
	public enum Pref {
		PROPS, CURRENT_PROPS, JETPACKS, CURRENT_JETPACK, UTILITIES, MUSIC, SOUND, VIBRATION, COINS, HIGHSCORE ,level
	};

}
