/*
 * Slides a control out of view in a fixed number of steps, as an Animation driven by update.
 */
package com.garlevel.miniframework.animation;

import com.garlevel.util.Serilize;

import java.io.IOException;

/**
 * Slides a control out towards side "to" (0 left, 1 right, 2 top, 3 bottom) by one screen width or
 * height in "frames" steps, and keeps it there until reset.
 */
public class EndAnimationLinearMoveOut extends Animation {

	private int to;

	@Override
	public void readSerilized(Serilize.Record record) throws IOException {
		super.readSerilized(record);
		to = record.getInt("to", 0);
	}

	@Override
	public int getOffsetX(int areaWidth) {
		// part equals frame, so the offset grows from 0 to a full area; e.g. to = 1 at frame 10 of
		// 10 moves a whole width right, and stays there.
		return started ? shift(to, true, areaWidth, frame, frames) : 0;
	}

	@Override
	public int getOffsetY(int areaHeight) {
		return started ? shift(to, false, areaHeight, frame, frames) : 0;
	}
}
