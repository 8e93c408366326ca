/*
 * Keeps its own view offset, viewX, which each press seeds from the camera and each drag step
 * moves, clamped to 0..contentWidth - viewWidth. speed is the last step in pixels and is positive
 * when the finger moves left. update keeps three quarters of it each frame, so a release at 20
 * glides 15, 11, 8, 6, 4, 3, 2, 1 and then stops, because integer division reaches 0.
 */
package com.garlevel.utility;

import com.garlevel.zombivsbaseball.Utility.Constants;

/**
 * Lets a horizontal drag pan the level map. The background eases its view until the cursor tile
 * (Constants.CURSOR_CURRENT_COL_TILE) is on screen, so during a drag this points the cursor at
 * the tile on the leading edge of the wanted view. After release the last drag move carries on and
 * dies away over a few frames. The cursor is written only while a drag or that glide lasts.
 */
public class SmoothScroller {

	private final int viewWidth;
	private final int contentWidth;

	private boolean dragging;
	private int lastX;
	private int viewX;
	private int speed;

	public SmoothScroller(int viewWidth, int contentWidth) {
		this.viewWidth = viewWidth;
		this.contentWidth = contentWidth;
	}

	/**
	 * Called once per frame: continues the glide after a release.
	 */
	public void update() {
		if (!dragging && speed != 0) {
			speed = speed * 3 / 4;
			scrollBy(speed);
		}
	}

	public void pointerPressed(int x, int y) {
		dragging = true;
		lastX = x;
		// A new press cancels any glide still running.
		speed = 0;
		viewX = Constants.CAMERA.getCamX();
	}

	public void pointerDragged(int x, int y) {
		if (!dragging) {
			// A drag with no press before it starts one at this point and moves nothing yet.
			pointerPressed(x, y);
			return;
		}
		speed = lastX - x;
		lastX = x;
		scrollBy(speed);
	}

	public void pointerReleased(int x, int y) {
		dragging = false;
	}

	private void scrollBy(int dx) {
		viewX += dx;
		viewX = Math.max(0, Math.min(viewX, contentWidth - viewWidth));
		// A zero step writes no cursor, so a glide that has died away leaves the cursor where it
		// was.
		if (dx == 0 || Constants.TILE_WIDTH <= 0) {
			return;
		}
		// Moving right picks the tile at the right edge, moving left the tile at the left edge:
		// with tiles 60 wide, viewX 400 and width 800 give 1200 / 60 - 1 = column 19.
		int col = dx > 0 ? (viewX + viewWidth) / Constants.TILE_WIDTH - 1 : viewX / Constants.TILE_WIDTH;
		Constants.CURSOR_CURRENT_COL_TILE = Math.max(0, Math.min(col, contentWidth / Constants.TILE_WIDTH - 1));
	}
}
