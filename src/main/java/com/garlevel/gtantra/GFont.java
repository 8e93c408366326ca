/*
 * Draws text with an Android Typeface built from font bytes. The bytes are written to a cache
 * file, the text size is chosen from the font's OS/2 table, and the ascent and line height are
 * taken from the Paint's metrics once, at construction. drawString and drawPage share drawLine,
 * which applies the palette colour and the caller's alpha and turns a top y into a baseline.
 * drawPage with a String wraps through LineEnumeration, which measures with this same font.
 * setColor and setVowels change state that all later calls use.
 */
package com.garlevel.gtantra;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * Text drawn with a TrueType font whose file bytes are given (the .GT font files are TrueType
 * fonts). The typeface draws every character, with the system fonts filling in scripts it lacks,
 * so the glyph list (charset) and the flag are not needed.
 * <p>
 * The text size follows the font's own weight and width class (its OS/2 table): a bold font of
 * normal width is a title font (22 px), a bold condensed one a body font (16 px), any other the
 * small font of the language screen (14 px).
 * <p>
 * Colours 0, 1 and 2 are white, yellow and light cyan, readable over the dark popups; the alpha
 * of the Paint given to a draw call applies.
 */
public class GFont {

	private static final int[] PALETTE = { 0xFFFFFFFF, 0xFFFFD54A, 0xFF8FE8FF };

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int color = PALETTE[0];
	/**
	 * Empty by default, so getCharWidth measures every character until setVowels is called.
	 */
	private int[] vowels = new int[0];
	private int fontHeight;
	private int ascent;

	public GFont(byte[] data, String charset, boolean flag) {
		paint.setTypeface(Typeface.createFromFile(cacheFile(data)));
		// The size is set before the metrics are read below; reading them first would give the
		// ascent and height of the default size.
		paint.setTextSize(textSize(data));
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		ascent = fm.ascent;
		// Line height is descent minus ascent, and ascent is negative in Android metrics: ascent
		// -17 and descent 5 give 22.
		fontHeight = fm.descent - fm.ascent;
	}

	/** Typeface.createFromFile needs a file: the bytes are kept in the cache directory. */
	private static File cacheFile(byte[] data) {
		Context ctx = GTantra.getAssetContext();
		File dir = ctx != null ? ctx.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
		// The name carries the byte length and the content hash, so the same bytes always map to
		// the same file name across runs.
		File f = new File(dir, "gfont-" + data.length + "-" + Integer.toHexString(Arrays.hashCode(data)) + ".ttf");
		// A file of the right length is taken as already written and reused; a missing file has
		// length 0, so it gets written.
		if (f.length() != data.length) {
			try {
				FileOutputStream out = new FileOutputStream(f);
				try {
					out.write(data);
				} finally {
					out.close();
				}
			} catch (IOException e) {
				throw new IllegalStateException("cannot write " + f, e);
			}
		}
		return f;
	}

	private static int textSize(byte[] d) {
		// numTables is the big-endian u16 at offset 4 of the sfnt header, and the 16-byte table
		// records start at offset 12.
		int tables = u16(d, 4);
		for (int i = 0; i < tables; i++) {
			int entry = 12 + 16 * i;
			if (d[entry] == 'O' && d[entry + 1] == 'S' && d[entry + 2] == '/' && d[entry + 3] == '2') {
				// The table offset is a 32-bit value read as two u16s at bytes 8 to 11 of the
				// record, after the 4-byte tag and the checksum.
				int os2 = (u16(d, entry + 8) << 16) | u16(d, entry + 10);
				// usWeightClass sits at offset 4 of the OS/2 table and usWidthClass at offset 6.
				int weight = u16(d, os2 + 4);
				int width = u16(d, os2 + 6);
				if (weight >= 600) {
					// Weight 700 and width 5 give 22; weight 700 and width 3 give 16. A font
					// lighter than 600 lets the loop go on to any later OS/2 record and then falls
					// back to 14.
					return width < 5 ? 16 : 22;
				}
			}
		}
		return 14;
	}

	private static int u16(byte[] d, int pos) {
		// Masking with 0xFF stops sign extension of bytes above 127.
		return ((d[pos] & 0xFF) << 8) | (d[pos + 1] & 0xFF);
	}

	/**
	 * Anchor 272: x is the centre and y the bottom of the line. Any other anchor (0, 5): (x, y) is
	 * the top-left.
	 */
	public void drawString(Canvas c, String s, int x, int y, int anchor, Paint p) {
		// Only bit 256 is tested, so 272 takes the centred path while 0 and 5 do not. Centring
		// subtracts half the measured width from x and a full font height from y, which makes y
		// the bottom of the line.
		if ((anchor & 256) != 0) {
			drawLine(c, s, x - paint.measureText(s) / 2, y - fontHeight, p);
		} else {
			drawLine(c, s, x, y, p);
		}
	}

	private void drawLine(Canvas c, String s, float left, int top, Paint p) {
		paint.setColor(color);
		// Only the alpha of p is used; a null Paint draws fully opaque.
		paint.setAlpha(p != null ? p.getAlpha() : 255);
		// Canvas.drawText takes a baseline, so top - ascent moves down to it: top 100 with ascent
		// -17 draws at 117.
		c.drawText(s, left, top - ascent, paint);
	}

	/** Wraps the text to width and draws it as drawPage does its lines. */
	public void drawPage(Canvas c, String text, int x, int y, int width, int height, int anchor, Paint p) {
		// The LineEnumeration constructor keeps only the font; the width is passed again to
		// wrapText.
		drawPage(c, new LineEnumeration(this, text, width).wrapText(text, width), x, y, width, height, anchor, p);
	}

	/**
	 * Draws the lines one font height apart from y down, each centred in width when anchor has
	 * 256, else starting at x. Lines below height are drawn too: the caller's clip decides.
	 */
	public void drawPage(Canvas c, String[] lines, int x, int y, int width, int height, int anchor, Paint p) {
		for (int i = 0; i < lines.length; i++) {
			float left = x;
			if ((anchor & 256) != 0) {
				// Each line is measured on its own for centring; a line wider than width gets a
				// negative offset and starts left of x.
				left = x + (width - paint.measureText(lines[i])) / 2;
			}
			drawLine(c, lines[i], left, y + i * fontHeight, p);
		}
	}

	public int getStringWidth(String s) {
		// Rounded up, so the whole-pixel width covers the fractional measured width.
		return (int) Math.ceil(paint.measureText(s));
	}

	public int getFontHeight() {
		return fontHeight;
	}

	/** A mark set by setVowels is drawn over the glyph before it and has no width. */
	public int getCharWidth(char ch) {
		for (int v : vowels) {
			if (v == ch) {
				return 0;
			}
		}
		return (int) Math.ceil(paint.measureText(String.valueOf(ch)));
	}

	public int getCharHeight(char ch) {
		Rect r = new Rect();
		paint.getTextBounds(String.valueOf(ch), 0, 1, r);
		return r.height();
	}

	/** Picks colour 0, 1 or 2. */
	public void setColor(int paletteIndex) {
		// An index outside 0 to 2 throws ArrayIndexOutOfBoundsException. The colour stays set for
		// all later draws.
		color = PALETTE[paletteIndex];
	}

	/** The combining marks (code points) that take no width of their own. */
	public void setVowels(int[] codepoints) {
		// The caller's array is held by reference, so later changes the caller makes to it affect
		// getCharWidth.
		vowels = codepoints;
	}
}
