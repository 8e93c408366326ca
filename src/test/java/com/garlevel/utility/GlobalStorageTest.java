/*
 * Checks two helpers in com.garlevel.utility. GlobalStorage must write values through to its file,
 * so that a second instance on the same context reads them back with the same types. Util's clip
 * helpers must save and restore the canvas clip as a pair.
 */
package com.garlevel.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class GlobalStorageTest {

	@Test
	public void valuesComeBackWithTheirTypesAfterRestart() {
		Context context = RuntimeEnvironment.getApplication();
		// No save call follows the addValue calls, so each one must persist on its own.
		GlobalStorage before = new GlobalStorage(context);
		before.addValue("premium", "true");
		before.addValue("counter", 3);
		before.addValue("lastrewardtime", 5L);
		before.addValue("isPlayed", true);
		before.addValue("LEVEL_MEDELS", new int[] { 1, 2 });
		before.addValue("isYwwHawHelpOver", new boolean[] { true, false });

		// A second instance acts as the app after a restart; its values come only from what the
		// first wrote.
		GlobalStorage after = new GlobalStorage(context);
		assertEquals("true", after.getValue("premium"));
		// Types must survive, not just values: 3 comes back an Integer and 5L a Long.
		assertEquals(Integer.valueOf(3), after.getValue("counter"));
		assertEquals(Long.valueOf(5), after.getValue("lastrewardtime"));
		assertEquals(Boolean.TRUE, after.getValue("isPlayed"));
		assertArrayEquals(new int[] { 1, 2 }, (int[]) after.getValue("LEVEL_MEDELS"));
		boolean[] help = (boolean[]) after.getValue("isYwwHawHelpOver");
		// Element order must survive too: true, then false.
		assertTrue(help.length == 2 && help[0] && !help[1]);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void restoreSetClipUndoesSaveNSetClip() {
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888));
		// The clip is given as x, y, width, height, so 10, 10, 20, 20 becomes the rect from 10,10
		// to 30,30.
		Util.saveNSetClip(canvas, 10, 10, 20, 20, new Paint());
		assertEquals(new Rect(10, 10, 30, 30), canvas.getClipBounds());
		Util.restoreSetClip(canvas);
		// After the restore, the clip is the full 100x80 bitmap again.
		assertEquals(new Rect(0, 0, 100, 80), canvas.getClipBounds());
	}
}
