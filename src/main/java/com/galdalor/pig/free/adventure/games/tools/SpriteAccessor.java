/*
 * Lets the tween engine read and write a sprite's x and y. tweenType is not read, so any tween on
 * a Sprite drives its position.
 */
package com.galdalor.pig.free.adventure.games.tools;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

/** Tweens a sprite's position; type 1 is the only type. */
public class SpriteAccessor implements TweenAccessor<Sprite>
{
	@Override
	public int getValues(Sprite target , int tweenType , float[] returnValues)
	{
		returnValues[0] = target.getX();
		returnValues[1] = target.getY();
		// The returned 2 tells the engine how many slots of returnValues were filled.
		return 2;
	}

	@Override
	public void setValues(Sprite target , int tweenType , float[] newValues)
	{
		target.setPosition(newValues[0] , newValues[1]);
	}
}
