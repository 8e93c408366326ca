/*
 * Slides a control into view in a fixed number of steps, as an Animation driven by update.
 */
package com.garlevel.miniframework.animation;

import com.garlevel.util.Serilize;

import java.io.IOException;

/**
 * Slides a control in from one screen width or height away on side "from" (0 left, 1 right,
 * 2 top, 3 bottom) to its place in "frames" steps. Not started, it stays in place.
 */
public class StartAnimationLinearMoveIn extends Animation {

	private int from;

	@Override
	public void readSerilized(Serilize.Record record) throws IOException {
		super.readSerilized(record);
		from = record.getInt("from", 0);
	}

	@Override
	public int getOffsetX(int areaWidth) {
		// part is frames - frame, so the offset shrinks from a full area to 0; e.g. from = 0 at
		// frame 0 puts the control one area width to the left.
		return started ? shift(from, true, areaWidth, frames - frame, frames) : 0;
	}

	@Override
	public int getOffsetY(int areaHeight) {
		return started ? shift(from, false, areaHeight, frames - frame, frames) : 0;
	}
}
