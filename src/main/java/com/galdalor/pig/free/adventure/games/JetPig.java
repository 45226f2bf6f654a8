/*
 * Entry point that keeps the platform action resolver, registers the tween accessor for sprites,
 * routes input to the game with Back caught, and opens the loading screen.
 */
package com.galdalor.pig.free.adventure.games;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.galdalor.pig.free.adventure.games.screen.LoadingScreen;
import com.galdalor.pig.free.adventure.games.tools.Game;
import com.galdalor.pig.free.adventure.games.tools.SpriteAccessor;

public class JetPig extends Game
{
	public JetPig(ActionResolver actionResolver)
	{
		this.actionResolver = actionResolver;
	}

	@Override
	public void create()
	{
		Tween.registerAccessor(Sprite.class , new SpriteAccessor());
		Gdx.input.setInputProcessor(this);
		// Catching Back stops the platform from closing the app, so Game.keyDown decides what Back
		// does.
		Gdx.input.setCatchKey(Keys.BACK , true);
		setScreen(new LoadingScreen(this));
	}
}
