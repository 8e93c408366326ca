/*
 * Holds a view position and size, with the size taken from the screen constants at construction.
 * Background writes the X and Y offsets each frame, and paintPlayerGate subtracts getCamX from
 * world X to place the gates on screen.
 */
package com.garlevel.zombivsbaseball.view.camera;

import com.garlevel.zombivsbaseball.Utility.Constants;

public class Camera {

	public int cameraY = 0;

	public int cameraX = 0;


	public int cameraHeight;
	
	public int cameraWidth;

	public Camera() {
		cameraHeight = Constants.SCREEN_HEIGHT;
		cameraWidth = Constants.SCREEN_WIDTH;
	};

	public int getCamX() {
		return cameraX;
	}

	/**
	 * Returns 0 whatever setCameraY has stored.
	 */
	public int getCamY() {
		return 0;
	}

	public int getCamHeight() {
		return cameraHeight;
	}

	public int getCamWidth() {
		return cameraWidth;
	}

	public void setCameraX(int cameraX) {
		this.cameraX = cameraX;
	}

	public void setCameraY(int cameraY) {
		this.cameraY = cameraY;
	} 

}
