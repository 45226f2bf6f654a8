/*
 * Implements the game's platform hooks on Android by handing calls to MainActivity and the
 * GameInterface billing library. doBill records the requested index so that the inherited billDone
 * can credit the matching coins when the pay callback reports success.
 */
package com.is.games;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import cn.cmgame.billing.api.GameInterface;

import com.galdalor.pig.free.adventure.games.ActionResolver;

public class ActionResolverAndroid extends ActionResolver {

	private MainActivity activity;
	Handler startAppInterHandler;

	public String currentScreen;

	public ActionResolverAndroid(MainActivity activity, Handler startAppInterHandler) {
		super();
		this.activity = activity;
		this.startAppInterHandler = startAppInterHandler;
	}


	@Override
	public void finish() {
		activity.finishActivity();
	}
	

	@Override
	public boolean isNetworkAvailable() {
		return activity.isNetworkAvailable();
	}

	@Override
	public void openUri() {
		// Opens the store details page for this app's own package.
		Uri myUri = Uri.parse("market://details?id=" + activity.getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
		activity.startActivity(intent);
	}

	@Override
	public void setCurrentScreen(String screenName) {
		currentScreen = screenName;
	}

	@Override
	public boolean isMusic() {
		return GameInterface.isMusicEnabled();
	}
	
	@Override
	public void showStartAppInter(boolean b) {
		activity.finishActivity();
	}
	
	@Override
	public void doBill(int index) {
		// Remembered for billDone, which the pay callback triggers later. The billing code is the
		// 1-based index zero-padded to three digits: index 0 gives 001, and index 10 gives 011.
		idx=index;
		String	code = "00";
		int number;
		number = index + 1;
		if (number < 10) {
			code = code + number;
		} else {
			code = "0" + number;
		}
		GameInterface.doBilling(activity, true, true, code, null, MainActivity.payCallback);
	
	}

	@Override
	public boolean levelLock() {
		return true;
	}

}
