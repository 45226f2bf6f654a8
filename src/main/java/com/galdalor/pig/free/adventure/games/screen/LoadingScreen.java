/*
 * Shows a splash screen with an animated loading label while an AssetManager loads, a slice per
 * frame, the atlases, font, music and sounds the game needs. The constructor builds the splash
 * visuals from a small atlas first, then queues the game assets, then seeds the music, sound and
 * vibration settings from the platform's music flag. Each update advances the animation clock and
 * the loader. Once loading finishes, Assets and Sounds are filled from the manager and the game
 * moves to MainMenu. The background sprite is static so later screens can draw it too.
 */
package com.galdalor.pig.free.adventure.games.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.galdalor.pig.free.adventure.games.ActionResolver;
import com.galdalor.pig.free.adventure.games.Assets;
import com.galdalor.pig.free.adventure.games.Preference.Settings;
import com.galdalor.pig.free.adventure.games.Sounds;
import com.galdalor.pig.free.adventure.games.Utils.GenericAnimation;
import com.galdalor.pig.free.adventure.games.tools.Game;

public class LoadingScreen extends Screen
{
	private TextureAtlas	pack;

	/**
	 * Shared background that MainMenu and Shop also draw, so it has to outlive this screen and is
	 * left alone in dispose.
	 */
	public static Sprite		bg;
	private Sprite			title;
	/**
	 * Seconds since this screen started, used to pick the loading animation frame.
	 */
	private float			stateTime	= 0;

	private GenericAnimation<Sprite> loadingAnim;
	/**
	 * Holds every queued game asset, and after loading it is the source Assets and Sounds read
	 * from.
	 */
	private AssetManager	assetManager;

	public LoadingScreen(Game game)
	{
		super(game , ActionResolver.SCREEN_NAME.LOADING);
		initLoadingAssets();
		initAssetManger();
		// The same platform music flag seeds all three settings: music, sound and vibration.
		boolean ismusic = game.actionResolver.isMusic();
		Settings.getInstance().setMusic(ismusic);
		Settings.getInstance().setSound(ismusic);
		Settings.getInstance().setVibration(ismusic);
		
	}

	private void initLoadingAssets()
	{
		// Uses the 800 by 480 region at the texture's origin as the full-screen backdrop.
		bg = new Sprite(new Texture(Gdx.files.internal("data/Jpeg/loadingBase.jpg")),0 , 0 , 800 , 480);
		/* Load textures, atlases , sounds , applicable instances */
		pack = new TextureAtlas(Gdx.files.internal("data/PackedLoading/pack"));

		// Four frames taken from the loadingText region indices 0 to 3, in that order.
		Sprite[] sprite = { pack.createSprite("loadingText" , 0) , pack.createSprite("loadingText" , 1) ,
		        pack.createSprite("loadingText" , 2) , pack.createSprite("loadingText" , 3) };
		/* Create loading animation */
		title = pack.createSprite("title");
		loadingAnim = new GenericAnimation<Sprite>(0.3f , sprite);

	}

	/* Queue all game assets for asynchronous loading */
	private void initAssetManger()
	{
		// AssetManager finds a loaded asset by the exact path and class it was queued with, so any
		// lookup must use the same string and the same Music or Sound type given here.
		assetManager = new AssetManager();

		assetManager.load("data/PackedImages/pack" , TextureAtlas.class);
		assetManager.load("data/packedGoldenObjects/pack" , TextureAtlas.class);

		assetManager.load("data/PackedMenu/pack" , TextureAtlas.class);
		assetManager.load("data/PackedOver/pack" , TextureAtlas.class);
		assetManager.load("data/Packedstore/pack" , TextureAtlas.class);
		assetManager.load("data/PackedSettings/pack" , TextureAtlas.class);
		assetManager.load("data/PackedAchievement/pack" , TextureAtlas.class);
		assetManager.load("data/defaultPig.txt" , TextureAtlas.class);
		assetManager.load("data/PackedRefinedImages/pack" , TextureAtlas.class);

		assetManager.load("data/font2.fnt" , BitmapFont.class);

		/* Sounds */
		assetManager.load("Sfx/gameplay1.ogg" , Music.class);
		assetManager.load("Sfx/Bike/bike1.ogg" , Music.class);
		assetManager.load("Sfx/wood Horse/woodhourse1.ogg" , Music.class);
		assetManager.load("Sfx/superpig.ogg" , Music.class);

		assetManager.load("Sfx/Ape.ogg" , Sound.class);
		assetManager.load("Sfx/box.ogg" , Sound.class);
		assetManager.load("Sfx/flying knife/knifeswing.ogg" , Music.class);
		assetManager.load("Sfx/flying knife/knifedodge.ogg" , Sound.class);
		assetManager.load("Sfx/flying knife/knifehit.ogg" , Sound.class);
		assetManager.load("Sfx/rocket.ogg" , Music.class);
		assetManager.load("Sfx/bird2.ogg" , Sound.class);
		assetManager.load("Sfx/blast.ogg" , Sound.class);
		assetManager.load("Sfx/axe/axe1.ogg" , Sound.class);
		assetManager.load("Sfx/flying knife/flyingknife1.ogg" , Sound.class);
		assetManager.load("Sfx/slicer/slicer1.ogg" , Sound.class);
		assetManager.load("Sfx/Electric Obstacle/electric_obstalce1.ogg" , Sound.class);
		assetManager.load("Sfx/static lesar/staticlesar1.ogg" , Sound.class);
		assetManager.load("Sfx/Coins/coin_1.ogg" , Sound.class);
		assetManager.load("Sfx/emp.ogg" , Sound.class);

	}

	@Override
	public void update(float deltaTime)
	{
		// Accumulated here rather than in draw so the animation keeps pace with the loader's frame
		// clock.
		stateTime += deltaTime;

		/* If assets loaded, move to the main menu */
		if(assetManager.update())
		{
			// assets loaded let's create assets singleton instance
			Assets.load(assetManager);
			// Both loaders run before MainMenu is built because its constructor reads Assets
			// sprites and animations straight away.
			Sounds.load(assetManager);
			game.setScreen(new MainMenu(game));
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

		batch.begin();
		// Drawn back to front: backdrop, then the current loading frame, then the title on top.
		bg.draw(batch);
		// draw the animation key
		loadingAnim.getKeyFrame(stateTime , 0).draw(batch);
		title.draw(batch);
		batch.end();
	}

	@Override
	public void dispose()
	{
		// Only the splash atlas is released. The bg texture stays alive for other screens, and the
		// loaded game assets stay owned by the manager.
		pack.dispose();
	}

}
