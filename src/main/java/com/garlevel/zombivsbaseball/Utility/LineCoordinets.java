/*
 * setLineParameters must run before the first UpdateLinePixels. Each update then adds step to the
 * distance travelled and places the point at that fraction of the rounded line length.
 */
package com.garlevel.zombivsbaseball.Utility;

/**
 * Walks a straight line from (x1, y1) to (x2, y2) a given number of pixels per update and sets
 * lineOver on arrival, where the position stays.
 */
public class LineCoordinets {

	public boolean lineOver;

	private int startX, startY, endX, endY;
	private int length, travelled;
	private int iCurrentPixelX, iCurrentPixelY;

	/**
	 * Starts a new line at (x1, y1); the same object may be started again.
	 */
	public void setLineParameters(int x1, int y1, int x2, int y2) {
		startX = x1;
		startY = y1;
		endX = x2;
		endY = y2;
		length = (int) Math.round(Math.hypot(x2 - x1, y2 - y1));
		travelled = 0;
		iCurrentPixelX = x1;
		iCurrentPixelY = y1;
		lineOver = false;
	}

	public void UpdateLinePixels(int step) {
		if (lineOver) {
			return;
		}
		travelled += step;
		// A zero-length line finishes on the first update with a step of 0 or more, because
		// travelled >= 0 holds at once.
		if (travelled >= length) {
			iCurrentPixelX = endX;
			iCurrentPixelY = endY;
			lineOver = true;
			return;
		}
		// The long cast keeps delta times travelled from overflowing int. From (0,0) to (30,40)
		// the length is 50; after 20 pixels, x = 30*20/50 = 12 and y = 40*20/50 = 16.
		iCurrentPixelX = startX + (int) ((long) (endX - startX) * travelled / length);
		iCurrentPixelY = startY + (int) ((long) (endY - startY) * travelled / length);
	}

	public int getiCurrentPixelX() {
		return iCurrentPixelX;
	}

	public int getiCurrentPixelY() {
		return iCurrentPixelY;
	}
}
