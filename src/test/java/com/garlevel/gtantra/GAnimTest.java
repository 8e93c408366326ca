/*
 * Builds a tiny GTantra sheet from text and drives a GAnim over it with render calls, each
 * advancing one step. The animation steps through frames 1, 0, 1, and a null canvas is enough to
 * step it. The tests cover the end of a non-looping run, the wrap of a looping one with its
 * listener call, and the collision and size lookups on the sheet itself.
 */
package com.garlevel.gtantra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GAnimTest {

	private static GTantra sheet() {
		GTantra gt = new GTantra();
		// Frame 0 is 10x20 and holds rect 1 2 3 4; frame 1 is 30x40 and holds rect 5 6 7 8; module
		// 0 is 4x4.
		gt.Load(("module 0 0 4 4\nframe 10 20\npart 0 0 0\nrect 1 2 3 4\nframe 30 40\nrect 5 6 7 8\n"
				+ "anim 1 0 1\n").getBytes(), false);
		return gt;
	}

	@Test
	public void nonLoopingAnimationEndsAndHoldsItsLastStep() {
		GAnim a = new GAnim(sheet(), 0);
		// Before the first render the cycle is -1; the first render moves to step 0, which shows
		// frame 1.
		assertEquals(-1, a.getAnimationCurrentCycle());
		assertFalse(a.isAnimationOver());
		int[] frames = new int[3];
		for (int i = 0; i < 3; i++) {
			a.render(null, 0, 0, 0, false, null);
			frames[i] = a.getCurrentFrame();
			// Only the third render, on the last step, reports the run over.
			assertEquals(i == 2, a.isAnimationOver());
		}
		assertArrayEquals(new int[] { 1, 0, 1 }, frames);
		assertEquals(40, a.getCurrentFrameHeight());
		// A fourth render keeps the cycle at 2, the last step, and rendering stops; reset then
		// returns the cycle to -1.
		a.render(null, 0, 0, 0, false, null);
		assertEquals(2, a.getAnimationCurrentCycle());
		assertFalse(a.isAnimRendering());
		a.reset();
		assertFalse(a.isAnimationOver());
		assertEquals(-1, a.getAnimationCurrentCycle());
	}

	@Test
	public void loopingAnimationReportsItsWrapAndTellsTheListener() {
		GAnim a = new GAnim(sheet(), 0);
		final int[] over = new int[1];
		a.setAnimListener(new GAnimListener() {
			public void animationOver(GAnim anim) {
				over[0]++;
			}

			public void frameChanged(GAnim anim) {
			}
		});
		// Four renders pass steps 0, 1 and 2 and wrap back to 0, so the listener gets exactly one
		// animationOver.
		for (int i = 0; i < 4; i++) {
			a.render(null, 0, 0, 0, true, null);
		}
		assertEquals(0, a.getAnimationCurrentCycle());
		assertTrue(a.isAnimationOver());
		assertEquals(1, over[0]);
	}

	@Test
	public void collisionRectsComeBackFilled() {
		GTantra gt = sheet();
		int[] r = new int[4];
		// The caller's array is filled and returned, not a new one.
		assertTrue(r == gt.getCollisionRect(1, r, 0));
		assertArrayEquals(new int[] { 5, 6, 7, 8 }, r);
		assertEquals(10, gt.getFrameWidth(0));
		// _width holds module widths: module 0 is 4 wide, while frame 0 is 10.
		assertEquals(4, gt._width[0]);
	}
}
