package com.galdalor.pig.free.adventure.games.screen;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.galdalor.pig.free.adventure.games.ActionResolver;
import com.galdalor.pig.free.adventure.games.tools.Game;

/**
 * A screen of the 800x480 game world, y up; it reports its name to the action resolver.
 */
public abstract class Screen
{
	protected Game game;
	protected OrthographicCamera cam;
	protected SpriteBatch batch;

	public Screen(Game game , ActionResolver.SCREEN_NAME screenName)
	{
		this.game = game;
		// Centring the camera at 400, 240 makes world (0, 0) the bottom-left corner. Each screen
		// gets its own batch with this projection.
		cam = new OrthographicCamera(800 , 480);
		cam.position.set(400 , 240 , 0);
		cam.update();
		batch = new SpriteBatch();
		batch.setProjectionMatrix(cam.combined);
		game.actionResolver.setCurrentScreen(screenName.name());
	}

	public abstract void update(float deltaTime);

	public abstract void draw(float deltaTime);

	public abstract void dispose();
}
