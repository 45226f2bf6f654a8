/*
 * Checks what the Back key does and the resolver's other platform calls. Back on the main menu
 * opens an exit dialog, and cancelling it keeps the game running. Back on any other screen returns
 * to the menu without a dialog. The resolver also follows the device's network state, starts a
 * view intent, shows a dialog, and finishes the activity only on handler message 2.
 */
package com.is.games;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.galdalor.pig.free.adventure.games.ActionResolver;
import com.galdalor.pig.free.adventure.games.tools.Game;

public class BackTest extends GameTest
{
	@Test
	public void backOnTheMenuAsksToExitAndCancelKeepsTheGame()
	{
		device.back();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		device.answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing() || device.activity.isFinishing());
		// A few frames after the cancel, the game is still on the menu.
		device.frames(0.2);
		assertEquals("MainMenu" , device.screen());
	}

	@Test
	public void backElsewhereReturnsToTheMenu()
	{
		for(int button : new int[] {MISSIONS , STORE , SETTINGS})
		{
			open(button);
			assertNotEquals("MainMenu" , device.screen());
			device.back();
			assertEquals("MainMenu" , device.screen());
		}
		// No dialog ever appeared, because each Back was pressed on a screen other than the menu.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void theResolversOtherCalls()
	{
		ActionResolver resolver = ((Game) device.activity.getApplicationListener()).actionResolver;
		assertTrue(resolver.isNetworkAvailable());
		// Clearing the active network makes the resolver report no network.
		shadowOf((ConnectivityManager) device.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(resolver.isNetworkAvailable());

		resolver.openUri();
		Intent intent = shadowOf(device.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW , intent.getAction());
		assertEquals("market://details?id=com.is.games" , intent.getDataString());

		resolver.showStartAppInter(true);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		device.activity.onDismissScreen(null);
		assertFalse(device.activity.isFinishing());
		// Message 1 leaves the activity running; only message 2 finishes it.
		device.activity.startAppInterHandler.sendEmptyMessage(1);
		device.frame();
		assertFalse(device.activity.isFinishing());
		device.activity.startAppInterHandler.sendEmptyMessage(2);
		device.frame();
		assertTrue(device.activity.isFinishing());
	}
}
