/*
 * Loads font_thai_big.GT into a GFont and draws strings onto a 120x40 bitmap with native graphics,
 * judging the result by its pixels. strongest returns the most opaque pixel, so any drawn text
 * gives a nonzero value, and the colour index shows in that value. LineEnumeration.wrapText is
 * checked for kept breaks, kept empty lines and trimming.
 */
package com.garlevel.gtantra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GFontTest {

	private final GFont font = new GFont(GTantra.getFileByteData("font_thai_big.GT", RuntimeEnvironment.getApplication()), "", true);

	private int[] draw(String s, int color) {
		Bitmap b = Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888);
		font.setColor(color);
		// Each draw gets a fresh bitmap, so pixels never carry over between strings or colours.
		font.drawString(new Canvas(b), s, 2, 2, 0, new Paint());
		int[] px = new int[120 * 40];
		b.getPixels(px, 0, 120, 0, 0, 120, 40);
		return px;
	}

	/**
	 * Compares only alpha, the top byte read unsigned with >>>, and keeps the first pixel with the
	 * highest alpha; a blank bitmap gives 0.
	 */
	private static int strongest(int[] px) {
		int best = 0;
		for (int p : px) {
			if ((p >>> 24) > (best >>> 24)) {
				best = p;
			}
		}
		return best;
	}

	@Test
	public void measuresAndDrawsLatinAndThai() {
		assertTrue(font.getStringWidth("Home") > 30);
		assertTrue(font.getFontHeight() >= 20 && font.getFontHeight() < 34);
		assertTrue(strongest(draw("Home", 0)) != 0);
		// two Thai letters look different, so they are real glyphs, not missing-glyph boxes
		assertTrue(strongest(draw("\u0e01", 0)) != 0);
		assertFalse(Arrays.equals(draw("\u0e01", 0), draw("\u0e02", 0)));
	}

	@Test
	public void threeColoursDiffer() {
		HashSet<Integer> colours = new HashSet<Integer>();
		for (int c = 0; c < 3; c++) {
			// Colour indices 0, 1 and 2 must give three different strongest pixels, so each index
			// really changes the drawn colour.
			colours.add(strongest(draw("M", c)));
		}
		assertEquals(3, colours.size());
	}

	@Test
	public void wrapKeepsLineBreaksAndEmptyLines() {
		String text = "one two three\n\n four ";
		// At width 1000 nothing wraps: the empty line between the two breaks stays, and " four "
		// is trimmed to "four".
		String[] lines = new LineEnumeration(font, text, 1000).wrapText(text, 1000);
		assertArrayEquals(new String[] { "one two three", "", "four" }, lines);
		// A width of only "three" splits "one two three" into three lines.
		assertEquals(3, new LineEnumeration(font, text, 1).wrapText("one two three", font.getStringWidth("three")).length);
	}
}
