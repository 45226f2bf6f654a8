package com.galdalor.pig.free.adventure.games.Utils;

/** Frames of any type shown for frameDuration seconds each; mode 0 loops, any other stops on the last frame. */
public class GenericAnimation<T>
{
	private final float frameDuration;
	private final T[] frames;

	public GenericAnimation(float frameDuration , T[] frames)
	{
		this.frameDuration = frameDuration;
		this.frames = frames;
	}

	/**
	 * With frameDuration 0.2 and stateTime 1.1 the frame is 5: four frames loop to index 1, or
	 * stop at 3. Frames must not be empty.
	 */
	public T getKeyFrame(float stateTime , int mode)
	{
		int frame = (int) (stateTime / frameDuration);
		return frames[mode == 0 ? frame % frames.length : Math.min(frame , frames.length - 1)];
	}
}
