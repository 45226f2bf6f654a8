/*
 * Runs the main menu: a group of buttons that slides between x 0 and x 300, two arrow buttons that
 * move it, an animated pig, and a counter beside the store button. update advances tweens and the
 * pig animation, places the arrows from the play button's x, then polls the buttons while hit
 * checks are on. Pressing play, store or settings turns hit checks off, swaps the animated pig for
 * a still pig that flies up and left, and waits until it rises above y 300 before acting on the
 * stored button. Every sprite comes from the shared Assets class, so positions set here carry over
 * to later uses.
 */
package com.galdalor.pig.free.adventure.games.screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;
import com.galdalor.pig.free.adventure.games.ActionResolver;
import com.galdalor.pig.free.adventure.games.Assets;
import com.galdalor.pig.free.adventure.games.Preference.Settings;
import com.galdalor.pig.free.adventure.games.screen.Button.ButtonCallback;
import com.galdalor.pig.free.adventure.games.screen.Button.CustomButtomCallBack;
import com.galdalor.pig.free.adventure.games.tools.Game;

/**
 * 
 * Main menu screen with play, store, settings and missions buttons.
 * 
 */
public class MainMenu extends Screen implements ButtonCallback
{
	// true until the main menu has been shown once
	static boolean isShown = true;

	private float stateTime;
	/**
	 * Button x for the slid-out position. startTween(MAXRIGHT) moves the group here, and
	 * startTween(0) brings it back to the left edge.
	 */
	private final float MAXRIGHT = 300;

	/**
	 * Left arrow opacity, computed as stateTime % 2. For example, stateTime 2.5 gives 0.5, so the
	 * arrow fades up again every two seconds.
	 */
	private float alpha = 0;
	private Vector3 point = new Vector3();

	private TweenManager tweenManager;
	
	private Sprite keyFrame;

	/* Variables used in this screen */
	private CustomButtomCallBack btn;
	/**
	 * Button whose action waits for the pig's flight to finish. It stays null while the menu is
	 * idle.
	 */
	private ButtonType currentBtn;

	/**
	 * True while the menu accepts presses and shows the animated pig. False during the pig's exit
	 * flight.
	 */
	private boolean canCheckhits;
	public Game game;
	private PopUp popup;
	/**
	 * Read once at construction, so the counter does not change while this screen stays up.
	 */
	private int storeUnlocked = 0;

	public MainMenu(Game game)
	{
		super(game , ActionResolver.SCREEN_NAME.MainMenu);
		tweenManager = game.tweenManager;
		keyFrame = Assets.menu_pigAnim.getKeyFrame(stateTime , 0);
		Assets.rightArrow.setPosition(450 , 200);
		btn = new CustomButtomCallBack(cam , this);

		canCheckhits = true;
		this.game = game;

		Assets.menu_pigStill.setPosition(0 , 0);

		currentBtn = null;

		/* Initialize popup */
		popup = new PopUp(Assets.popupOk , Assets.popupBase , Assets.font2 , 20);
		popup.setMessage("即将到来");

		/* InitiaLIZE BUTTONS */
		Assets.menu_buttonPopup.setPosition(MAXRIGHT , 0);
		Assets.menu_missionBtn.setPosition(MAXRIGHT , 0);
		Assets.menu_playBtn.setPosition(MAXRIGHT , 0);
		Assets.menu_settingsBtn.setPosition(MAXRIGHT , 0);
		Assets.menu_storeBtn.setPosition(MAXRIGHT , 0);
		// 存储了的条目
		storeUnlocked = Settings.getInstance().getStoreUpdate();

		if(game.actionResolver != null) 
		{
			if(isShown)
			{
				// Cleared on the first menu built with an actionResolver, so later menus see
				// false.
				isShown = false;
			}
		}
	}

	@Override
	public void update(float deltaTime)
	{
		tweenManager.update(deltaTime);
		stateTime = stateTime + deltaTime;
		alpha = stateTime % 2;
		keyFrame = Assets.menu_pigAnim.getKeyFrame(stateTime , 0);
		// With the buttons near x 300, the left arrow shows at 730 and the right arrow is parked
		// off the 800-wide backdrop at 900. Otherwise the left arrow is parked at 900 and the
		// right arrow keeps its tweened spot, which is x 450 when the group sits at 0.
		if(Assets.menu_playBtn.getX() > 290)
		{
			Assets.leftArrow.setPosition(730 , 200);
			Assets.rightArrow.setPosition(900 , 200);
		}
		else
			Assets.leftArrow.setPosition(900 , 200);

		if(canCheckhits)
		{
			if(canCheckhits)
			{
				// Buttons are polled in this order, and polling stops at the first call that
				// returns true, so one press is handled per frame.
				if(!btn.updateCallBack(Assets.leftArrow , ButtonType.leftArrow))
					if(!btn.updateCallBack(Assets.rightArrow , ButtonType.rightArrow))
						if(!btn.updateCallBack(Assets.menu_playBtn , ButtonType.play))
							if(!btn.updateCallBack(Assets.menu_settingsBtn , ButtonType.settings))
								if(!btn.updateCallBack(Assets.menu_storeBtn , ButtonType.store))
									btn.updateCallBack(Assets.menu_missionBtn , ButtonType.missions);
			}
			else if(Gdx.input.justTouched())
			{
				cam.unproject(point.set(Gdx.input.getX() , Gdx.input.getY() , 0));
				popup.checkHit(point);
			}
		}
		else
		{
			// Moves 500 pixels per second on each axis. Starting from y 0, the pig passes y 300
			// after just over 0.6 seconds, which triggers the pending action below.
			Assets.menu_pigStill.setPosition(Assets.menu_pigStill.getX() - 500 * deltaTime , Assets.menu_pigStill.getY()
			        + 500 * deltaTime);
		}

		if(currentBtn != null && Assets.menu_pigStill.getY() > 300)
			switch(currentBtn)
			{
				case play:
					// The first play press sets the guoqi flag and always starts the game. Later
					// presses start it only when levelLock returns true.
					if(Settings.getInstance().isGuoqi() == false)
					{
						Settings.getInstance().setGuoqi(true);
						game.setGameScreen();
						System.out.println("~~~~~~~~~~~~~~~~~~~~");
					}
					else if(game.actionResolver.levelLock() == true)
					{
						game.setGameScreen();
						System.out.println("!!!!!!!!!!!!!!");
					}
					// Play does not replace this screen itself, so hit checks and the pending
					// button are reset here to make the menu usable again.
					canCheckhits = true;
					currentBtn = null;
					break;
				case store:
					game.setScreen(new Store(game));
					break;
				case settings:
					game.setScreen(new SettingsScreen(game));
					break;
				case missions:
					break;
			}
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
		LoadingScreen.bg.draw(batch);

		// Draw the animation separately
		Assets.menu_axe.draw(batch);
		Assets.menu_knife.draw(batch);
		Assets.menu_slicer.draw(batch);

		if(canCheckhits)
		{
			keyFrame.draw(batch);
		}
		else
		{
			Assets.menu_pigStill.draw(batch);
		}

		Assets.menu_title.draw(batch);
		Assets.menu_buttonPopup.draw(batch);
		Assets.menu_missionBtn.draw(batch);
		Assets.menu_playBtn.draw(batch);
		Assets.menu_settingsBtn.draw(batch);
		Assets.menu_storeBtn.draw(batch);
		// Only the left arrow gets the pulsing alpha. The right arrow keeps its own colour.
		Assets.leftArrow.setColor(1 , 1 , 1 , alpha);
		Assets.rightArrow.draw(batch);
		Assets.leftArrow.draw(batch);

		Assets.font2.setColor(Color.BLACK);
		// draw the store counter next to the store button
		Assets.font2.setColor(1 , 1 , 1 , 1);
		// The counter rides with the store button. At button x 0 it sits at x 765, and at x 300 it
		// moves to 1065.
		float xPos = Assets.menu_storeBtn.getX() + 765;
		float yPos = 245;
		// Badge drawn 23 pixels below the text baseline, with the number inset 5 pixels to the
		// right.
		batch.draw(Assets.storeNumBack , xPos , yPos - 23);
		Assets.font2.draw(batch , "" + storeUnlocked , 5 + xPos , yPos);

		// end drawing
		batch.end();
	}

	/* This function will apply some tweening to the buttons in the screen */
	private void startTween(float xPos)
	{
		// A tenth of a second for every button in the parallel slide.
		float duration = 0.1f;

		/* Our tween here will be horizontal only so the X axes will change */
		Timeline.createSequence().beginParallel()
		        .push(Tween.to(Assets.menu_buttonPopup , 1 , duration).target(xPos , 0))
		        .push(Tween.to(Assets.menu_playBtn , 1 , duration).target(xPos , 0))
		        .push(Tween.to(Assets.menu_settingsBtn , 1 , duration).target(xPos , 0))
		        .push(Tween.to(Assets.menu_storeBtn , 1 , duration).target(xPos , 0))
		        .push(Tween.to(Assets.menu_missionBtn , 1 , duration).target(xPos , 0))
		        .push(Tween.to(Assets.rightArrow , 1 , duration).target(450 + xPos , 200)).end().start(tweenManager);

	}

	/**
	 * Nothing to release, because every sprite drawn here belongs to Assets.
	 */
	@Override
	public void dispose()
	{

	}

	@Override
	public void onPressed(ButtonType buttonType)
	{

		switch(buttonType)
		{
			case play:
				// switch left
				startTween(MAXRIGHT);
				currentBtn = ButtonType.play;
				// Blocks further presses until the pig's flight ends and update acts on
				// currentBtn.
				canCheckhits = false;
				break;
			case store:
				// switch left
				startTween(MAXRIGHT);
				currentBtn = ButtonType.store;
				canCheckhits = false;
				break;
			case settings:
				// switch left
				startTween(MAXRIGHT);
				currentBtn = ButtonType.settings;
				canCheckhits = false;
				break;
			case missions:
				// open the shop
				game.setScreen(new Shop(game));
				break;
			case leftArrow:
				// switch right
				startTween(0);
				break;

			case rightArrow:
				// switch left
				canCheckhits = true;
				startTween(MAXRIGHT);
				break;
		}
	}
}
