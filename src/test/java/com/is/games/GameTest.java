package com.is.games;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.cmgame.billing.api.GameInterface;

import com.galdalor.pig.free.adventure.games.Preference.Settings;
import com.galdalor.pig.free.adventure.games.tools.Game;

/** Starts the game on the stand-in device, with saved state as on a new install, and waits for the main menu. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
	// menu buttons, once the left arrow has slid the column in
	static final int PLAY = 400 , SETTINGS = 320 , STORE = 240 , MISSIONS = 160;
	Device device;
	Settings settings;

	@Before
	public void boot() throws Exception
	{
		// Every test starts from resultCode 3 and the music flag on; a test needing other values
		// sets them before acting.
		GameInterface.resultCode = 3;
		GameInterface.music = true;
		device = restart();
	}

	Device restart() throws Exception
	{
		// a new process reads Settings again
		Field instance = Settings.class.getDeclaredField("settings");
		instance.setAccessible(true);
		instance.set(null , null);
		// Saved preferences are kept, so the restarted game sees whatever was flushed before.
		Device started = Device.start();
		// Up to 600 frames for loading to reach the main menu.
		for(int frame = 0; frame < 600 && !"MainMenu".equals(started.screen()); frame++)
			started.frame();
		assertEquals("MainMenu" , started.screen());
		settings = Settings.getInstance();
		return started;
	}

	void open(int button)
	{
		// Tap the left arrow to slide the column in, then the button; 0.6 seconds lets the screen
		// change finish.
		device.tap(760 , 240);
		device.tap(650 , button);
		device.frames(0.6);
	}

	Object screen() throws Exception
	{
		return field(device.activity.getApplicationListener() , Game.class , "screen");
	}

	static Object field(Object object , Class<?> type , String name) throws Exception
	{
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}
}
