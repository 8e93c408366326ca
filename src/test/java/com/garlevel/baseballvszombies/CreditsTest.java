/*
 * Uses native graphics so that drawn pixels can be counted and compared. The first test snapshots
 * the menu before opening the credits, counts pure white pixels as a sign that text is drawn, and
 * compares frames to see that the drag scrolled and that the menu comes back unchanged. The second
 * test builds two ScrollableBox objects with the same text, font and arrow, scrolls only one,
 * gives both a height of 300 and compares their drawings.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.zombivsbaseball.Menu.ScrollableBox;

import com.garlevel.miniframework.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J22: the credits (menu control 9) show their text, a drag scrolls it, back is ignored and the
 * Home band returns to a fully drawn main menu. A scrolled box given room for all its text shows it
 * from the top.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreditsTest {

	@Test
	public void creditsShowScrollAndReturn() {
		GameDriver g = new GameDriver();
		g.toMenu();
		g.frames(1);
		// Copied, because every later frame redraws screen in place.
		Bitmap menu = g.screen.copy(Bitmap.Config.ARGB_8888, false);

		g.tapControl(Util.findControl(ZombiCanvas.getInstance().getContainerMenu(), 9));
		g.frames(1);
		assertEquals(4, ZombiCanvas.getCanvasState());
		assertTrue(whitePixels(g.screen) > 2000);
		Bitmap top = g.screen.copy(Bitmap.Config.ARGB_8888, false);
		// An upward drag of 300 pixels; the frame after it must differ from the top view.
		g.drag(400, 400, 400, 100);
		g.frames(1);
		assertFalse(g.screen.sameAs(top));

		g.back();
		assertEquals(4, ZombiCanvas.getCanvasState());
		g.tap(30, 445);
		// A frame is drawn first so the compared picture is the returned menu, not the credits.
		g.frames(1);
		assertEquals(6, ZombiCanvas.getCanvasState());
		assertTrue(g.screen.sameAs(menu));
	}

	/** A box scrolled and then given room for its whole text shows that text from its top, as a new box does. */
	@Test
	public void boxGivenRoomForItsTextShowsItFromTheTop() {
		GFont font = new GFont(GTantra.getFileByteData("metal_mania.GT", RuntimeEnvironment.getApplication()), "", true);
		Bitmap arrow = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		String text = "one\ntwo\nthree\nfour\nfive\nsix";
		ScrollableBox scrolled = new ScrollableBox(text, font, 200, 60, arrow, 0);
		paint(scrolled);
		// Pressed at y 50 and dragged to 20: a 30-pixel upward drag inside a box only 60 high
		// holding six lines.
		scrolled.pointerPressed(10, 50);
		scrolled.pointerDragged(10, 20);
		// The drag's scroll has to be gone after this call for the two drawings to match.
		scrolled.setHeight(300);
		ScrollableBox fresh = new ScrollableBox(text, font, 200, 60, arrow, 0);
		fresh.setHeight(300);
		assertTrue(paint(scrolled).sameAs(paint(fresh)));
	}

	/**
	 * Draws into a fresh, transparent 200x300 bitmap at the origin, which is big enough for the
	 * grown box.
	 */
	private static Bitmap paint(ScrollableBox box) {
		Bitmap b = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
		box.paint(new Canvas(b), 0, 0, new Paint());
		return b;
	}

	/**
	 * Counts only pixels that are exactly opaque white, alpha included, so blended edges do not
	 * count.
	 */
	private static int whitePixels(Bitmap b) {
		int n = 0;
		for (int y = 0; y < b.getHeight(); y++) {
			for (int x = 0; x < b.getWidth(); x++) {
				n += b.getPixel(x, y) == 0xFFFFFFFF ? 1 : 0;
			}
		}
		return n;
	}
}
