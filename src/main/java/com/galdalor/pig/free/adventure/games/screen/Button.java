/*
 * Turns a touch that started this frame into a ButtonType callback. The touch is unprojected
 * through the screen's camera into world coordinates and then tested against a sprite's current
 * bounds.
 */
package com.galdalor.pig.free.adventure.games.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;

public class Button
{
	public interface ButtonCallback
	{
		void onPressed(ButtonType buttonType);
	}

	/** Calls back when a touch starts on a sprite's drawn bounds. */
	public static class CustomButtomCallBack
	{
		private OrthographicCamera cam;
		private ButtonCallback callback;
		private Vector3 touch = new Vector3();

		public CustomButtomCallBack(OrthographicCamera cam , ButtonCallback callback)
		{
			this.cam = cam;
			this.callback = callback;
		}

		/**
		 * Returns true only when a new touch hits the sprite, and calls back before returning.
		 * Callers stop polling their remaining buttons on true, so one tap fires one button.
		 */
		public boolean updateCallBack(Sprite sprite , ButtonType buttonType)
		{
			if(!Gdx.input.justTouched())
				return false;
			// Screen y grows downward and is measured in device pixels; unproject maps the point
			// into the 800x480 world with y growing upward.
			cam.unproject(touch.set(Gdx.input.getX() , Gdx.input.getY() , 0));
			if(!sprite.getBoundingRectangle().contains(touch.x , touch.y))
				return false;
			callback.onPressed(buttonType);
			return true;
		}
	}
}
