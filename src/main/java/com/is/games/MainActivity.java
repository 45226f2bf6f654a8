/*
 * Hosts the libGDX game JetPig in a fullscreen, wake-locked Android view and supplies the platform
 * services that the resolver calls. onCreate builds the resolver, starts the game and then
 * installs the static payment callback that doBill passes to the billing library. A successful
 * payment result credits coins through billDone. Exiting goes through the billing library's
 * confirmation dialog.
 */
package com.is.games;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.galdalor.pig.free.adventure.games.JetPig;

public class MainActivity extends AndroidApplication implements AdListener{

	public static GameInterface.IPayCallback payCallback;
	private ActionResolverAndroid actionResolverAndroid;
	private boolean startAppExit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
									WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useWakelock = true;
		
		// startAppInterHandler is a field initializer, so it already exists when it is passed
		// here.
		actionResolverAndroid = new ActionResolverAndroid(this, startAppInterHandler);
		
		View v = initializeForView(new JetPig(actionResolverAndroid),cfg);
		
		setContentView(v);
		// Assigned after the game view is created; doBill reads this static field, so billing
		// needs onCreate to have run first.
		payCallback = new GameInterface.IPayCallback() {

			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				String result = null;
				// Code 1 means success and credits coins; code 2 is failure; any other code is
				// reported as cancelled. Each case shows a short toast with the billing index.
				switch (resultCode) {
				case 1:
					result = "购买道具：[" + billingIndex + "] 成功！";
					actionResolverAndroid.billDone();
					break;
				case 2:
					result = "购买道具：[" + billingIndex + "] 失败！";
					break;
				default:
					result = "购买道具：[" + billingIndex + "] 取消！";
					break;
				}
				Toast.makeText(MainActivity.this, result, Toast.LENGTH_SHORT).show();
			}
		};
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Any active network counts, whether or not it is currently connected.
		return (activeNetworkInfo != null);
	}


	public void finishActivity() {

		// Exiting waits for the user's confirmation. On confirm the activity finishes and
		// System.exit ends the process; on cancel nothing happens.
		GameInterface.exit(this, new GameInterface.GameExitCallback() {

			@Override
			public void onConfirmExit() {
				finish();
				System.exit(0);
			}

			@Override
			public void onCancelExit() {
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
	}
		
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDismissScreen(Ad arg0) {
		// Closes the activity when an ad screen is dismissed, but only while startAppExit is true.
		if(startAppExit){
			Gdx.app.log("Add", "Finsh");
			finish();
		}
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
		
	}

	@Override
	public void onPresentScreen(Ad arg0) {
		
	}

	@Override
	public void onReceiveAd(Ad arg0) {
	}

	public Handler startAppInterHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message 2 finishes the activity; every message, handled or not, is logged.
			switch (msg.what) {
			
			case 2:
				finish();
				break;
			}

			Gdx.app.log("Add", "In ShowStartApp Hanlder");
		}
	};

}
