/*
 * Lays out eleven buttons in rows by kind, draws each one with its state, and on a tap either buys
 * the item with coins or makes it the current one, through Settings. Button i takes its sprite row
 * from kind(i) and its ButtonType from ordinal i, and onPressed turns the ordinal back into i.
 * Reordering or adding ButtonType constants therefore shifts which item each button buys.
 */
package com.galdalor.pig.free.adventure.games.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.galdalor.pig.free.adventure.games.ActionResolver;
import com.galdalor.pig.free.adventure.games.Assets;
import com.galdalor.pig.free.adventure.games.Preference.Settings;
import com.galdalor.pig.free.adventure.games.screen.Button.ButtonCallback;
import com.galdalor.pig.free.adventure.games.screen.Button.CustomButtomCallBack;
import com.galdalor.pig.free.adventure.games.tools.Game;

/**
 * Four jetpacks, four props and three utilities, bought with coins. Button i is matched to the
 * ButtonType with ordinal i; a tap on an owned jetpack or prop makes it the current one.
 */
public class Store extends Screen implements ButtonCallback
{
	/**
	 * Index of the first button of each kind: jetpacks are 0 to 3, props 4 to 7, utilities 8 to
	 * 10.
	 */
	private static final int[] FIRST = {0 , 4 , 8};
	private Sprite[] btns = new Sprite[11];
	private CustomButtomCallBack btncb;

	public Store(Game game)
	{
		super(game , ActionResolver.SCREEN_NAME.STORE);
		btncb = new CustomButtomCallBack(cam , this);
		for(int i = 0; i < 11; i++)
		{
			// Each button is its own Sprite copied from its kind's shared sprite, so placing it
			// does not move the shared sprite or the other buttons. For example, i = 9 has kind 2
			// and slot 1, giving x 230 and y 60.
			btns[i] = new Sprite(Assets.storeItems[kind(i)]);
			btns[i].setPosition(40 + slot(i) * 190 , 300 - kind(i) * 120);
		}
	}

	// 0 jetpack, 1 prop, 2 utility
	private static int kind(int i)
	{
		return i < 4 ? 0 : i < 8 ? 1 : 2;
	}

	// the item's number within its kind
	private static int slot(int i)
	{
		return i - FIRST[kind(i)];
	}

	/**
	 * The price comes from the kind's table at the slot; for example, i = 5 is prop slot 1, so
	 * propprice[1].
	 */
	private static int price(int i)
	{
		int n = slot(i);
		return kind(i) == 0 ? Settings.jetprice[n] : kind(i) == 1 ? Settings.propprice[n] : Settings.utprice[n];
	}

	// Jetpack 0 is free and worn from the start, so it counts as owned while its digit stays 0.
	private static boolean owned(Settings s , int i)
	{
		int n = slot(i);
		// An item counts as owned when its saved digit reads 1; utilities are checked the same
		// way, but no code here selects them.
		return i == 0 || (kind(i) == 0 ? s.getJetpacks(n) : kind(i) == 1 ? s.getProp(n) : s.getUtilities(n)) == 1;
	}

	private static boolean current(Settings s , int i)
	{
		// A utility is never current; jetpacks and props compare their slot with the saved current
		// index.
		return kind(i) == 0 ? s.getCurrentJetPack() == slot(i) : kind(i) == 1 && s.getCurrentProp() == slot(i);
	}

	@Override
	public void update(float deltaTime)
	{
		// The first hit wins, and button i is reported as the constant with ordinal i.
		for(int i = 0; i < 11; i++)
			if(btncb.updateCallBack(btns[i] , ButtonType.values()[i]))
				break;
	}

	@Override
	public void draw(float deltaTime)
	{
		GL20 gl = Gdx.graphics.getGL20();
		gl.glClearColor(0 , 0 , 0 , 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		Settings s = Settings.getInstance();
		batch.begin();
		LoadingScreen.bg.draw(batch);
		Assets.font2.draw(batch , "coins " + s.getCoins() , 40 , 460);
		for(int i = 0; i < 11; i++)
		{
			btns[i].draw(batch);
			// In use takes precedence over owned, and owned over the price.
			Assets.font2.draw(batch , current(s , i) ? "in use" : owned(s , i) ? "owned" : "" + price(i) , btns[i].getX() + 10 ,
			        btns[i].getY() - 5);
		}
		batch.end();
	}

	@Override
	public void dispose()
	{

	}

	@Override
	public void onPressed(ButtonType buttonType)
	{
		Settings s = Settings.getInstance();
		int i = buttonType.ordinal();
		int n = slot(i);
		if(!owned(s , i))
		{
			// With too few coins the press changes nothing and saves nothing.
			if(s.getCoins() < price(i))
				return;
			// Coins are deducted, then the slot's digit is set to '1'. Buying does not select the
			// item; a second tap does.
			s.setCoins(s.getCoins() - price(i));
			if(kind(i) == 0)
				s.setJetpacks('1' , n);
			else if(kind(i) == 1)
				s.setProps('1' , n);
			else
				s.setUtilities('1' , n);
		}
		else if(kind(i) == 0)
			s.setCurrentJetPack(n);
		else if(kind(i) == 1)
			s.setCurrentProp(n);
		// Every press is saved, including a tap on an owned utility, which changes nothing.
		s.flushAllValues();
	}
}
