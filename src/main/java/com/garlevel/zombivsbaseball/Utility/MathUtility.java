/*
 * Holds only static data, filled once by the static initializer, so the table is complete before
 * any reader can touch it.
 */
package com.garlevel.zombivsbaseball.Utility;

/**
 * Angle constants and the quarter sine table read by Utility.sin/cos, plus a range test. Angles
 * are degrees; the table holds sin(0..90 degrees) as fixed point with 1.0 = 1 << 14.
 */
public class MathUtility {

	/** A power of two above 360, so masking with it minus one keeps 0..360 unchanged. */
	public static final int kMath_BinAnglePrecision = 512;
	public static final int kMath_BinAngle90 = 90;
	public static final int kMath_BinAngle180 = 180;
	public static final int kMath_BinAngle270 = 270;
	public static final int kMath_BinAngle360 = 360;

	public static final int[] Table_Sin_Cos = new int[kMath_BinAngle90 + 1];

	static {
		for (int i = 0; i <= kMath_BinAngle90; i++) {
			// Entry i is round(sin(i degrees) * 16384): entry 0 is 0, entry 30 is 8192 and entry
			// 90 is 16384.
			Table_Sin_Cos[i] = (int) Math.round(Math.sin(Math.toRadians(i)) * (1 << 14));
		}
	}

	/**
	 * True when (px, py) lies within range of (x, y) on both axes, edges included.
	 */
	public static boolean isCollisionWithRectangle(int x, int y, int range, int px, int py) {
		// This is a square test, not a circle: with range 10, the point (x+10, y+10) passes
		// although it lies about 14 pixels away.
		return Math.abs(px - x) <= range && Math.abs(py - y) <= range;
	}
}
