/*
 * Drives the level grid (menu control 8) and checks what it draws and how it reacts to taps and
 * swipes. The test first writes ChallengesMenu's static unlock count and medals, then compares
 * single screen pixels with the medal and lock images at positions computed from GallaryScreen's
 * layout constants. It then finishes a level through updateChallange, reopens the grid and starts
 * level 1. Last, it paints a new MenuScreen into its own bitmap and counts the white pixels of its
 * labels. The grid helpers tap and read only the page that is currently shown.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.utility.GlobalStorage;
import com.garlevel.utility.ImageLoadInfo;
import com.garlevel.zombivsbaseball.Menu.ChallengesMenu;
import com.garlevel.zombivsbaseball.Menu.GallaryScreen;
import com.garlevel.zombivsbaseball.Menu.MenuScreen;
import com.garlevel.zombivsbaseball.Utility.Constants;

import com.garlevel.miniframework.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J5: the level grid (menu control 8) shows medals, unlocked and locked boxes; a locked level
 * only moves the highlight; a swipe or a dot changes the page; back and Home return; an unlocked
 * level starts, and picking level 1 keeps Continue on (isContinued 0, not -1). Finishing the
 * highest unlocked level unlocks the next; the menu screen's bars bear their labels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelGridTest {

	/**
	 * Shared by the helpers; it is set at the start of the test.
	 */
	private GameDriver g;

	@Test
	public void gridPagesAndStartsUnlockedLevels() {
		g = new GameDriver();
		g.toMenu();
		// With levels 1 to 3 unlocked and medal values 0 and 2 for levels 1 and 2, the first four
		// boxes must show gold, bronze, unlocked and locked. So medal value 0 draws gold and 2
		// draws bronze.
		ChallengesMenu.MAX_UNLOCKED_LEVELS = 3;
		ChallengesMenu.LEVEL_MEDELS[0] = 0;
		ChallengesMenu.LEVEL_MEDELS[1] = 2;
		openGrid();
		g.frames(1);
		assertLook(0, Constants.IMG_MEDAL_GOLD, true);
		assertLook(1, Constants.IMG_MEDAL_BRONZ, true);
		assertLook(2, Constants.IMG_LEVEL_UNLOCKED, false);
		assertLook(3, Constants.IMG_LEVEL_LOCKED, false);

		// Box 4 is level 5, which is past the three unlocked levels, so the canvas stays in grid
		// state 7 and only selectedIndex moves to 4.
		tapBox(4);
		assertEquals(7, ZombiCanvas.getCanvasState());
		selected(4);
		// A 500 px leftward drag followed by ten frames shows the next page, where box 0 is index
		// 9 because a page holds nine boxes.
		g.drag(600, 240, 100, 240);
		g.frames(10);
		tapBox(0);
		selected(9);
		// The tap at (610, 450) selects index 45, which is 5 × 9, the first box of the sixth page.
		g.tap(610, 450);
		g.frames(1);
		selected(45);
		g.back();
		assertEquals(5, ZombiCanvas.getCanvasState());

		// Waits up to 100 frames for the canvas to leave state 5 for state 6 before the grid can
		// be opened again.
		g.framesUntilCanvas(6, 100);
		openGrid();
		// The tap at (40, 440) must return to state 5 just as back did.
		g.tap(40, 440);
		assertEquals(5, ZombiCanvas.getCanvasState());
		g.framesUntilCanvas(6, 100);
		// finishing level 3, the highest unlocked, unlocks level 4 and records level 3's medal
		ChallengesMenu menu = ZombiCanvas.getInstance().getChallengesMenu();
		// Index 2 is level 3, the highest unlocked level. Its medal character in strMedalsType
		// must match getMedalType(2), and the string must keep one character per challenge.
		menu.updateChallange(2);
		assertEquals(menu.gallaryScreen.getMedalType(2), menu.gallaryScreen.strMedalsType.charAt(2));
		assertEquals(GallaryScreen.MAX_CHALLANGES, menu.gallaryScreen.strMedalsType.length());
		openGrid();
		g.frames(1);
		assertLook(3, Constants.IMG_LEVEL_UNLOCKED, false);
		// After reopening, the grid shows the first page, so box 0 is level 1. It starts at once
		// (state 8) with id 0, and "isContinued" is stored as 0.
		tapBox(0);
		assertEquals(8, ZombiCanvas.getCanvasState());
		assertEquals(0, Constants.USER_CURRENT_LEVEL_ID);
		assertEquals(0, GlobalStorage.getInstance().getValue("isContinued"));

		// the menu screen's bars bear their labels (drawn white over the yellow bars)
		MenuScreen screen = new MenuScreen(Constants.FONT_TITLE);
		screen.resetMenuScreen();
		Bitmap b = Bitmap.createBitmap(GameDriver.WIDTH, GameDriver.HEIGHT, Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 30; i++) {
			screen.paintMenuScreen(new Canvas(b), new Paint());
		}
		int[] px = new int[GameDriver.WIDTH * GameDriver.HEIGHT];
		b.getPixels(px, 0, GameDriver.WIDTH, 0, 0, GameDriver.WIDTH, GameDriver.HEIGHT);
		int white = 0;
		for (int p : px) {
			// Only pure opaque white counts. More than 100 such pixels show that the label text
			// was drawn over the bars.
			white += p == 0xFFFFFFFF ? 1 : 0;
		}
		assertTrue(white > 100);
	}

	/**
	 * Taps menu control 8 and requires grid state 7 straight away, with no frame in between.
	 */
	private void openGrid() {
		g.tapControl(Util.findControl(ZombiCanvas.getInstance().getContainerMenu(), 8));
		assertEquals(7, ZombiCanvas.getCanvasState());
	}

	/**
	 * Column is i % 3, so box 4 lies one box width plus HORIZONTAL_PADDING to the right of
	 * LEFT_START_X.
	 */
	private static int boxX(int i) {
		return GallaryScreen.LEFT_START_X + i % 3 * (GallaryScreen.boxImage.getWidth() + GallaryScreen.HORIZONTAL_PADDING);
	}

	/**
	 * Row within the page is i % 9 / 3. For example i 4 gives row 1 and i 9 gives row 0, so the
	 * same position is reused on every page.
	 */
	private static int boxY(int i) {
		return GallaryScreen.TOP_START_Y + i % 9 / 3 * (GallaryScreen.boxImage.getHeight() + GallaryScreen.VERTICAL_PADDING);
	}

	private void tapBox(int i) {
		// Taps 20 px inside the box's top-left corner.
		g.tap(boxX(i) + 20, boxY(i) + 20);
	}

	private void selected(int index) {
		// Reads the grid's selectedIndex directly.
		assertEquals(index, ZombiCanvas.getInstance().getChallengesMenu().gallaryScreen.selectedIndex);
	}

	/** A medal sits at the bottom centre of its box, the lock and unlock icons in its centre. */
	private void assertLook(int i, ImageLoadInfo look, boolean medal) {
		// Sizes come from the expected image. A medal is drawn bottom-aligned and an icon centred
		// in the box, both centred horizontally, e.g. x = boxX + boxWidth / 2 - w / 2.
		int w = look.getWidth(), h = look.getHeight();
		int x = boxX(i) + GallaryScreen.boxImage.getWidth() / 2 - w / 2;
		int y = medal ? boxY(i) + GallaryScreen.boxImage.getHeight() - h : boxY(i) + GallaryScreen.boxImage.getHeight() / 2 - h / 2;
		// Compares one pixel, 6 px in from the image's left edge at half its height, with the same
		// point on screen. Hex strings make the failure readable.
		assertEquals(Integer.toHexString(look.getImage().getPixel(6, h / 2)),
				Integer.toHexString(g.screen.getPixel(x + 6, y + h / 2)));
	}
}
