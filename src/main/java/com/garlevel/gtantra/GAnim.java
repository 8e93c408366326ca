/*
 * Steps through the frame ids of one animation of a GTantra, drawing one frame per render call and
 * telling an optional GAnimListener when the step changes and when the last step is first reached.
 * The step array is the GTantra's own array, held by reference. All playback state is cycle and
 * over; reset clears both, so the next render starts at step 0 and can raise animationOver again.
 */
package com.garlevel.gtantra;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One playback of one animation of a {@link GTantra}. Each render call shows the next step, so a
 * step lasts exactly one render. A pass ends when the last step has been shown: from then on the
 * animation is over until reset. Without looping the last step is held; with looping the next
 * render starts again at step 0.
 */
public class GAnim {

	private GTantra gt;
	private int[] steps;
	/** Step shown by the last render; -1 before the first render. */
	private int cycle = -1;
	private boolean over;
	private GAnimListener listener;

	public GAnim(GTantra gt, int animIndex) {
		this.gt = gt;
		this.steps = gt.anims[animIndex];
	}

	/**
	 * Moves to the next step and draws its frame with the frame origin at (x, y). Sprites are
	 * drawn as they are: no transform (flags) and nothing taken from the Paint.
	 */
	public void render(Canvas c, int x, int y, int flags, boolean loop, Paint p) {
		int last = cycle;
		// Advance while short of the last step; at the last step stay there, or wrap to 0 when
		// looping. With 3 steps the renders give 0, 1, 2, 2, 2 without looping, or 0, 1, 2, 0, 1
		// with it.
		if (cycle < steps.length - 1) {
			cycle++;
		} else if (loop) {
			cycle = 0;
		}
		// frameChanged fires only when the step moved, so a held last step stops raising it.
		if (cycle != last && listener != null) {
			listener.frameChanged(this);
		}
		gt.DrawFrame(c, steps[cycle], x, y, 0);
		// over latches: when looping, later passes through the last step do not call animationOver
		// again until reset.
		if (cycle == steps.length - 1 && !over) {
			over = true;
			if (listener != null) {
				listener.animationOver(this);
			}
		}
	}

	/** The same as render. */
	public void SpcialStaterender(Canvas c, int x, int y, int flags, boolean loop, Paint p) {
		render(c, x, y, flags, loop, p);
	}

	/** True once the last step has been shown, until reset. */
	public boolean isAnimationOver() {
		return over;
	}

	/** True from the first render until the animation is over or reset. */
	public boolean isAnimRendering() {
		return cycle >= 0 && !over;
	}

	/** Back to the state before the first render. */
	public void reset() {
		cycle = -1;
		over = false;
	}

	public int getAnimationCurrentCycle() {
		return cycle;
	}

	public int getNumberOfFrames() {
		return steps.length;
	}

	/** Frame id of the current step (of step 0 before the first render). */
	public int getCurrentFrame() {
		// Before the first render cycle is -1, so step 0 is used to keep the index valid.
		return steps[cycle < 0 ? 0 : cycle];
	}

	public int getCurrentFrameHeight() {
		return gt.getFrameHeight(getCurrentFrame());
	}

	public void setAnimListener(GAnimListener l) {
		listener = l;
	}
}
