package com.galdalor.pig.free.adventure.games.screen;

/** Shop and Store match their eleven buttons to the constants by ordinal. */
public enum ButtonType
{
	/**
	 * Reordering or inserting constants changes which Store button each one triggers.
	 */
	play, store, settings, missions, leftArrow, rightArrow, music, sound, vibration, ok, cancel
}
