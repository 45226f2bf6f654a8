package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the China Mobile billing SDK: only the calls the game makes. No payment is made;
 * doBilling answers with resultCode, unpaid until a test's own call sets it to 1.
 */
public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode , String billingIndex , Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	/** The answer doBilling gives: 1 paid, 2 failed, anything else cancelled. */
	public static int resultCode = 3;
	public static boolean music = true;

	public static void doBilling(Activity activity , boolean useSms , boolean repeated , final String code , String orderId ,
	        final IPayCallback callback)
	{
		activity.runOnUiThread(() -> callback.onResult(resultCode , code , null));
	}

	public static void exit(Activity activity , final GameExitCallback callback)
	{
		new AlertDialog.Builder(activity).setMessage("Exit the game?").setCancelable(false)
		        .setPositiveButton("Yes" , (d , w) -> callback.onConfirmExit())
		        .setNegativeButton("No" , (d , w) -> callback.onCancelExit()).show();
	}

	public static boolean isMusicEnabled()
	{
		return music;
	}
}
