/*
 * Checks start-up and the main menu. It covers that every asset and sound loads, that music, sound
 * and vibration start on for a new install, and that the GameInterface.music flag turns all three
 * off. It also covers the arrows sliding the button column, the store-update counter, and saved
 * state surviving a restart.
 */
package com.is.games;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.cmgame.billing.api.GameInterface;

import com.galdalor.pig.free.adventure.games.Assets;
import com.galdalor.pig.free.adventure.games.Sounds;
import com.galdalor.pig.free.adventure.games.screen.MainMenu;

public class MenuTest extends GameTest
{
	@Test
	public void startLoadsEveryAssetIntoTheMainMenu() throws Exception
	{
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertNotNull(MainActivity.payCallback);
		assertTrue(screen() instanceof MainMenu);
		assertNotNull(Assets.font2);
		assertEquals(4 , Assets.jetpacks.length);
		assertNotNull(Sounds.electric);
		assertTrue(settings.isMusic() && settings.isSound() && settings.isVibration());
	}

	@Test
	public void theSdkMusicFlagSwitchesMusicSoundAndVibration() throws Exception
	{
		GameInterface.music = false;
		restart();
		assertFalse(settings.isMusic() || settings.isSound() || settings.isVibration());
	}

	@Test
	public void arrowsSlideTheButtonsInAndOut() throws Exception
	{
		device.tap(760 , 240);
		// The tap at the right edge slides the column so the play button reaches x 0; the tap at
		// 480 slides it back to 300, so the tap at the missions height then hits nothing.
		assertEquals(0 , Assets.menu_playBtn.getX() , 0);
		device.tap(480 , 240);
		assertEquals(300 , Assets.menu_playBtn.getX() , 0);
		device.tap(650 , MISSIONS);
		assertEquals("MainMenu" , device.screen());
		open(MISSIONS);
		// The button at the MISSIONS height opens the screen reported as Settings.
		assertEquals("Settings" , device.screen());
	}

	@Test
	public void theCounterShowsTheStoreUpdate() throws Exception
	{
		// 6000 coins give a store update of 6, which the menu picks up when Back rebuilds it.
		settings.setCoins(6000);
		open(MISSIONS);
		device.back();
		assertEquals(6 , settings.getStoreUpdate());
		assertEquals(6 , field(screen() , MainMenu.class , "storeUnlocked"));
	}

	@Test
	public void savedStateSurvivesARestart() throws Exception
	{
		settings.setCoins(123);
		// Opening a screen runs the flush in setScreen, so restart reads these values back from
		// storage.
		settings.setJetpacks('1' , 2);
		open(MISSIONS);
		device = restart();
		assertEquals(123 , settings.getCoins());
		assertEquals(1 , settings.getJetpacks(2));
	}
}
