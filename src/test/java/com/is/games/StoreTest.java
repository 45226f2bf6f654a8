/*
 * Checks the store by tapping its items and reading coins, owned items and current picks back from
 * settings. A first tap on an affordable item buys it. A second tap on an owned jetpack or prop
 * makes it the current one.
 */
package com.is.games;

import static org.junit.Assert.*;

import org.junit.Test;

import cn.cmgame.billing.api.GameInterface;

import com.galdalor.pig.free.adventure.games.Preference.PrefBean;
import com.galdalor.pig.free.adventure.games.Preference.Settings.Pref;
import com.galdalor.pig.free.adventure.games.screen.MainMenu;

public class StoreTest extends GameTest
{
	// the centre of store item n of a kind: 0 jetpack, 1 prop, 2 utility
	void item(int kind , int n)
	{
		// Rows go by kind and columns by n, in game coordinates with y up; for example, kind 0 and
		// n 1 tap (305 , 340).
		device.tap(115 + 190 * n , 340 - 120 * kind);
	}

	@Test
	public void coinsBoughtInTheShopBuyAJetpackThatIsThenWorn() throws Exception
	{
		// Makes each billing call answer paid.
		GameInterface.resultCode = 1;
		open(MISSIONS);
		for(int i = 0; i < 3; i++)
			device.tap(608 , 60);
		// Three paid taps add 6000 coins, so each adds 2000.
		assertEquals(6000 , settings.getCoins());
		device.back();
		open(STORE);
		assertEquals("STORE" , device.screen());
		item(0 , 1);
		// Jetpack 1 costs 5000: 6000 - 5000 leaves 1000.
		assertEquals(1000 , settings.getCoins());
		assertEquals(1 , settings.getJetpacks(1));
		assertEquals(0 , settings.getCurrentJetPack());
		item(0 , 1);
		assertEquals(1 , settings.getCurrentJetPack());
		assertEquals("0100" , PrefBean.getStringPreference(Pref.JETPACKS , ""));
		device.back();
		assertEquals(settings.getStoreUpdate() , field(screen() , MainMenu.class , "storeUnlocked"));
	}

	@Test
	public void tooFewCoinsBuyNothing()
	{
		// One coin short of the 3000 that prop 0 costs.
		settings.setCoins(2999);
		open(STORE);
		item(1 , 0);
		item(2 , 2);
		assertEquals(2999 , settings.getCoins());
		assertEquals("0000" , settings.getProps());
		assertEquals(0 , settings.getUtilities(2));
	}

	@Test
	public void anOwnedPropBecomesTheCurrentOne()
	{
		settings.setCoins(3500);
		open(STORE);
		item(1 , 0);
		assertEquals(-1 , settings.getCurrentProp());
		item(1 , 0);
		assertEquals(500 , settings.getCoins());
		assertEquals(0 , settings.getCurrentProp());
		// Utility 0 costs the remaining 500.
		item(2 , 0);
		assertEquals(0 , settings.getCoins());
		assertEquals(1 , settings.getUtilities(0));
	}
}
