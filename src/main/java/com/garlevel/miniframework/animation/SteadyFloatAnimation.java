/*
 * Vertical bobbing that never ends, driven by paints. update wraps frame around the period, and
 * getOffsetY follows one sine wave per period, scaled by scale.
 */
package com.garlevel.miniframework.animation;

import com.garlevel.util.Serilize;

import java.io.IOException;

/**
 * Bobs a control up and down by "amp" (design px) once every "period" paints, for ever.
 */
public class SteadyFloatAnimation extends Animation {

	private int amp = 4;
	private int scaledAmp = 4;

	public SteadyFloatAnimation() {
		frames = 20;
		// Started from construction, so it moves without a start call; reset rewinds frame but
		// keeps it running.
		started = true;
	}

	@Override
	public void readSerilized(Serilize.Record record) throws IOException {
		frames = Math.max(1, record.getInt("period", frames));
		amp = record.getInt("amp", amp);
		// Reading resets the scaled amplitude to the file value; scale, which uses only sy, must
		// be applied after reading.
		scaledAmp = amp;
	}

	@Override
	public void scale(float sx, float sy) {
		scaledAmp = Math.round(amp * sy);
	}

	@Override
	public void start() {
		started = true;
	}

	@Override
	public void reset() {
		frame = 0;
	}

	@Override
	public void update() {
		// frame wraps to 0 after period steps, which is why isAnimationOver is always false.
		frame = (frame + 1) % frames;
	}

	@Override
	public boolean isAnimationOver() {
		return false;
	}

	@Override
	public int getOffsetX(int areaWidth) {
		return 0;
	}

	@Override
	public int getOffsetY(int areaHeight) {
		// E.g. amp 4, period 20, frame 5 gives 4 * sin(pi/2) = 4; frame 15 gives -4.
		return (int) Math.round(scaledAmp * Math.sin(2 * Math.PI * frame / frames));
	}
}
