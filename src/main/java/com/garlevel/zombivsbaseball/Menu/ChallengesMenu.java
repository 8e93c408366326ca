/*
 * Runs the level-select screen around a GallaryScreen: it paints a background, a home button and a
 * translucent band behind the gallery, and passes key and pointer input on to the gallery. Picking
 * a level starts it only when its index is below the static MAX_UNLOCKED_LEVELS. That same counter
 * is raised by updateChallange, which also rewrites the finished level's medal character in the
 * gallery's strMedalsType buffer. loadchallagesScreen and clearLevelsScreen load and unload the
 * gallery's images.
 */
package com.garlevel.zombivsbaseball.Menu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.baseballvszombies.ZombiMidlet;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;

public class ChallengesMenu {
	
	public static int[] LEVEL_MEDELS = { 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,
			3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,
			3,3,3,3,3 };

	private static final String RMS_MEDAL_TYPE = "medaltype";
	public static int MAX_UNLOCKED_LEVELS = 1;

	private static final String RMS_CHALLANGE = "challange";
	int total_Screen_Id;
	int screen_Id = 0;
	private GFont gfont;
	private String title;

	private int y;
	public static int MAIN_MENU_START_Y = 0;

	int boxHeight;

	public GallaryScreen gallaryScreen;

	public ChallengesMenu(String selectecUrl, String wishListUrl, String title) {

		gfont = Constants.FONT_TEXT;
		// gfont refers to the shared Constants.FONT_TEXT object, so this colour change affects
		// every other user of that font.
		gfont.setColor(1);
		this.title = title;
		// The box block is four and a half box heights tall; a 40px box gives 160 + 20 = 180.
		boxHeight = (Constants.IMG_LEVEL_BOX.getHeight() << 2)
				+ (Constants.IMG_LEVEL_BOX.getHeight() >> 1);
		// Centres that block vertically; a 480px screen with a 180px block gives 240 - 90 = 150.
		MAIN_MENU_START_Y = (Constants.SCREEN_HEIGHT >> 1) - (boxHeight >> 1);

		gallaryScreen = new GallaryScreen(Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT);

	}

	public void reset() {

		gallaryScreen.reset();

	}

	public void updateChallange(int levID) {

		// Unlocks the next level only when the level just finished is the highest unlocked one;
		// with MAX_UNLOCKED_LEVELS = 1 and levID = 0 it becomes 2, while replaying an earlier
		// level changes nothing.
		if (levID == MAX_UNLOCKED_LEVELS - 1) {
			MAX_UNLOCKED_LEVELS = levID + 2;
		}

		if (levID <= MAX_UNLOCKED_LEVELS) {
			// Inserting the new medal type at levID pushes the old entry to levID + 1, and the
			// deletion below removes it, replacing the entry in place.
			gallaryScreen.strMedalsType.insert(levID,
					gallaryScreen.getMedalType(levID));
			gallaryScreen.strMedalsType.deleteCharAt(levID + 1);
			gallaryScreen.selectedIndex = levID;
		}
	}

	public void setGMenufont(GFont Font) {
		this.gfont = Font;
	}

	public void loadchallagesScreen() {
		gallaryScreen.loadRequiredImages();
	}

	public void clearLevelsScreen() {
		gallaryScreen.unload();
	}

	public void listenMenu(int selectedIndex) {

	}

	public void listenSoftKeys(int softKeyID) {

		if (softKeyID == Constants.KEY_SOFT_LEFT) {
			// back to the main menu
			ZombiCanvas.setCanvasState(Constants.MENU_LOADING_STATE);
		}

		else if (softKeyID == Constants.KEY_SOFT_RIGHT) {
			// The right soft key and fire both end up here and try to start the highlighted level.
			levelSelected(gallaryScreen.selectedIndex);
		}
	}

	public void itemClicked(int selectedIndex) {
	}


	public void paintChallenges(Canvas canvas, Paint paint) {

		// The save here is paired with the restore after the gallery is painted, so the clip is
		// undone for later drawing.
		canvas.save();
		Rect clipRectangle = new Rect(0, 0, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT);
		canvas.clipRect(clipRectangle);

		GraphicsUtil.drawBitmap(canvas, Constants.CHALLENGES_IMAGE.getImage(),
				0L, 0, 0);

		Constants.FONT_TEXT.setColor(0);
		paint.reset();
		// The button background is inset from the left and bottom edges by an eighth of its width.
		int x=Constants.MENU_IMAGE_BTN_BG.getWidth()>>3;
		int y=Constants.SCREEN_HEIGHT-(Constants.MENU_IMAGE_BTN_BG.getHeight()+(Constants.MENU_IMAGE_BTN_BG.getWidth()>>3));
		
		GraphicsUtil.drawBitmap(canvas, Constants.MENU_IMAGE_BTN_BG.getImage(),
				x, y, 0, paint);
		// Centres the home icon on the button background.
		GraphicsUtil.drawBitmap(canvas, Constants.MENU_IMAGE_HOME.getImage(),
				x+(Constants.MENU_IMAGE_BTN_BG.getWidth()>>1)-(Constants.MENU_IMAGE_HOME.getWidth()>>1), y+(Constants.MENU_IMAGE_BTN_BG.getHeight()>>1)-(Constants.MENU_IMAGE_HOME.getHeight()>>1), 0, paint);
		Constants.FONT_TEXT.setColor(1);
		
Paint cpaint = new Paint();
// An alpha of 175 makes the band behind the gallery partly see-through.
cpaint.setAlpha(175);
	GraphicsUtil.fillRect(0.0F, GallaryScreen.TOP_START_Y
				- GallaryScreen.VERTICAL_PADDING, Constants.SCREEN_WIDTH,GallaryScreen.TOP_START_Y
				+ GallaryScreen.VERTICAL_PADDING * 2
				+ (GallaryScreen.boxImage.getHeight() + GallaryScreen.VERTICAL_PADDING) * 2, canvas, cpaint);
		
		gallaryScreen.paint(canvas, paint);
		canvas.restore();
	}

	public void keyPressed(int keyCode, int keyAction) {


		if (Util.isLeftSoftkeyPressed(keyCode, keyAction)) {
			listenSoftKeys(Constants.KEY_SOFT_LEFT);

		} else if (Util.isRightSoftkeyPressed(keyCode, keyAction) || Util.isFirePressed(keyCode, keyAction)) {
			listenSoftKeys(Constants.KEY_SOFT_RIGHT);
		} else {
			// Any key that is not a soft key or fire moves the gallery selection.
			gallaryScreen.keyPressed(keyCode, keyAction);
		}

	}

	public void pointerPressed(int pointerPressedX, int pointerPressedY) {

		gallaryScreen.pointerPressed(pointerPressedX, pointerPressedY);
	}

	public void pointerDragged(int pointerDraggedX, int pointerDraggedY) {
		gallaryScreen.pointerDragged(pointerDraggedX, pointerDraggedY);
	}

	public void pointerReleased(int pointerPressedX, int pointerPressedY) {

		// The home hit area is wider and taller than the drawn button: twice its width and one and
		// a half of its heights, at the bottom left. The gallery below still receives the release
		// either way.
		if (Util.isInRect(0,Constants.SCREEN_HEIGHT-(Constants.MENU_IMAGE_BTN_BG.getHeight()+(Constants.MENU_IMAGE_BTN_BG.getHeight()>>1)), Constants.MENU_IMAGE_BTN_BG.getWidth()*2, Constants.MENU_IMAGE_BTN_BG.getHeight()+(Constants.MENU_IMAGE_BTN_BG.getHeight()>>1), pointerPressedX, pointerPressedY)){
			listenSoftKeys(Constants.KEY_SOFT_LEFT);
		}
		
		
		gallaryScreen.pointerReleased(pointerPressedX, pointerPressedY);
		
	}

	public void levelSelected(int selectedIndex) {

		// Indexes at or above MAX_UNLOCKED_LEVELS are ignored with no feedback.
		if (selectedIndex < MAX_UNLOCKED_LEVELS) {

			Constants.USER_CURRENT_LEVEL_ID = selectedIndex;
			// Loading counters are reset and progress is saved before the state switch, so game
			// loading starts from zero.
			ZombiEngine.getInstace().setLoadingCounter(0);
			ZombiEngine.getInstace().setCounterEngineLoading(0);
			ZombiCanvas.continuedLevel = Constants.USER_CURRENT_LEVEL_ID;
			

			ZombiCanvas.isPlayed = true;
			ZombiMidlet.getInsatnce().saveRMS();
			ZombiCanvas.setCanvasState(Constants.GAME_LOADING_STATE);
		}
		

	}

	
}
