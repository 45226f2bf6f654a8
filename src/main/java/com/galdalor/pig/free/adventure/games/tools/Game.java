package com.galdalor.pig.free.adventure.games.tools;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.galdalor.pig.free.adventure.games.ActionResolver;
import com.galdalor.pig.free.adventure.games.Preference.Settings;
import com.galdalor.pig.free.adventure.games.screen.GameScreen;
import com.galdalor.pig.free.adventure.games.screen.MainMenu;
import com.galdalor.pig.free.adventure.games.screen.Screen;

/**
 * Runs the current screen every frame and takes the keys: Back on the main menu asks to exit,
 * anywhere else it returns to the main menu.
 */
public abstract class Game extends InputAdapter implements ApplicationListener
{
	public ActionResolver actionResolver;
	public TweenManager tweenManager = new TweenManager();
	private Screen screen;

	/**
	 * The new screen is built before this call, so its constructor runs while the old screen is
	 * still set and not yet disposed.
	 */
	public void setScreen(Screen screen)
	{
		// the player's state is saved whenever the screen changes
		Settings.getInstance().flushAllValues();
		if(this.screen != null)
			this.screen.dispose();
		this.screen = screen;
	}

	public void setGameScreen()
	{
		setScreen(new GameScreen(this));
	}

	@Override
	public boolean keyDown(int keycode)
	{
		if(keycode != Keys.BACK)
			return false;
		if(screen instanceof MainMenu)
			actionResolver.finish();
		else
			setScreen(new MainMenu(this));
		return true;
	}

	@Override
	public void render()
	{
		float delta = Gdx.graphics.getDeltaTime();
		// update runs before draw with the same delta; a screen must be set before the first
		// frame.
		screen.update(delta);
		screen.draw(delta);
	}

	@Override
	public void resize(int width , int height)
	{
	}

	@Override
	public void pause()
	{
		// Saving here as well, since resume and dispose save nothing.
		Settings.getInstance().flushAllValues();
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void dispose()
	{
	}
}
