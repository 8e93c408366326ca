package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;


import com.garlevel.miniframework.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J22: the credits (menu control 9) show their text, a drag scrolls it, back is ignored and the
 * Home band returns to a fully drawn main menu.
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
		Bitmap menu = g.screen.copy(Bitmap.Config.ARGB_8888, false);

		g.tapControl(Util.findControl(ZombiCanvas.getInstance().getContainerMenu(), 9));
		g.frames(1);
		assertEquals(4, ZombiCanvas.getCanvasState());
		assertTrue(whitePixels(g.screen) > 2000);
		Bitmap top = g.screen.copy(Bitmap.Config.ARGB_8888, false);
		g.drag(400, 400, 400, 100);
		g.frames(1);
		assertFalse(g.screen.sameAs(top));

		g.back();
		assertEquals(4, ZombiCanvas.getCanvasState());
		g.tap(30, 445);
		g.frames(1);
		assertEquals(6, ZombiCanvas.getCanvasState());
		assertTrue(g.screen.sameAs(menu));
	}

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
