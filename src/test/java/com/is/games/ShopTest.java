/*
 * Checks the paid packs on the screen behind the missions button. GameInterface.resultCode chooses
 * the payment result, and each toast names the pack's code and the outcome. A paid pack adds its
 * coins, Back saves them, and leaving the screen frees the textures it loaded.
 */
package com.is.games;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.graphics.Texture;
import com.galdalor.pig.free.adventure.games.Preference.PrefBean;
import com.galdalor.pig.free.adventure.games.Preference.Settings.Pref;

public class ShopTest extends GameTest
{
	@Test
	public void aPaidPackCreditsItsSlotsCoins()
	{
		GameInterface.resultCode = 1;
		open(MISSIONS);
		device.tap(369 , 380);
		assertEquals("购买道具：[001] 成功！" , ShadowToast.getTextOfLatestToast());
		// Pack 001 adds 10 coins and pack 011 adds 2000, for 2010 in all.
		assertEquals(10 , settings.getCoins());
		device.tap(608 , 60);
		assertEquals("购买道具：[011] 成功！" , ShadowToast.getTextOfLatestToast());
		assertEquals(2010 , settings.getCoins());
		device.back();
		assertEquals(2010 , PrefBean.getIntegerPreference(Pref.COINS , 0));
	}

	@Test
	public void anUnpaidPackCreditsNothing()
	{
		open(MISSIONS);
		device.tap(725 , 120);
		// The resultCode of 3 set in boot gives the cancel toast, and 2 gives the failure toast;
		// neither adds coins.
		assertEquals("购买道具：[010] 取消！" , ShadowToast.getTextOfLatestToast());
		GameInterface.resultCode = 2;
		device.tap(725 , 120);
		assertEquals("购买道具：[010] 失败！" , ShadowToast.getTextOfLatestToast());
		assertEquals(0 , settings.getCoins());
	}

	@Test
	public void leavingTheShopFreesItsTextures()
	{
		// The count of managed textures must return to its value from before the screen opened.
		int textures = Texture.getNumManagedTextures();
		open(MISSIONS);
		device.back();
		assertEquals(textures , Texture.getNumManagedTextures());
	}
}
