/*
 * Declares the platform hooks the game calls (exit, network check, store link, screen tracking,
 * music, billing). It also credits coins after a purchase, using the index remembered from the
 * last billing request.
 */
package com.galdalor.pig.free.adventure.games;

import com.galdalor.pig.free.adventure.games.Preference.Settings;

public abstract class ActionResolver {
	
	public abstract void finish();
	public abstract boolean isNetworkAvailable();	
	public abstract void openUri();

	public abstract void setCurrentScreen(String screenName);
	public abstract boolean isMusic();

	public enum SCREEN_NAME {

		GAME, LOADING, STORE, MainMenu, Settings, MODESELECT, FACEBOOK, ACHIEVEMENT, FAKE, GAME_OVER
	}

	public enum JOYMENG {

		gamestart, gamepause,gamegift,gameexit,gamedetail
	}
	
	public abstract void showStartAppInter(boolean b);
	
	public abstract void doBill(int index);
	
	public int idx;
	public abstract boolean levelLock();
	/**
	 * Adds the coin pack for idx, which doBill stores before billing; e.g. idx 3 adds 390 coins.
	 * Indexes of 11 or more add nothing, and the new balance stays in memory until
	 * Settings.flushAllValues runs.
	 */
	public void billDone(){
		int[] inta ={10,110,240,390,560,750,960,1190,1440,1710,2000};
		if (idx<11) {
			Settings.getInstance().setCoins(Settings.getInstance().getCoins() + inta[idx]);
		}
	}
}
