/*
 * Plain holder with no checks: eventType should be one of the three POINTER constants, and a
 * reused object keeps its old values until each setter is called again.
 */
package com.garlevel.utility;

/**
 * One touch job for the TouchRequestQueue: the view position and which pointer event it is.
 * Objects are pooled by the queue and refilled for later touches.
 */
public class TouchRequestObject {

	public static final int POINTER_PRESSED = 0;
	public static final int POINTER_DRAGGED = 1;
	public static final int POINTER_RELEASED = 2;

	private int x;
	private int y;
	private int eventType;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getEventType() {
		return eventType;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}
}
