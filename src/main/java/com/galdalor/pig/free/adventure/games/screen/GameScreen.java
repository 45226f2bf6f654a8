package com.galdalor.pig.free.adventure.games.screen;

import java.util.BitSet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.galdalor.pig.free.adventure.games.ActionResolver;
import com.galdalor.pig.free.adventure.games.Assets;
import com.galdalor.pig.free.adventure.games.Preference.Settings;
import com.galdalor.pig.free.adventure.games.Sounds;
import com.galdalor.pig.free.adventure.games.tools.Game;

/**
 * A run: the pig rises while the screen is held and falls when it is let go, the world scrolls by,
 * and coins and electric obstacles come in a fixed pattern. A hit ends the run and shows the
 * game-over view; a tap there returns to the main menu.
 */
public class GameScreen extends Screen
{
	/**
	 * World units on the 800x480 camera; SPEED is scroll per second, so distance, scrolled over
	 * 10, grows by 30 m each second.
	 */
	public static final float FLOOR = 40 , CEILING = 440 , SPEED = 300;
	/**
	 * World segment n starts at 600 + 1200 n with five coins 50 apart, then an obstacle 600 further:
	 * both low on even segments, both high on odd ones.
	 */
	public static final int SEGMENT = 1200;

	private Sprite pig , jetpack;
	private float velocity , scrolled;
	/**
	 * Bit n * 5 + k marks coin k of segment n as taken, so each coin is counted once.
	 */
	private BitSet taken = new BitSet();
	private boolean over;
	private Rectangle box = new Rectangle();

	public GameScreen(Game game)
	{
		super(game , ActionResolver.SCREEN_NAME.GAME);
		pig = Assets.pig;
		pig.setPosition(150 , FLOOR);
		// The saved jetpack number indexes Assets.jetpacks directly and must stay below its
		// length.
		jetpack = Assets.jetpacks[Settings.getInstance().getCurrentJetPack()];
		if(Settings.getInstance().isMusic())
		{
			Sounds.gameplay.setLooping(true);
			Sounds.gameplay.play();
		}
	}

	@Override
	public void update(float deltaTime)
	{
		if(over)
		{
			if(Gdx.input.justTouched())
				game.setScreen(new MainMenu(game));
			return;
		}
		scrolled += SPEED * deltaTime;
		velocity += (Gdx.input.isTouched() ? 1500 : -1500) * deltaTime;
		float next = pig.getY() + velocity * deltaTime;
		float y = MathUtils.clamp(next , FLOOR , CEILING - pig.getHeight());
		// the floor and the ceiling stop the pig
		if(y != next)
			velocity = 0;
		pig.setY(y);

		Settings settings = Settings.getInstance();
		for(int n = first(), last = n + 3; n < last; n++)
		{
			for(int k = 0; k < 5; k++)
				if(!taken.get(n * 5 + k) && coin(n , k).overlaps(pig.getBoundingRectangle()))
				{
					taken.set(n * 5 + k);
					settings.setCoins(settings.getCoins() + 1);
					if(settings.isSound())
						Sounds.coin.play();
				}
			// The over check ends the run once even when two obstacles overlap the pig in one
			// frame.
			if(!over && obstacle(n).overlaps(pig.getBoundingRectangle()))
				end(settings);
		}
	}

	/**
	 * Starts one segment back, since that segment's obstacle can still show: at scrolled 2420 this
	 * gives 1, whose obstacle lies at x -20 with width 40.
	 */
	private int first()
	{
		return Math.max(0 , (int) (scrolled / SEGMENT) - 1);
	}

	/**
	 * coin and obstacle both overwrite and return the shared box, so use each result before the
	 * next call; draw reads box.y right after coin(n, k).
	 */
	private Rectangle coin(int n , int k)
	{
		return box.set(600 + SEGMENT * n + 50 * k - scrolled , n % 2 == 0 ? 60 : 380 , 30 , 30);
	}

	private Rectangle obstacle(int n)
	{
		return box.set(1200 + SEGMENT * n - scrolled , n % 2 == 0 ? FLOOR : 240 , 40 , 200);
	}

	private void end(Settings settings)
	{
		over = true;
		settings.setCurrentDistance((int) (scrolled / 10));
		settings.flushAllValues();
		Sounds.gameplay.stop();
		if(settings.isSound())
			Sounds.electric.play();
		if(settings.isVibration())
			Gdx.input.vibrate(300);
		game.actionResolver.setCurrentScreen(ActionResolver.SCREEN_NAME.GAME_OVER.name());
	}

	@Override
	public void draw(float deltaTime)
	{
		GL20 gl = Gdx.graphics.getGL20();
		gl.glClearColor(0 , 0 , 0 , 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		LoadingScreen.bg.draw(batch);
		for(int n = first(), last = n + 3; n < last; n++)
		{
			for(int k = 0; k < 5; k++)
				if(!taken.get(n * 5 + k))
					batch.draw(Assets.coin , coin(n , k).x , box.y);
			batch.draw(Assets.obstacle , obstacle(n).x , box.y);
		}
		jetpack.setPosition(pig.getX() - jetpack.getWidth() + 10 , pig.getY());
		jetpack.draw(batch);
		pig.draw(batch);
		Settings settings = Settings.getInstance();
		Assets.font2.draw(batch , (int) (scrolled / 10) + " m   coins " + settings.getCoins() , 20 , 470);
		if(over)
		{
			Assets.overBase.draw(batch);
			Assets.font2.draw(batch , "distance " + settings.getCurrentDistance() + "\nbest " + settings.getHighscore()
			        + "\ncoins " + settings.getCoins() + "\n\ntap to go on" , 340 , 320);
		}
		batch.end();
	}

	@Override
	public void dispose()
	{
		Sounds.gameplay.stop();
	}
}
