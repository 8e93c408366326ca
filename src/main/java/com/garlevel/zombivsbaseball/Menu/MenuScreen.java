/*
 * Draws a text menu as coloured bars with slide animations. Bars slide in from the right edge, one
 * more bar joining each frame. Once an item is chosen, the bars slide off to the left starting
 * from the last one, while the chosen bar is drawn separately and moves upward. Labels come from
 * ZombiCanvas's string table and sizes from the font given to the constructor. resetMenuScreen
 * places the bars and must run before painting; paintMenuScreen both advances the animation and
 * draws. A pointer press highlights a bar, a release chooses it, and setState runs once the first
 * bar has left the screen.
 */
package com.garlevel.zombivsbaseball.Menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;

public class MenuScreen {

	/**
	 * Labels are read from string table entries 105, 138, 139 and 13 when the object is created.
	 * The array length sets the number of bars.
	 */
	private String[] menuString = { 
			
			(String) ZombiCanvas.getInstance().getVector().elementAt(105),
			(String) ZombiCanvas.getInstance().getVector().elementAt(138),
			(String) ZombiCanvas.getInstance().getVector().elementAt(139),
			(String) ZombiCanvas.getInstance().getVector().elementAt(13),
			};

	
	private boolean isSoundOn = true;
	private GFont fontTitle;
	private int barWidth = 0;
	private int barHeight = 0;
	private int selectedBarX = 0, selectedBarY = 0;
	private int[] menuBarStartX;
	private int[] menuBarStartY;
	private int iteamSelectedIndex = -1;
	/**
	 * Pixels each bar moves per frame in both slide animations.
	 */
	private final int menuMoveSpeed = 40;
	private int menuHeight;
	private boolean isIteamSelected = false;
	private int pressedIteam = -1;
	/**
	 * Number of bars that have started sliding in; it grows by one per frame.
	 */
	private int animComongCnt = 0;

	/**
	 * Index of the next bar to join the slide-out, counting down from the last bar.
	 */
	private int outGoingcnt = menuString.length - 1; 

	public MenuScreen(GFont font) {
		this.fontTitle = font;
		menuBarStartX = new int[menuString.length];
		menuBarStartY = new int[menuString.length];
		// Every bar is as wide as " SOUNDOFF " in the title font and one and a quarter font
		// heights tall, so a 16 px font gives a height of 20. menuHeight uses a row pitch of 1.5
		// font heights times the item count: 24 × 4 = 96.
		barWidth = fontTitle.getStringWidth(" SOUNDOFF ");
		barHeight = fontTitle.getFontHeight()
				+ (fontTitle.getFontHeight() >> 2);
		menuHeight = (fontTitle.getFontHeight() + (fontTitle.getFontHeight() >> 1))
				* menuString.length;

	}

	public void resetMenuScreen() {
		animComongCnt = 0;
		outGoingcnt = menuString.length - 1;
		iteamSelectedIndex = -1;
		pressedIteam = -1;
		isIteamSelected = false;
		for (int i = 0; i < menuBarStartX.length; i++) {
			menuBarStartX[i] = Constants.SCREEN_WIDTH;
			// Each row starts one pitch further down from half the screen height minus menuHeight.
			// With a screen height of 320 and a 16 px font the rows sit at 160 − 96 + 24 = 88,
			// then 112, 136 and 160.
			menuBarStartY[i] = ((Constants.SCREEN_HEIGHT >> 1) - menuHeight)
					+ ((fontTitle.getFontHeight() + (fontTitle
							.getFontHeight() >> 1)) * (i + 1));
		}
	}

	public void paintMenuScreen(Canvas canvas, Paint paint) {
		paint.setColor(0xff000000);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, canvas, paint);
		// Slides in until an item is chosen; after that it slides out and raises the chosen bar.
		if (iteamSelectedIndex == -1) {
			updatePaintComingAnim();
		} else {
			updatePaintOutGoingAnim();
			updatePaintUpGoingAnim();
		}

		for (int i = 0; i < menuString.length; i++) {

			String menu = menuString[i];
			fontTitle.setColor(0);
			if (isIteamSelected && pressedIteam == i) {
				paint.setColor(0xffff00ff);

			} else {
				paint.setColor(0xffffff00);
			}
			// The chosen bar is drawn at its own moving position in the highlight colour instead
			// of at its row.
			if (iteamSelectedIndex != i) {
				GraphicsUtil.fillRect(menuBarStartX[i],
						menuBarStartY[i],  barWidth,barHeight, 
						canvas, paint);
				fontTitle.drawString(canvas, menu, menuBarStartX[i] + (barWidth >> 1),
						menuBarStartY[i] + barHeight, 272, paint);
			} else {
				paint.setColor(0xffff00ff);
				GraphicsUtil.fillRect(selectedBarX, selectedBarY,  barWidth,barHeight,
						canvas, paint);
				fontTitle.drawString(canvas, menu, selectedBarX + (barWidth >> 1),
						selectedBarY + barHeight, 272, paint);
			}

		}

	}

	/**
	 * Moves bars 0 to animComongCnt and then breaks, so frame 1 moves bar 0 and frame 2 moves bars
	 * 0 and 1. Within one step of the centred x a bar snaps to it: with a screen width of 480 and
	 * a bar width of 100, that x is 190.
	 */
	private void updatePaintComingAnim() {

		for (int i = 0; i < menuBarStartX.length; i++) {
			if (menuBarStartX[i] > (Constants.SCREEN_WIDTH >> 1) - (barWidth >> 1)
					+ menuMoveSpeed) {
				menuBarStartX[i] -= menuMoveSpeed;
			} else {
				menuBarStartX[i] = (Constants.SCREEN_WIDTH >> 1) - (barWidth >> 1);
			}
			if (animComongCnt == i) {
				animComongCnt++;
				break;
			}
		}

	}

	/**
	 * Runs in reverse order, adding one more bar each frame from the last. Once bar 0 reaches the
	 * off-screen limit, setState is called on that frame and on every later frame.
	 */
	private void updatePaintOutGoingAnim() {
		for (int i = menuBarStartX.length - 1; i >= 0; i--) {
			if (menuBarStartX[i] > -(barWidth + menuMoveSpeed)) {
				menuBarStartX[i] -= menuMoveSpeed;
			} else {
				menuBarStartX[i] = -(barWidth + menuMoveSpeed);
				if (i == 0) {
					setState();
				}
			}

			if (outGoingcnt == i) {
				outGoingcnt--;
				break;
			}

		}
	}

	/**
	 * Raises the chosen bar 30 px per frame until it is at or above two font heights from the top,
	 * then snaps it to one font height.
	 */
	private void updatePaintUpGoingAnim() {
		if (iteamSelectedIndex != -1) {
			if (selectedBarY > (fontTitle.getFontHeight() + fontTitle
					.getFontHeight())) {
				selectedBarY -= 30;
			} else {
				selectedBarY = fontTitle.getFontHeight();
			}
		}
	}

	/**
	 * Any key chooses item 0, starting from that bar's current position.
	 */
	public void keyPreseed(int keyCode, int gameKeyCode) {
		iteamSelectedIndex = 0;
		selectedBarX = menuBarStartX[0];
		selectedBarY = menuBarStartY[0];

	}

	public void pointerPressed(int px, int py) {
		for (int i = 0; i < menuBarStartX.length; i++) {
			if (Util.isInRect(menuBarStartX[i], menuBarStartY[i], 
					barWidth, barHeight, px, py)) {
				isIteamSelected = true;
				pressedIteam = i;
			}
		}

	}

	/**
	 * The chosen item is the last bar under the release point. The press highlight is cleared
	 * whether or not a bar was hit.
	 */
	public void pointerReleased(int px, int py) {
		for (int i = 0; i < menuBarStartX.length; i++) {
			if (Util
					.isInRect(menuBarStartX[i], menuBarStartY[i],
							 barWidth,  barHeight, px, py)) {
				iteamSelectedIndex = i;
				selectedBarX = menuBarStartX[i];
				selectedBarY = menuBarStartY[i];
			}
		}
		isIteamSelected = false;
	}

	private void setState() {
		if (iteamSelectedIndex == 0) {
			ZombiCanvas
					.setCanvasState(Constants.CHELLENGES_MENU_STATE);

		} 
	}

	public int getSelectedBarX() {
		return selectedBarX;
	}

	public int getSelectedBarY() {
		return selectedBarY;
	}
}
