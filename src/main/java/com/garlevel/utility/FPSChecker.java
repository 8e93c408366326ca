/*
 * Prints 1000 divided by the milliseconds since the previous checkFPS call. The first call
 * measures from time zero, and two calls in the same millisecond print Infinity.
 */
package com.garlevel.utility;

public class FPSChecker {
	private static long timeStored;
	
	public static void checkFPS(){
		double fps = 1000.0/( System.currentTimeMillis() -timeStored);
		timeStored = System.currentTimeMillis();
		System.out.println("FPS:::::: "+fps);
		
	} 

}
