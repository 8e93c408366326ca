/*
 * Static helpers shared by the game: random numbers, a frame-counting wait timer, bitmap scaling,
 * canvas clip save and restore, and percentage scaling of values. It also holds key and action
 * tests that swap direction by orientation, hit tests for points, rectangles and circles, and
 * stepping an animation frame around a ring. The random helpers share one Random, and the wait
 * timer keeps one static counter for all callers.
 */
package com.garlevel.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

import com.garlevel.zombivsbaseball.Utility.Utility;

public class Util {
    
    public static Random random = new Random();
    static int clipX;
    static int clipY;
    static int clipWidth;
    static int clipHeight;
    private static int waitedTime = 0;
	private static final int KEY_5_G = 103;
	public static boolean isPortraitMode = false;
    /**
     * Requires max greater than min and returns a value from min to max - 1; with min 3 and max 7
     * the remainder is 0 to 3, giving 3 to 6.
     */
    public static int getRandomNumber(int min, int max) {
        return min + Math.abs(Math.abs(random.nextInt()) % (max - min));
    }


    /**
     * Returns 0 for max 0, otherwise a value from 0 to max - 1.
     */
    public static int getRandom(int max){
        if(max == 0){
            return 0;
        }
        return Math.abs(random.nextInt()) % max;
    }
    public static Random getRandom(){

        return random;
    }
	/**
	 * Only the first length entries are scanned, so length must not exceed array.length.
	 */
	public static boolean isItemInArray(int[] array, int length, int item) {

		for (int i = 0; i < length; i++) {
			if (array[i] == item) {
				return true;
			}
		}
		return false;
	}
	public static void deleteRMS(String recordName) {
	}


	public static void resetWaitingTime() {
		waitedTime = 0;
	}
	
	/**
	 * Returns true for the first time calls after a reset while counting them, then false until
	 * resetWaitingTime; with time 3 the calls give true, true, true, false.
	 */
	public static boolean isWaitingForTime(int time) {
		if(waitedTime < time) {
			waitedTime++;
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Scales each axis by required size over current size, so 100x50 to 50x50 gives factors 0.5
	 * and 1.0. The source itself is returned when both factors are 1, and scaling is done without
	 * filtering.
	 */
	public static Bitmap resizeImageWithTransperency(Bitmap source, int reqiredWidth, int reqiredHeight) { 

		int currentWidth = source.getWidth();
		int currentHeight = source.getHeight();
		float factorWidth = (float)reqiredWidth/currentWidth;
		float factorHeight = (float)reqiredHeight/currentHeight;
		if(factorWidth == 1.0 && factorHeight == 1.0) {
			return source;
		}
		// createa matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.postScale(factorWidth, factorHeight);

		// recreate the new Bitmap
		return Bitmap.createBitmap(source, 0, 0,
		                          currentWidth, currentHeight, matrix, false); 

	}
    public static void saveNSetClip(Canvas canvas, int transX, int transY, int width, int height, Paint paint){
    	// Saves the canvas, then narrows the current clip; restoreSetClip brings the saved clip back.
    	canvas.save();
    	canvas.clipRect(transX, transY, transX + width, transY + height);
    }

    public static void restoreSetClip(Canvas canvas) {
    	canvas.restore();
    }

    /**
     * Scales every element in place by the same percentage.
     */
    public static void portArray(int[] array, int portVal) {
		for (int i = 0; i < array.length; i++) {
			array[i] = Util.getScaleValue(array[i], portVal);
		}
	}

	/**
	 * Adds or subtracts factor percent of value with integer division: 200 with 10 gives 220, and
	 * 200 with -10 gives 180. For a negative factor the amount comes from the absolute value, so
	 * -200 with -10 gives -220.
	 */
	public static int getScaleValue(int value, int factor) {
		if (factor < 0) {
			factor = Math.abs(factor);
			value = value - ((Math.abs(value) * factor) / 100);
		} else {
			value += ((value * factor) / 100);
		}
		return value;
	}
	
	/**
	 * Same percentage rule on floats, rounded up: 10.5 with 10 gives 11.55, then 12.
	 */
	public static int getScaleFloatValue(float value, float factor) {
		if (factor < 0) {
			factor = Math.abs(factor);
			value = value - ((Math.abs(value) * factor) / 100);
		} else {
			value += ((value * factor) / 100);
		}
		return (int)Math.ceil(value);
	}
	
    /**
     * Both strings must be non-null; toLowerCase uses the default locale.
     */
    public static boolean equalsIgnoreCase(String str1, String str2) {
        return str1.toLowerCase().equals(str2.toLowerCase());
    }
    /**
     * The direction tests swap the same action and key pairs by orientation: action 4 or key 8
     * means left in landscape but down in portrait.
     */
    public static boolean isLeftPressed(int key, int action) {
    	if(isPortraitMode) {
    		if(action == 3 || key == 7) {
    			return true;
    		}
    	} else {
    		if(action == 4 || key == 8) {
    			return true;
    		}
    	}
		return false;
	}
    public static boolean isRightPressed(int key, int action) {
    	if(isPortraitMode) {
    		if(action == 5 || key == 9) {
    			return true;
    		}
    	} else {
    		if(action == 6 || key == 10) {
    			return true;
    		}
    	}
		return false;
	}
    public static boolean isDownPressed(int key, int action) {
    	if(isPortraitMode) {
    		if(action == 4 || key == 8) {
    			return true;
    		}
    	} else {
    		if(action == 5 || key == 9) {
    			return true;
    		}
    	}
		return false;
	}
    public static boolean isUpPressed(int key, int action) {
    	if(isPortraitMode) {
    		if(action == 6 || key == 10) {
    			return true;
    		}
    	} else {
    		if(action == 3 || key == 7) {
    			return true;
    		}
    	}
		return false;
	}
    /**
     * Edges are inclusive, so a rectangle at x 0 with width 10 accepts px 10.
     */
    static public boolean isInRect(int rectX, int rectY, int rectW, int rectH, int px, int py) {
        return px >= rectX && px <= rectX + rectW && py >= rectY && py <= rectY + rectH;
    }
    
    /**
     * Edges are inclusive, so rectangles that only touch count as colliding.
     */
    public static boolean isRectCollision(int rec1_x, int rec1_y, int rec1_w, int rec1_h, int rec2_x, int rec2_y, int rec2_w, int rec2_h) {
        if (rec1_x <= rec2_x + rec2_w && rec1_x + rec1_w >= rec2_x && rec1_y <= rec2_y + rec2_h && rec1_y + rec1_h >= rec2_y) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Compares squared distances, so no square root is needed; a point exactly on the circle is
     * outside.
     */
    public static boolean isPointInCircle(int px, int py, int radius, int cx, int cy) {

        return (px - cx) * (px - cx) + (py - cy) * (py - cy) < (radius * radius);

    }
    /**
     * The result depends on the approximation used by Utility.approx_distance, and circles whose
     * distance equals the summed radii do not collide.
     */
    public static boolean isCircleToCircleCollision(int ball1X, int ball1Y, int ball1Radius,
            int ball2X, int ball2Y, int ball2Radius) {
        int distance = Utility.approx_distance(ball1X - ball2X, ball1Y - ball2Y);
        return distance < (ball1Radius + ball2Radius);
    }
	public static void updateRecord(String table, byte[] recordData) {
	}
	
	public static byte[] getRmsData(String table) {
		return null;

	}
	
	public static boolean isLeftSoftkeyPressed(int keycode, int action) {
		return keycode == 1;
    }
    
    public static boolean isRightSoftkeyPressed(int key_code, int action) {
		return key_code == 2;
	}
    
    /**
     * True for action 0 or key code 11, 12 or KEY_5_G.
     */
    public static boolean isFirePressed(int key_code, int action) {
        if(action == 0 || key_code == 12 || key_code == 11 || key_code == KEY_5_G) {
            return true;
        } else {
            return false;
        }
    }
    

    /**
     * Steps one frame toward the target around a ring of frameCount frames, taking the shorter way
     * and wrapping. With 8 frames, 1 toward 6 goes 0, 7, 6. A tie such as 5 toward 1 steps
     * forward.
     */
    public static int getNextFrame(int currentFrame, int targetFrame, int frameCount){
    	if(currentFrame == targetFrame)
    		return currentFrame;
    	// Steps backward when the target is below by less than half the ring, or above by at least
    	// half (frameCount>>1). With 8 frames, 6 toward 1 is 5 below, which is not less than 4, so
    	// it steps forward: 7, 0, 1.
    	if((currentFrame > targetFrame && currentFrame-targetFrame < (frameCount>>1)) || (currentFrame <= targetFrame && (currentFrame >= targetFrame || (targetFrame-currentFrame) >= (frameCount>>1))))
    		currentFrame--;
    	else
    		currentFrame++;
    	// Wraps a step below 0 to the last frame, and a step past the last frame back to 0.
    	if(currentFrame<0)
    		currentFrame+=frameCount;
    	
    	if(currentFrame >= frameCount)
    		return (currentFrame - frameCount);
    	return currentFrame;
    }


}
