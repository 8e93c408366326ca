/*
 * Loads the game's .GT sprite files by name through GTantra and checks that each holds at least
 * the frames, animations and modules the game indexes. A file that is too short therefore fails
 * here instead of during play. It also checks that lookup ignores a leading slash and that a
 * loaded sheet actually draws.
 */
package com.garlevel.gtantra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpriteFilesTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	/** name, frames, animations, modules the game reaches (highest id + 1). */
	private static final Object[][] NEEDS = { { "batter", 3, 6, 0 }, { "pitcher_sprites", 35, 7, 0 },
			{ "coach", 1, 5, 0 }, { "girl", 24, 19, 0 }, { "zombie_s", 43, 9, 0 }, { "zombie_dog", 18, 4, 0 },
			{ "girl_zombi", 21, 5, 0 }, { "bigzombi", 49, 10, 0 }, { "grasskiler", 2, 1, 0 },
			{ "helicopter", 2, 2, 0 }, { "cost_box", 34, 17, 19 }, { "buildings", 23, 6, 0 }, { "gate", 16, 3, 0 },
			{ "mmg", 11, 3, 0 } };

	private GTantra load(String path, boolean images) {
		GTantra gt = new GTantra();
		gt.Load(GTantra.getFileByteData(path, ctx), images);
		return gt;
	}

	@Test
	public void spriteFilesHoldWhatTheGameReaches() {
		for (Object[] n : NEEDS) {
			GTantra gt = load("/" + n[0] + ".GT", true);
			// The width of the highest frame the game reaches is read only so that a missing frame
			// fails the test; batter, for example, needs frame 2.
			gt.getFrameWidth((Integer) n[1] - 1);
			assertTrue(n[0] + " anims", gt.anims.length >= (Integer) n[2]);
			// A need of 0 always passes; only cost_box asks for modules, 19 of them.
			assertTrue(n[0] + " modules", gt._width.length >= (Integer) n[3]);
		}
		// Loaded with images false, since only step counts are read: animation 7 of zombie_s needs
		// 4 steps and animation 1 of bigzombi needs 5.
		assertTrue(new GAnim(load("/zombie_s.GT", false), 7).getNumberOfFrames() >= 4);
		assertTrue(new GAnim(load("/bigzombi.GT", false), 1).getNumberOfFrames() >= 5);
		GTantra bg = load("background.GT", false);
		// Rect 5 of frame 0 must have a fourth value of at least 8; rect 11 only has to be
		// readable.
		int[] path = bg.getCollisionRect(0, new int[4], 5);
		assertTrue(path[3] >= 8);
		bg.getCollisionRect(0, new int[4], 11);
	}

	@Test
	public void fileIsFoundWithAndWithoutSlashAndItsSheetDraws() {
		assertArrayEquals(GTantra.getFileByteData("/gate.GT", ctx), GTantra.getFileByteData("gate.GT", ctx));
		GTantra batter = load("/batter.GT", true);
		Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		// Frame 2 is drawn at 50, 90: the pixel 10 above must have the exact sheet colour, and the
		// one 5 below must stay transparent.
		batter.DrawFrame(new Canvas(b), 2, 50, 90, 0);
		assertEquals(0xFF2F6FE0, b.getPixel(50, 80));
		assertEquals(0, b.getPixel(50, 95));
	}
}
