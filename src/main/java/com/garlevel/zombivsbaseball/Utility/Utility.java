package com.garlevel.zombivsbaseball.Utility;

import java.util.Random;

public class Utility {
	
	private static Random random = new Random();

	
	/**
	 * Returns a value from iMin to iMax - 2, e.g. getRandom(0, 5) gives 0 to 3. iMax must exceed
	 * iMin + 1, otherwise the modulus is zero and an ArithmeticException is thrown.
	 */
	public static int getRandom(int iMin, int iMax) {
		return iMin + Math.abs(random.nextInt()) % (iMax - iMin - 1);
	}
	
	/**
	 * Returns 1, 2 or 3.
	 */
	public static int getRandomFoodItems(){
		return Math.abs(random.nextInt()) % 3 + 1;
	}
	
	
	
	/*!
	* To pause the thread at particular milli seconds
	* @param iWaitTime pause time in milliseconds
	*/
	public static void threadWaitTime(int iWaitTime){
		// Busy-waits instead of sleeping, so the caller's thread stays occupied for at least
		// iWaitTime ms. Zero or negative waits return at once.
		long start = System.currentTimeMillis() ;
			
		while(System.currentTimeMillis() - start < iWaitTime){
			Thread.yield() ;
		}
	}

	
	
	public static int sin(int angle)
	{
	    // Only angles above 360 are reduced here; the mask below then folds everything, negatives
	    // included, into 0..kMath_BinAnglePrecision-1, which acts as a modulo only while that
	    // precision is a power of two.
	    if(angle > MathUtility.kMath_BinAngle360) angle = angle - MathUtility.kMath_BinAngle360*(angle/MathUtility.kMath_BinAngle360);
	    angle &= (MathUtility.kMath_BinAnglePrecision - 1);
	    // The table holds one quadrant, 0..kMath_BinAngle90; the other quadrants reuse it by
	    // mirroring the index and flipping the sign.
	    if( angle <  MathUtility.kMath_BinAngle90  ) return  MathUtility.Table_Sin_Cos[angle];
	    if( angle <  MathUtility.kMath_BinAngle180  ) return  MathUtility.Table_Sin_Cos[ MathUtility.kMath_BinAngle180 - angle];
	    if( angle <  MathUtility.kMath_BinAngle270  ) return -MathUtility.Table_Sin_Cos[angle -  MathUtility.kMath_BinAngle180];
	    return -MathUtility.Table_Sin_Cos[ MathUtility.kMath_BinAngle360 - angle];
	}
	public static int cos(int angle){
	    if(angle > MathUtility.kMath_BinAngle360) angle = angle - MathUtility.kMath_BinAngle360*(angle/MathUtility.kMath_BinAngle360);
	    angle &= (MathUtility.kMath_BinAnglePrecision - 1);
	    // Cosine reads the same quarter table mirrored, since cos(a) equals sin(90 - a).
	    if( angle <  MathUtility.kMath_BinAngle90  ) return  MathUtility.Table_Sin_Cos[ MathUtility.kMath_BinAngle90 - angle];
	    if( angle <  MathUtility.kMath_BinAngle180  ) return -MathUtility.Table_Sin_Cos[angle -  MathUtility.kMath_BinAngle90];
	    if( angle <  MathUtility.kMath_BinAngle270  ) return -MathUtility.Table_Sin_Cos[ MathUtility.kMath_BinAngle270 - angle];
	    return MathUtility.Table_Sin_Cos[angle -  MathUtility.kMath_BinAngle270];	    
	}



	/*
	 * Returns 1 if any of the nine sample points (left, centre and right
	 * columns at top, middle and bottom) of the movable rect lies inside
	 * the base rect, otherwise 2.
	 */
	public  static int collisionRectTORect(int iXBase, int iYBase, int iWBase,
			int iHBase, int iXMovable, int iYMovable, int iWMovable,
			int iHMovable) {
		
		// Edges count as inside (see checkCollision), and evaluation stops at the first point
		// found inside base.
		boolean bCollision = checkCollision(iXBase, iYBase, iWBase, iHBase, iXMovable, iYMovable)
				|| checkCollision(iXBase, iYBase, iWBase, iHBase, iXMovable,
						iYMovable + (iHMovable >> 1))
				|| checkCollision(iXBase, iYBase, iWBase, iHBase, iXMovable,
						iYMovable + iHMovable)
				|| checkCollision(iXBase, iYBase, iWBase, iHBase, iXMovable + (iWMovable >> 1), iYMovable)
				|| checkCollision(iXBase, iYBase, iWBase, iHBase, iXMovable + (iWMovable >> 1), iYMovable + (iHMovable >> 1))
				|| checkCollision(iXBase, iYBase, iWBase, iHBase, iXMovable + (iWMovable >> 1), iYMovable + iHMovable)
				|| checkCollision(iXBase, iYBase, iWBase, iHBase, iXMovable + iWMovable, iYMovable)
				|| checkCollision(iXBase, iYBase, iWBase, iHBase, iXMovable + iWMovable,
						iYMovable + (iHMovable >> 1))
				|| checkCollision(iXBase, iYBase, iWBase, iHBase, iXMovable + iWMovable,
						iYMovable + iHMovable);
		
		if(bCollision){
			return 1;
		}
		
		return 2;
	}

	
	
/**
 * Tests the four corners and the centre of the movable rect against the base rect, edges
 * inclusive. Overlap is found only when one of those five points lies in base.
 */
public static boolean isRectCollision(int iXBase, int iYBase, int iWBase,
			int iHBase, int iXMovable, int iYMovable, int iWMovable,
			int iHMovable) {

		// If any of the sensor located inside the rect
		if (isInRect(iXBase, iYBase, iWBase, iHBase, iXMovable, iYMovable)
				|| isInRect(iXBase, iYBase, iWBase, iHBase, iXMovable
						+ iWMovable, iYMovable)
				|| isInRect(iXBase, iYBase, iWBase, iHBase, iXMovable,
						iYMovable + iHMovable)
				|| isInRect(iXBase, iYBase, iWBase, iHBase, iXMovable
						+ iWMovable, iYMovable + iHMovable)
				|| isInRect(iXBase, iYBase, iWBase, iHBase, iXMovable
						+ (iWMovable >> 1), iYMovable + (iHMovable >> 1)))
			return true;
		return false;
	}

	
	/*
	 * ================ approx_distance( dx, dy ) ================ Compute
	 * approximation to the square root of the sum of squares (to avoid time
	 * consuming square roots)
	 */
	public  static int approx_distance(int dx, int dy) {
		int min, max;

		// The result is the same for any sign combination of dx and dy.
		dx = dx < 0 ? -dx : dx;
		dy = dy < 0 ? -dy : dy;

		if (dx < dy) {
			min = dx;
			max = dy;
		} else {
			min = dy;
			max = dx;
		}

		// Works out to (246*max + 102*min) / 256, about 0.96*max + 0.40*min. Example dx=3, dy=4:
		// (984 + 306) >> 8 = 5. Magnitudes must stay below 2^23, or max << 8 overflows int.
		return ((max << 8) + (max << 3) - (max << 4) - (max << 1)
				+ (min << 7) - (min << 5) + (min << 3) - (min << 1)) >> 8;
	}
	
	

	
	/**
	 * Edges are inclusive, so a width w covers x through x + w, which is w + 1 pixels.
	 */
	public static boolean checkCollision(int x, int y, int w, int h,
			int px, int py) {

		if (px >= x && px <= x + w && py >= y && py <= y + h)
			return true;
		return false;

	}
	
	
	/**
	 * Same inclusive test as checkCollision.
	 */
	public static boolean isInRect(int xForRect, int yForRect, int widRect,
			int hitRect, int px, int py) {

		if (px >= xForRect && px <= xForRect + widRect && py >= yForRect
				&& py <= (yForRect + hitRect))
			return true;

		return false;
	}


	
	/*!
	 * integer square root
	 * @param x value to take the square root of
	 * @return integer square root of x
	 */
	public static int sqrt(int x){
		 
		// Bit-by-bit root that returns the floor. Example x=10: one drops to 4, two rounds give
		// res 3. A negative x makes one shift down to 0, so the result is 0.
		int op  = x;
		     int res = 0;
		    // "one" starts at the highest power of four <= than the argument.
		    int one = 1 << 28; // second-to-top bit set
		    while (one > op) one >>= 2;

		    while (one != 0 ) {
		        if (op >= res + one) {
		            op = op - (res + one);
		            res = res +  2 * one;
		        }
		        res >>= 1;
		        one >>= 2;
		    }
		    return res;
	}
	
	/*!
	 * method of square function
	 * @param x value to square
	 * @return square value
	 */
	
	public static int square(int x){
		// Wraps around for |x| above 46340, since the product no longer fits in an int.
		return x * x ;
	}
	
	
	

}
