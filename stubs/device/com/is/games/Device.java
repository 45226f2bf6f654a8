package com.is.games;

import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.locks.LockSupport;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.galdalor.pig.free.adventure.games.Preference.Settings;
import com.galdalor.pig.free.adventure.games.tools.Game;

/**
 * Stand-in for an Android device: builds MainActivity on Robolectric and drives libGDX's renderer
 * by hand, with a GL that draws nothing, at about 60 frames a second of real time. main() is the
 * start command; it reads typed lines (tap X Y, hold X Y SECONDS in game coordinates, 800x480
 * with y up; back; wait SECONDS; yes and no for an open dialog) and prints the game's state after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Device
{
	public MainActivity activity;
	private View view;
	private AndroidGraphics graphics;
	private int ids;
	/** Serves as GL10 and GL20: shaders compile and link, and every object gets a new id. */
	private final GL10 gl = (GL10) Proxy.newProxyInstance(getClass().getClassLoader() , new Class<?>[] {GL10.class , GL20.class} ,
	        (proxy , method , args) -> {
		        for(Object arg : args == null ? new Object[0] : args)
			        if(arg instanceof IntBuffer && ((IntBuffer) arg).hasRemaining())
				        ((IntBuffer) arg).put(((IntBuffer) arg).position() , 1);
		        Class<?> type = method.getReturnType();
		        if(type == String.class)
			        return "OpenGL ES 2.0";
		        if(type == int.class)
			        return method.getName().equals("glGetError") ? 0 : ++ids;
		        return type == boolean.class ? (Object) true : null;
	        });

	public static Device start()
	{
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000 , 0));
		Device device = new Device();
		device.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		device.graphics = (AndroidGraphics) device.activity.getGraphics();
		device.view = device.graphics.getView();
		device.graphics.onSurfaceCreated(device.gl , null);
		device.graphics.setGL20((GL20) device.gl);
		device.graphics.onSurfaceChanged(device.gl , 800 , 480);
		return device;
	}

	public void frame()
	{
		LockSupport.parkNanos(16_000_000);
		graphics.onDrawFrame(gl);
		ShadowLooper.idleMainLooper();
	}

	public void frames(double seconds)
	{
		for(long end = System.nanoTime() + (long) (seconds * 1e9); System.nanoTime() < end;)
			frame();
	}

	/** Touches (x , y) for the given seconds and lets go. */
	public void hold(float x , float y , double seconds)
	{
		view.dispatchTouchEvent(MotionEvent.obtain(0 , 0 , MotionEvent.ACTION_DOWN , x , 480 - y , 0));
		frame();
		frames(seconds);
		view.dispatchTouchEvent(MotionEvent.obtain(0 , 0 , MotionEvent.ACTION_UP , x , 480 - y , 0));
		frame();
	}

	/** A tap, then the game runs on a little. */
	public void tap(float x , float y)
	{
		hold(x , y , 0);
		frames(0.3);
	}

	public void back()
	{
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN , KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP , KeyEvent.KEYCODE_BACK));
		frames(0.2);
	}

	public void answer(int button)
	{
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
		frames(0.2);
	}

	public String screen()
	{
		return ((ActionResolverAndroid) ((Game) activity.getApplicationListener()).actionResolver).currentScreen;
	}

	public String status()
	{
		Settings settings = Settings.getInstance();
		String status = "screen " + screen() + ", coins " + settings.getCoins() + ", distance " + settings.getCurrentDistance()
		        + ", high score " + settings.getHighscore();
		if(ShadowToast.shownToastCount() > 0)
			status += "\ntoast: " + ShadowToast.getTextOfLatestToast();
		ShadowToast.reset();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if(dialog != null && dialog.isShowing())
			status += "\ndialog: " + shadowOf(dialog).getMessage();
		return status;
	}

	public void command(String line)
	{
		String[] word = line.trim().split("\\s+");
		switch(word[0])
		{
			case "tap":
				tap(Float.parseFloat(word[1]) , Float.parseFloat(word[2]));
				break;
			case "hold":
				hold(Float.parseFloat(word[1]) , Float.parseFloat(word[2]) , Double.parseDouble(word[3]));
				break;
			case "back":
				back();
				break;
			case "wait":
				frames(Double.parseDouble(word[1]));
				break;
			case "yes":
				answer(AlertDialog.BUTTON_POSITIVE);
				break;
			case "no":
				answer(AlertDialog.BUTTON_NEGATIVE);
				break;
			default:
				System.out.println("commands: tap X Y, hold X Y SECONDS, back, wait SECONDS, yes, no");
		}
	}

	@Test
	public void run() throws Exception
	{
		Device device = start();
		System.out.println(device.status());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;)
			if(!line.isBlank())
			{
				device.command(line);
				System.out.println(device.status());
			}
	}

	public static void main(String[] args)
	{
		Result result = JUnitCore.runClasses(Device.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		// the renderer's and the loaders' threads would keep the process alive
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
