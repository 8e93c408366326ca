/*
 * Checks that ParabolicPath, stepped by update(10), lands exactly on its target and rises above
 * both ends, both for a sideways throw and for a straight-up one with height 0.
 */
package com.garlevel.zombivsbaseball.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ParabolicPathTest {

	@Test
	public void reachesTargetAlsoStraightUp() {
		assertReaches(100, 300, 500, 300, 80);
		assertReaches(400, 480, 400, 180, 0);
	}

	private static void assertReaches(int ox, int oy, int fx, int fy, int height) {
		ParabolicPath path = new ParabolicPath();
		path.ballInit(ox, oy, fx, fy, height, null, 0);
		assertFalse(path.hasFall());
		int updates = 0;
		int top = oy;
		// The 1000-update cap ends a path that never falls.
		while (!path.hasFall() && updates++ < 1000) {
			path.update(10);
			top = Math.min(top, path.getY());
		}
		assertTrue(path.hasFall());
		assertEquals(fx, path.getX());
		assertEquals(fy, path.getY());
		// Smaller y is higher on screen: 100,300 to 500,300 with height 80 must reach y 260 or
		// less.
		assertTrue(top <= Math.min(oy, fy) - height / 2);
	}
}
