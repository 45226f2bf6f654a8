/*
 * Draws three switches, each from its on or off sprite depending on the live setting. A tap flips
 * the matching flag in Settings and saves it. Hit-testing always uses the on sprite's bounds, even
 * while the off sprite is the one drawn.
 */
package com.galdalor.pig.free.adventure.games.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.galdalor.pig.free.adventure.games.ActionResolver;
import com.galdalor.pig.free.adventure.games.Assets;
import com.galdalor.pig.free.adventure.games.Preference.Settings;
import com.galdalor.pig.free.adventure.games.screen.Button.ButtonCallback;
import com.galdalor.pig.free.adventure.games.screen.Button.CustomButtomCallBack;
import com.galdalor.pig.free.adventure.games.tools.Game;

/**
 * Switches for music, sound and vibration; a tap flips one and saves it.
 */
public class SettingsScreen extends Screen implements ButtonCallback
{
	/**
	 * Index i means the same switch in TYPES, settingsOn and settingsOff: 0 music, 1 sound, 2
	 * vibration.
	 */
	private static final ButtonType[] TYPES = {ButtonType.music , ButtonType.sound , ButtonType.vibration};
	private CustomButtomCallBack btncb;

	public SettingsScreen(Game game)
	{
		super(game , ActionResolver.SCREEN_NAME.Settings);
		btncb = new CustomButtomCallBack(cam , this);
		for(int i = 0; i < 3; i++)
		{
			// Each switch sits 100 below the one before it, at y 300, 200 and 100. These are the
			// shared Assets sprites, so the positions stay set after this screen is gone.
			Assets.settingsOn[i].setPosition(300 , 300 - i * 100);
			Assets.settingsOff[i].setPosition(300 , 300 - i * 100);
		}
	}

	private static boolean isOn(int i)
	{
		Settings s = Settings.getInstance();
		// The setting is read on every draw, so a flip shows on the next frame.
		return i == 0 ? s.isMusic() : i == 1 ? s.isSound() : s.isVibration();
	}

	@Override
	public void update(float deltaTime)
	{
		// Stopping at the first hit means one tap can flip only one switch.
		for(int i = 0; i < 3; i++)
			if(btncb.updateCallBack(Assets.settingsOn[i] , TYPES[i]))
				break;
	}

	@Override
	public void draw(float deltaTime)
	{
		GL20 gl = Gdx.graphics.getGL20();
		gl.glClearColor(0 , 0 , 0 , 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		LoadingScreen.bg.draw(batch);
		for(int i = 0; i < 3; i++)
			(isOn(i) ? Assets.settingsOn[i] : Assets.settingsOff[i]).draw(batch);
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
		// Any type other than music or sound is treated as vibration; update only passes the three
		// types in TYPES.
		if(buttonType == ButtonType.music)
			s.setMusic(!s.isMusic());
		else if(buttonType == ButtonType.sound)
			s.setSound(!s.isSound());
		else
			s.setVibration(!s.isVibration());
		// Saving at once keeps a flip even if the app is killed before the screen changes.
		s.flushAllValues();
	}
}
