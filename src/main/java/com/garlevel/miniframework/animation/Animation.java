/*
 * Base for movements attached to a control. Each paint calls update once, which advances frame by
 * one step up to frames. Subclasses turn frame into an x or y offset, usually through shift. start
 * and reset rewind the movement; isAnimationOver is true only after a started run has reached its
 * last frame.
 */
package com.garlevel.miniframework.animation;

import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;

import java.io.IOException;

/**
 * A movement attached to a control: it shifts where the control is drawn (and hit) by an offset
 * that changes by one step each time the control is painted.
 */
public abstract class Animation implements Serilizable {

	protected int frames = 10;
	protected int frame;
	protected boolean started;

	@Override
	public void readSerilized(Serilize.Record record) throws IOException {
		// frames is kept at least 1, so the division in shift and in subclasses never divides by
		// zero.
		frames = Math.max(1, record.getInt("frames", frames));
	}

	@Override
	public void addSerilized(Serilizable child) throws IOException {
		throw new IOException("an animation holds no nested records");
	}

	/**
	 * Scales lengths read from the file to the screen.
	 */
	public void scale(float sx, float sy) {
	}

	public void start() {
		frame = 0;
		started = true;
	}

	public void reset() {
		frame = 0;
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/**
	 * One step; called each time the control is painted.
	 */
	public void update() {
		// An unstarted animation does not advance, and a finished one stays on its last frame.
		if (started && frame < frames) {
			frame++;
		}
	}

	public boolean isAnimationOver() {
		return started && frame >= frames;
	}

	/**
	 * Offset of the control now, given the size of the screen area (the root) it moves over.
	 */
	public abstract int getOffsetX(int areaWidth);

	public abstract int getOffsetY(int areaHeight);

	/**
	 * Distance along one direction (0 left, 1 right, 2 top, 3 bottom) scaled by part/frames.
	 */
	static int shift(int direction, boolean horizontal, int area, int part, int frames) {
		// Directions 0 and 1 move along x and 2 and 3 along y; asked for the other axis, shift
		// returns 0.
		if ((direction < 2) != horizontal) {
			return 0;
		}
		// E.g. area 800, part 5 and frames 10 give 400, negated for left or top, that is -400 for
		// direction 0.
		int d = area * part / frames;
		return (direction == 0 || direction == 2) ? -d : d;
	}
}
