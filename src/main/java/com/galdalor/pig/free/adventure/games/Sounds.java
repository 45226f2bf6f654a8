package com.galdalor.pig.free.adventure.games;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/** The sounds a run plays, each fetched with the type LoadingScreen queued it with. */
public class Sounds
{
	public static Music gameplay;
	public static Sound coin , electric;

	/**
	 * Call only after loading has finished; each path must match the queued one exactly, spaces
	 * and spelling included.
	 */
	public static void load(AssetManager manager)
	{
		gameplay = manager.get("Sfx/gameplay1.ogg" , Music.class);
		coin = manager.get("Sfx/Coins/coin_1.ogg" , Sound.class);
		electric = manager.get("Sfx/Electric Obstacle/electric_obstalce1.ogg" , Sound.class);
	}
}
