package com.galdalor.pig.free.adventure.games.screen;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;

/** A message with an ok button; a hit on ok closes it. Nothing draws it yet, so base, font and padding go unused. */
public class PopUp
{
	private Sprite ok;
	private String message;

	public PopUp(Sprite ok , Sprite base , BitmapFont font , int padding)
	{
		this.ok = ok;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	/**
	 * Hits count only while a message is set; the first hit on ok clears it, so later hits return
	 * false until setMessage.
	 */
	public boolean checkHit(Vector3 point)
	{
		if(message == null || !ok.getBoundingRectangle().contains(point.x , point.y))
			return false;
		message = null;
		return true;
	}
}
