/*
 * Plays runs with the three sounds replaced by recording proxies and checks the results. On the
 * fixed course a run ends within four seconds, after collecting five coins and playing the sounds
 * and a 300 ms vibration. The distance becomes the highscore and the coins are saved. Further
 * tests check that holding stops the pig at the ceiling, that releasing drops it to the floor,
 * that switched-off sounds stay silent, and that the highscore never falls.
 */
package com.is.games;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import android.content.Context;
import android.os.Vibrator;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.galdalor.pig.free.adventure.games.Assets;
import com.galdalor.pig.free.adventure.games.Preference.PrefBean;
import com.galdalor.pig.free.adventure.games.Preference.Settings.Pref;
import com.galdalor.pig.free.adventure.games.Sounds;
import com.galdalor.pig.free.adventure.games.screen.GameScreen;

public class PlayTest extends GameTest
{
	// what the run asks of the sounds: "coin play", "gameplay play", ...
	List<String> played = new ArrayList<>();

	<T> T record(Class<T> type , String name)
	{
		// Each call is logged as the name plus the method name. Methods returning long get 0, so
		// the id from Sound.play can unbox; every other method gets null.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader() , new Class<?>[] {type} , (proxy , method , args) -> {
			played.add(name + " " + method.getName());
			return method.getReturnType() == long.class ? 0L : null;
		}));
	}

	void play()
	{
		// The proxies are installed before open, so GameScreen's constructor already plays the
		// recorded music.
		Sounds.coin = record(Sound.class , "coin");
		Sounds.electric = record(Sound.class , "electric");
		Sounds.gameplay = record(Music.class , "gameplay");
		open(PLAY);
	}

	@Test
	public void aRunEndsWithItsDistanceAndCoinsSaved() throws Exception
	{
		play();
		assertEquals("GAME" , device.screen());
		assertTrue(settings.isGuoqi() && PrefBean.getBooleanPreferences(Pref.level , false));
		// Four seconds at 300 units per second scroll 1200 units, past segment 0's five low coins
		// and into its obstacle, which stands on the floor where the untouched pig sits.
		device.frames(4);
		assertEquals("GAME_OVER" , device.screen());
		// five coins lie in the pig's way, each picked up once
		assertEquals(5 , settings.getCoins());
		assertEquals(5 , played.stream().filter("coin play"::equals).count());
		assertTrue(played.containsAll(List.of("gameplay play" , "gameplay stop" , "electric play")));
		Vibrator vibrator = (Vibrator) device.activity.getSystemService(Context.VIBRATOR_SERVICE);
		// This is the 300 ms vibration from GameScreen.end, which runs because vibration is on by
		// default.
		assertEquals(300 , shadowOf(vibrator).getMilliseconds());
		assertTrue(settings.getCurrentDistance() > 0);
		assertEquals(settings.getCurrentDistance() , settings.getHighscore());
		assertEquals(5 , PrefBean.getIntegerPreference(Pref.COINS , 0));
		// On the game-over view any tap returns to the menu.
		device.tap(400 , 240);
		assertEquals("MainMenu" , device.screen());
	}

	@Test
	public void thePigStaysBetweenFloorAndCeiling() throws Exception
	{
		play();
		// Holding accelerates the pig upward at 1500 per second squared until the ceiling clamp
		// stops it and zeroes its velocity.
		device.hold(400 , 240 , 1.5);
		// one frame after letting go
		assertEquals(GameScreen.CEILING - Assets.pig.getHeight() , Assets.pig.getY() , 1);
		device.frames(1);
		// Falling from rest at 1500 per second squared covers 750 units in one second, more than
		// the 400-unit span, so the floor clamp catches the pig.
		assertEquals(GameScreen.FLOOR , Assets.pig.getY() , 0);
	}

	@Test
	public void switchedOffSoundAndMusicStaySilent() throws Exception
	{
		settings.setSound(false);
		settings.setMusic(false);
		play();
		device.frames(4);
		assertEquals(5 , settings.getCoins());
		// Coins still count with sound off; only the play calls are skipped.
		assertFalse(played.contains("coin play") || played.contains("gameplay play") || played.contains("electric play"));
	}

	@Test
	public void theHighScoreNeverFalls()
	{
		// setCurrentDistance raises the highscore only when the new distance beats it.
		settings.setCurrentDistance(100);
		settings.setCurrentDistance(50);
		assertEquals(50 , settings.getCurrentDistance());
		assertEquals(100 , settings.getHighscore());
	}
}
