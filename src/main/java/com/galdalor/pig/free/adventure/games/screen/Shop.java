/*
 * Shows a purchase screen of eleven identical buy buttons over the shared backdrop and the shop's
 * own background. Each frame the buttons are polled by index. A press reports that index to the
 * platform's billing call, doBill.
 */
package com.galdalor.pig.free.adventure.games.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.galdalor.pig.free.adventure.games.ActionResolver;
import com.galdalor.pig.free.adventure.games.screen.Button.ButtonCallback;
import com.galdalor.pig.free.adventure.games.screen.Button.CustomButtomCallBack;
import com.galdalor.pig.free.adventure.games.tools.Game;

public class Shop extends Screen implements ButtonCallback

{

	Sprite over_base;

	/**
	 * Eleven buy buttons that all share one atlas region. The array index is also the billing
	 * index.
	 */
	TextureAtlas.AtlasSprite[] btns = new TextureAtlas.AtlasSprite[11];

	private CustomButtomCallBack btncb;

	Sprite bg;

	private TextureAtlas pack;

	public Shop(Game game)
	{

		super(game , ActionResolver.SCREEN_NAME.Settings);
		// Sends input events to the game object while this screen is active.
		Gdx.input.setInputProcessor(game);
		btncb = new CustomButtomCallBack(cam , this);
		pack = new TextureAtlas(Gdx.files.internal("data/shop/shop.pack"));
		bg = pack.createSprite("PayBk");
		int i;
		for(i = 0; i < 11; i++)
			btns[i] = new TextureAtlas.AtlasSprite(pack.findRegion("btnBuy"));

		// Two columns of five, at x 314 and x 670, with rows 65 pixels apart from y 355 down (355,
		// 290, 225, 160, 95). The eleventh button sits alone at (553, 35).
		int x = 314;
		int y = 355;

		for(i = 0; i < 5; i++)
		{
			btns[i].setPosition(x , y - i * 65);
		}
		x = 670;
		for(i = 5; i < 10; i++)
		{
			btns[i].setPosition(x , y - (i - 5) * 65);
		}
		btns[10].setPosition(553 , 35);
	}

	@Override
	public void update(float deltaTime)
	{
		// Button i reports the i-th ButtonType constant, so ButtonType needs at least eleven
		// constants, and their declaration order fixes each button's index. Polling stops at the
		// first button that reports a press.
		for(int i = 0; i < 11; i++)
			if(btncb.updateCallBack(btns[i] , ButtonType.values()[i]))
				break;

	}

	@Override
	public void draw(float deltaTime)
	{

		// get the graphics
		GL20 gl = Gdx.graphics.getGL20();
		// clear gl
		gl.glClearColor(0 , 0 , 0 , 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// begin drawing
		batch.begin();

		// Draw the basic stuff first
		// Draw the background frame/
		LoadingScreen.bg.draw(batch);

		// The shop background is drawn at the origin over the shared loading backdrop.
		batch.draw(bg , 0 , 0);

		for(int i = 0; i < 11; i++)
			btns[i].draw(batch);
		// end drawing
		batch.end();
	}

	@Override
	public void dispose()
	{
		pack.dispose();
	}

	@Override
	public void onPressed(ButtonType buttonType)
	{
		// Maps the pressed constant back to its button index, and ignores any constant past the
		// eleventh.
		int i = buttonType.ordinal();
		if(i < 0 || i >= 11)
			return;
		game.actionResolver.doBill(i);

	}
}
