/*
 * Scrolls and draws a level's background image and the two base gates. updateMap turns the shared
 * cursor tile in Constants into a view origin (mapStartX, mapStartY): it eases horizontally and
 * snaps vertically, then copies the result into Constants.CAMERA. bgPaint calls updateMap before
 * drawing, so each paint advances the scroll by one step. It then draws the level bitmap shifted
 * by the origin and dims it in overlay states. paintPlayerGate reads the same camera to place gate
 * frames whose damage stage follows base health. Pointer events go to a SmoothScroller built in
 * the constructor, which needs the engine's level creator and the current level id to be ready.
 */
package com.garlevel.zombivsbaseball.view.popup;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.utility.SmoothScroller;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.controller.BaseFallingParticale;
import com.garlevel.zombivsbaseball.help.HelpText;
import com.garlevel.zombivsbaseball.level.LevelCreator;

public class Background {

	/**
	 * Field initializers run before this body, so gateRect already exists and the gate defaults below
	 * are overwritten here.
	 */
	public Background() {
		// Gate positions come from collision rects 10 and 11 of frame 0, with Y taken as gateRect[1] +
		// gateRect[3].
		ZombiEngine.getInstace().getgTantraBackground().getCollisionRect(0,
				gateRect, Constants.FRAME_ID_BACKGROUND_PLAYER_GATE_X);
		gatePlayeX = gateRect[0];
		gatePlayeY = gateRect[1] + gateRect[3];
		ZombiEngine.getInstace().getgTantraBackground().getCollisionRect(0,
				gateRect, Constants.FRAME_ID_BACKGROUND_ZOMBIE_GATE_X);
		gateZombieX = gateRect[0];
		gateZombieY = gateRect[1] + gateRect[3];
		// The scroller is sized from the screen width and the current level's bitmap width when
		// the object is built, so a later level change keeps the old width.
		smooth_scroll= new SmoothScroller(Constants.SCREEN_WIDTH, ZombiEngine.getInstace().getLevelCreator().getLevelBg(Constants.USER_CURRENT_LEVEL_ID).getWidth());
		
	}
	public int mapStartX = 0;
	public int mapStartY = 0;

	/**
	 * Scratch buffer that each getCollisionRect call refills; after the constructor it still holds
	 * the zombie gate rect.
	 */
	public int[] gateRect = new int[4];
	private int gatePlayeX = 0;
	/**
	 * These gate defaults are replaced in the constructor. The Y values are offsets from the
	 * screen bottom, because paintPlayerGate draws at SCREEN_HEIGHT + gateY.
	 */
	private int gatePlayeY = -210;
	private int gateZombieX = 1745;
	private int gateZombieY = -415;

	/**
	 * Also zeroes the shared cursor tile, so with a view wider than one tile the next updateMap
	 * stays at X 0, reports the map still and sets the player-base pan flag.
	 */
	public void resetMap() {
		mapStartX = 0;
		mapStartY = 0;
		cursorX = 0;
		cursorY = 0;
		lastMapStartX = 0;
		isMapStill = false;
		cameraMoveRight = false;
		resultToMovingToPlayerBase = false;
		Constants.CURSOR_CURRENT_COL_TILE = 0;
		Constants.CURSOR_CURRENT_ROW_TILE = 0;

	}

	public void updateMap() {
		smooth_scroll.update();
		// Converts the cursor tile to world pixels; the view follows this point, not the scroller.
		cursorX = Constants.CURSOR_CURRENT_COL_TILE * Constants.TILE_WIDTH;
		cursorY = Constants.CURSOR_CURRENT_ROW_TILE * Constants.TILE_HEIGHT;

		// Holds the pre-move X so isMapStill can report whether this frame scrolled horizontally.
		lastMapStartX = mapStartX;
		// A cursor more than half a tile left of the view moves it by an eighth of a tile per
		// call; closer than that, it snaps. With a 64-pixel tile and a gap of 40, the view steps 8
		// to a gap of 32, then snaps.
		if (cursorX < mapStartX) {
			if ((mapStartX - cursorX) > (Constants.TILE_WIDTH >> 1)) {
				mapStartX -= Constants.TILE_WIDTH >> 3;
			} else {
				mapStartX = cursorX;
			}
			cameraMoveRight = false;
		} else if ((cursorX + Constants.TILE_WIDTH) > (mapStartX + Constants.SCREEN_WIDTH)) {

			// The right-hand threshold is an eighth of a tile, not half. cameraMoveRight is set
			// only on the final snap and is cleared only by a leftward move or resetMap, so it
			// stays true while the cursor rests in view.
			if ((cursorX+ Constants.TILE_WIDTH - (mapStartX+ Constants.SCREEN_WIDTH)) > (Constants.TILE_WIDTH >> 3)) {
				
				mapStartX += Constants.TILE_WIDTH >> 3;
			} else {
				
				// Lines up the cursor tile's right edge with the screen's right edge.
				mapStartX = (cursorX + Constants.TILE_WIDTH) - Constants.SCREEN_WIDTH;
				 cameraMoveRight=true;
			}
		}

		// Vertical tracking has no easing: the view jumps straight to keep the cursor row visible.
		if (cursorY < mapStartY) {

			mapStartY = cursorY;
		} else if ((cursorY + Constants.TILE_HEIGHT) > (mapStartY + Constants.SCREEN_HEIGHT)) {

			mapStartY = (cursorY + Constants.TILE_HEIGHT) - Constants.SCREEN_HEIGHT;
		}
		// Compares only horizontal movement; a vertical jump alone still counts as still.
		if(lastMapStartX==mapStartX){
			isMapStill=true;
		}else{
			isMapStill=false;
		}
		// The player-base pan counts as finished whenever the view sits at the left edge,
		// including right after resetMap.
		if(mapStartX==0){
			resultToMovingToPlayerBase=true;
		}else{
			resultToMovingToPlayerBase=false;
		}
			
		// Publishes the origin to the shared camera that gate and other world drawing subtract
		// from world X.
		Constants.CAMERA.setCameraX(mapStartX);
		Constants.CAMERA.setCameraY(mapStartY);

	}

	public void autoUpdateMap() {

	}

	public void setMapStartX(int mapStartX) {
		this.mapStartX = mapStartX;
	}

	public int getMapStartX() {
		return mapStartX;
	}

	public void setMapStartY(int mapStartY) {
		this.mapStartY = mapStartY;
	}

	public int cursorX = 0;
	public int cursorY = 0;
	int lastMapStartX = 0;
	public boolean isMapStill = false;
	SmoothScroller smooth_scroll;

	public void keyPressedBackground(int keyCode, int gamekey) {

	}

	protected void keyReleasedBackground(int keyCode) {

	}

	public boolean isPanningTowardsPlayerBaseOver() {

		return resultToMovingToPlayerBase;
	}

	public boolean isPanningTowardsZombiesBaseOver() {
		return cameraMoveRight;
	}

	public void setMapParameter(int value) {

	}

	public void bgPaint(Canvas canvas, Paint paint) {
		// Scrolling runs here, so it advances once per paint, not on a separate update tick.
		updateMap();
		Paint paint2 = new Paint();
		paint2.setColor(0xff898758);

		RectF rectF = new RectF(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		// The solid fill shows anywhere the level bitmap does not cover the screen.
		canvas.drawRect(rectF, paint2);

		canvas.save();
		canvas.clipRect(rectF);

		// getExtraY bottom-aligns the bitmap, and the clip keeps it inside the screen rect.
		GraphicsUtil.drawBitmap(canvas, ZombiEngine.getInstace().getLevelCreator().getLevelBg(Constants.USER_CURRENT_LEVEL_ID), 0 - mapStartX, getExtraY(), 0);
		canvas.restore();
		// Dim the background while an overlay state is shown
		if ((ZombiEngine.getEngnieState() == Constants.INGAME_HELP
				&& HelpText.getInstance().getHelpType() != 9)
				|| (ZombiCanvas.getCanvasState() == Constants.INGAME_ADD_INVENTORY
				|| ZombiEngine.getEngnieState() == Constants.INGAME_ADD_INVENTORY
				|| ZombiEngine.getEngnieState() == Constants.INGAME_GAME_OVER
				|| ZombiEngine.getEngnieState() == Constants.INGAME_LEVEL_COMPLETE
				|| ZombiEngine.getEngnieState() == Constants.INGAME_PAUSE_MENU) ) {

			// Created once and reused. A new Paint is black, so this gives a translucent black
			// veil with alpha 100 of 255.
			if (bgImagePaint == null) {
				bgImagePaint = new Paint();
				bgImagePaint.setAlpha(100);
			}
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, bgImagePaint);
		} 

	}

	public int getMapStartY() {

		return mapStartY;
	}

	/**
	 * With a 480 screen and a 600 background this is -120, so a background BG_HEIGHT tall ends
	 * exactly at the screen bottom.
	 */
	public int getExtraY() {
		return Constants.SCREEN_HEIGHT - Constants.BG_HEIGHT;
	}

	private Paint bgImagePaint;

	public void updateBackground() {

	}

	

	boolean resultToMovingToPlayerBase=false;
	public boolean cameraMoveRight=false;

	public void handledPointerRelased(int x, int y) {
		smooth_scroll.pointerReleased(x, y);

	}

	public void handledPointerDragged(int x, int y) {
		smooth_scroll.pointerDragged(x, y);

	}

	public void handledPointerPressed(int x, int y) {
		smooth_scroll.pointerPressed(x, y);
	}
	public int getGatePlayeY() {
		return gatePlayeY;
	}
	public int getGateZombieX() {
		return gateZombieX;
	}

	public void paintPlayerGate(Canvas canvas, Paint paint) {
		// The health percentage is worked out in long before dividing, so the multiply by 100
		// cannot overflow int. For health 19 of a life of 50: 1900/50 = 38, which is below 40 but
		// at least 10, so stage 3 is drawn.
		if (((ZombiEngine.PLAYER_BASE_HELTH * 100L) / LevelCreator.playerBaseLife[Constants.USER_CURRENT_LEVEL_ID]) >= 70) {
			// World X becomes screen X by subtracting the camera X; Y adds the bottom-relative
			// gate offset to the screen height.
			ZombiEngine.getInstace().getGate().DrawFrame(canvas, Constants.FRAME_ID_GATE_PLAYER_1, gatePlayeX - Constants.CAMERA.getCamX(), Constants.SCREEN_HEIGHT + gatePlayeY, 0);
		} else if (((ZombiEngine.PLAYER_BASE_HELTH * 100L) / LevelCreator.playerBaseLife[Constants.USER_CURRENT_LEVEL_ID]) >= 40) {
			ZombiEngine.getInstace().getGate().DrawFrame(canvas, Constants.FRAME_ID_GATE_PLAYER_2, gatePlayeX - Constants.CAMERA.getCamX(), Constants.SCREEN_HEIGHT + gatePlayeY, 0);
		} else if (((ZombiEngine.PLAYER_BASE_HELTH * 100L) / LevelCreator.playerBaseLife[Constants.USER_CURRENT_LEVEL_ID]) >= 10) {
			ZombiEngine.getInstace().getGate().DrawFrame(canvas, Constants.FRAME_ID_GATE_PLAYER_3, gatePlayeX - Constants.CAMERA.getCamX(), Constants.SCREEN_HEIGHT + gatePlayeY, 0);
		} else {
			ZombiEngine.getInstace().getGate().DrawFrame(canvas, Constants.FRAME_ID_GATE_PLAYER_4, gatePlayeX - Constants.CAMERA.getCamX(), Constants.SCREEN_HEIGHT + gatePlayeY, 0);
		}
		// The zombie gate uses the same 70/40/10 percent stages against the zombie base's life for
		// this level.
		if (((ZombiEngine.ZOMBIES_BASE_HELTH * 100L) / LevelCreator.zombieBaseLife[Constants.USER_CURRENT_LEVEL_ID]) >= 70) {
			ZombiEngine.getInstace().getGate().DrawFrame(canvas, Constants.FRAME_ID_GATE_ZOMBIE_1, gateZombieX - Constants.CAMERA.getCamX(), Constants.SCREEN_HEIGHT + gateZombieY, 0);
		} else if (((ZombiEngine.ZOMBIES_BASE_HELTH * 100L) / LevelCreator.zombieBaseLife[Constants.USER_CURRENT_LEVEL_ID]) >= 40) {
			ZombiEngine.getInstace().getGate().DrawFrame(canvas, Constants.FRAME_ID_GATE_ZOMBIE_2, gateZombieX - Constants.CAMERA.getCamX(), Constants.SCREEN_HEIGHT + gateZombieY, 0);
		} else if (((ZombiEngine.ZOMBIES_BASE_HELTH * 100L) / LevelCreator.zombieBaseLife[Constants.USER_CURRENT_LEVEL_ID]) >= 10) {
			ZombiEngine.getInstace().getGate().DrawFrame(canvas, Constants.FRAME_ID_GATE_ZOMBIE_3, gateZombieX - Constants.CAMERA.getCamX(), Constants.SCREEN_HEIGHT + gateZombieY, 0);
		} else {
			ZombiEngine.getInstace().getGate().DrawFrame(canvas, Constants.FRAME_ID_GATE_ZOMBIE_4, gateZombieX - Constants.CAMERA.getCamX(), Constants.SCREEN_HEIGHT + gateZombieY, 0);
		}
		// Particles are painted after both gates, so they appear on top of them.
		BaseFallingParticale.getInstance().paintFallingParticle(canvas, paint);

	}
}
