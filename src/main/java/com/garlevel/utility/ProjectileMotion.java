/*
 * Wraps any angle into 0..359 degrees before reading the Utility tables.
 */
package com.garlevel.utility;

import com.garlevel.zombivsbaseball.Utility.Utility;

/**
 * Sine and cosine of an angle in degrees, of any sign or size, as fixed point with 1.0 = 1 << 14.
 * Reads the same table as Utility.sin/cos.
 */
public class ProjectileMotion {

	public static int sin(int deg) {
		return Utility.sin(toCircle(deg));
	}

	public static int cos(int deg) {
		return Utility.cos(toCircle(deg));
	}

	private static int toCircle(int deg) {
		// Java's % keeps the sign of the angle, so -30 becomes 330 and 725 becomes 5.
		deg %= 360;
		return deg < 0 ? deg + 360 : deg;
	}
}
