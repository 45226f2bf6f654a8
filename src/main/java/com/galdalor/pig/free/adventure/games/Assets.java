/*
 * Copies the loaded sprites, the pig animation and the font out of an AssetManager into static
 * fields that every screen reads directly. load must run only after the manager has finished
 * loading these atlases and the font, because AssetManager.get fails for an asset that is not
 * loaded yet. The sprites are shared objects, so a screen that moves one, such as the settings
 * switches or the run's pig, moves it for every other screen too.
 */
package com.galdalor.pig.free.adventure.games;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.galdalor.pig.free.adventure.games.Utils.GenericAnimation;

/** The sprites, the animation and the font that the screens draw, taken from the loaded atlases. */
public class Assets
{
	public static Sprite menu_pigStill , menu_title , menu_axe , menu_knife , menu_slicer , menu_buttonPopup , menu_playBtn ,
	        menu_settingsBtn , menu_storeBtn , menu_missionBtn , leftArrow , rightArrow , popupOk , popupBase , storeNumBack;
	public static GenericAnimation<Sprite> menu_pigAnim;
	public static BitmapFont font2;

	public static Sprite pig , coin , obstacle , overBase;
	/** jetpacks by number; store items by kind: jetpack, prop, utility; settings switches: music, sound, vibration */
	public static Sprite[] jetpacks , storeItems , settingsOn , settingsOff;

	/**
	 * A second call replaces every field with new sprites, so a screen holding an earlier
	 * reference keeps the old one.
	 */
	public static void load(AssetManager manager)
	{
		TextureAtlas menu = manager.get("data/PackedMenu/pack");
		// The animation takes every region named pig as a frame and shows each one for 0.2
		// seconds.
		menu_pigAnim = new GenericAnimation<Sprite>(0.2f , sprites(menu , "pig"));
		menu_pigStill = menu.createSprite("pigStill");
		menu_title = menu.createSprite("title");
		menu_axe = menu.createSprite("axe");
		menu_knife = menu.createSprite("knife");
		menu_slicer = menu.createSprite("slicer");
		menu_buttonPopup = menu.createSprite("buttonPopup");
		menu_playBtn = menu.createSprite("play");
		menu_settingsBtn = menu.createSprite("settings");
		menu_storeBtn = menu.createSprite("store");
		menu_missionBtn = menu.createSprite("missions");
		leftArrow = menu.createSprite("leftArrow");
		rightArrow = menu.createSprite("rightArrow");
		popupOk = menu.createSprite("popupOk");
		popupBase = menu.createSprite("popupBase");
		storeNumBack = menu.createSprite("storeNumBack");
		font2 = manager.get("data/font2.fnt");

		// These calls pass an explicit TextureAtlas.class because a chained createSprite call
		// gives the untyped get no target type to infer from; the sprites(...) calls get their
		// type from the parameter instead.
		pig = manager.get("data/defaultPig.txt" , TextureAtlas.class).createSprite("pig");
		jetpacks = sprites(manager.get("data/PackedImages/pack") , "jetpack");
		coin = manager.get("data/packedGoldenObjects/pack" , TextureAtlas.class).createSprite("coin");
		obstacle = manager.get("data/PackedRefinedImages/pack" , TextureAtlas.class).createSprite("electric");
		overBase = manager.get("data/PackedOver/pack" , TextureAtlas.class).createSprite("overBase");
		storeItems = sprites(manager.get("data/Packedstore/pack") , "item");
		TextureAtlas settings = manager.get("data/PackedSettings/pack");
		settingsOn = sprites(settings , "on");
		settingsOff = sprites(settings , "off");
	}

	/**
	 * Makes a new Sprite for every region with this name; if the atlas has none, the result is an
	 * empty array and any later index into it throws.
	 */
	private static Sprite[] sprites(TextureAtlas atlas , String name)
	{
		return atlas.createSprites(name).toArray(Sprite.class);
	}
}
