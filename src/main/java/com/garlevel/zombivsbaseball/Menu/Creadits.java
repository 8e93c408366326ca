/*
 * Lazily creates a single credits screen that paints the menu background, a scrolling text box
 * holding the credits and a "Home" label at the bottom left. Fire or the left soft key returns to
 * the menu state. A tap on the label area is passed through the same key handler, and other
 * presses and drags scroll the ScrollableBox.
 */
package com.garlevel.zombivsbaseball.Menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;

public class Creadits {

	private static Creadits instance;
	private int pointerPressedX, pointerPressedY, pointerReleasedX,
			pointerReleasedY;
	private int DRAGG_DIFF = 5;

	private String creadits = "Baseball Vs Zombies \n Version 1.0 ~ 2013 \n Example Games Studio\n www.studio.example \n info@studio.example \n\n PROGRAMMER \n Alex Morgan \n\n ART DIRECTOR \n Jamie Rivera.\n\n ARTIST \n Sam Taylor \n \n QUALITY ASSUR.\n Chris Doe \n\n C.T.O. \n Pat Reed \n\n LEVEL DESIGNER\n Robin Grey  \n\n SOUND DESIGNER \n Example Audio Co.";

	private int splashY = -Constants.SPLASH_IMAGE.getImage().getHeight();
	private int creaditHeight = Constants.SCREEN_HEIGHT;
	/**
	 * The box is three quarters of the screen width; a 480px screen gives 360.
	 */
	private int creaditWidth = Constants.SCREEN_WIDTH
			- (Constants.SCREEN_WIDTH >> 2);

	/**
	 * Centres the box horizontally; with 480 and 360 this is 240 - 180 = 60.
	 */
	private int creaditStartX = (Constants.SCREEN_WIDTH >> 1)
			- (creaditWidth >> 1);

	/**
	 * Because creaditHeight equals SCREEN_HEIGHT, both halves match and this is always 0.
	 */
	private int creaditStartY = (Constants.SCREEN_HEIGHT >> 1)
			- (creaditHeight >> 1);

	private ScrollableBox scrollableBox;

	private Creadits() {
		scrollableBox = new ScrollableBox(creadits, Constants.FONT_TITLE,
				creaditWidth, creaditHeight,
				Constants.IMG_CHALLENGE_ARROW.getImage(), 272);
		scrollableBox.setHeight(creaditHeight);
	}

	/**
	 * Builds the instance on the first call and returns that same one afterwards.
	 */
	public static Creadits getIntance() {
		if (instance == null) {
			instance = new Creadits();
		}
		return instance;
	}

	public void paintCreadits(Canvas canvas, Paint paint) {
		paint.setColor(0xFF000000);
		GraphicsUtil.drawBitmap(canvas, Constants.MENU_IMAGE.getImage(),0L,0, 0);
		scrollableBox.paint(canvas, creaditStartX, creaditStartY, paint);
		Constants.FONT_TITLE.drawString(canvas, "Home", 0, Constants.SCREEN_HEIGHT
				- Constants.FONT_TITLE.getFontHeight() * 2, 0, paint);
	}

	public void keyHandledMenu(int keyCode, int keyAction) {
		if(Util.isFirePressed(keyCode, keyAction) || Util
						.isLeftSoftkeyPressed(keyCode, keyAction)){
		ZombiCanvas.setCanvasState(Constants.MENU_STATE);

	}
	}

	public void pointerPressedHandledMenu(int pointerPressedX,
			int pointerPressedY) {

		this.pointerPressedX = pointerPressedX;
		this.pointerPressedY = pointerPressedY;

		// The hit area matches where "Home" is drawn: two font heights tall at the bottom, as wide
		// as the string "Homeme".
		if (Util.isInRect(
				0,
				Constants.SCREEN_HEIGHT - Constants.FONT_TITLE.getFontHeight()
						* 2,
				Constants.FONT_TITLE.getStringWidth("Homeme"),
				Constants.FONT_TITLE.getFontHeight() * 2, pointerPressedX,
				pointerPressedY)) {
			// Sends Integer.MIN_VALUE as the key code, so the tap returns to the menu only if Util
			// treats that code as fire or the left soft key.
			keyHandledMenu(Integer.MIN_VALUE, 0);
		} else {

			scrollableBox.pointerPressed(pointerPressedX, pointerPressedY);
		}
	}

	public void pointerDraggedHandledMenu(int pointerDraggedX,
			int pointerDraggedY) {
		scrollableBox.pointerDragged(pointerDraggedX, pointerDraggedY);
	}

	public void pointerReleasedHandledMenu(int pointerReleasedX,
			int pointerReleasedY) {

	}
}
