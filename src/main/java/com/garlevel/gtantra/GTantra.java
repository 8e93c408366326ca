/*
 * Parses a text sprite description into arrays indexed by module and frame id, and draws a frame
 * by copying each module's source rectangle of one sheet bitmap. Load must run before any draw or
 * getter, and each Load replaces all the arrays. getFileByteData reads assets and also stores the
 * context that Load and GFont use later, so it must have been called before Load decodes an image.
 * anims is package-visible for GAnim, which walks its frame ids; DrawFrame and DrawModule do
 * nothing while no image is loaded.
 */
package com.garlevel.gtantra;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A sprite sheet: modules (rectangles of one sheet image), frames (modules placed around an
 * origin, with a bounding size and collision rects) and animations (the frame shown at each step;
 * {@link GAnim} shows one step per render).
 * <p>
 * A .GT sprite file is plain ASCII text, one entry per line. Blank lines and text after '#' are
 * ignored; ids count from 0 in the order the entries appear.
 * <pre>
 * image NAME        the sheet image, a file in the app's assets (decoded only by Load(data, true))
 * module X Y W H    next module: the rectangle (X, Y, W, H) of the sheet image
 * frame W H         next frame, with a bounding size of W x H
 * part M DX DY      module M drawn in the last frame, its top-left at origin + (DX, DY)
 * rect X Y W H      next collision rect of the last frame, relative to its origin
 * anim F0 F1 ...    next animation: the frame id of each step
 * </pre>
 * Files are read from the app's assets by {@link #getFileByteData}; the sheet image is read
 * through the context last given to it.
 */
public class GTantra {

	/** Module sizes, by module id. */
	public int[] _width, _height;

	private int[] moduleX, moduleY;
	private int[] frameWidth, frameHeight;
	/**
	 * Per frame, the part triples {module, dx, dy} laid end to end, as flatten builds them.
	 */
	private int[][] frameParts;
	/**
	 * Per frame, the collision rects as {x, y, w, h} quadruples laid end to end.
	 */
	private int[][] frameRects;
	/**
	 * Per animation, the frame id of each step; each GAnim holds one of these arrays directly.
	 */
	int[][] anims;
	private Bitmap image;

	/**
	 * Static, so one context serves every GTantra and GFont; only getFileByteData sets it.
	 */
	private static Context assetContext;
	/**
	 * Reused by drawModule on every draw call of this instance, so drawing allocates no Rects.
	 */
	private final Rect src = new Rect();
	private final Rect dst = new Rect();

	public GTantra() {
	}

	/**
	 * Reads a .GT sprite file; with loadImages set the sheet image is decoded as well, otherwise
	 * only the geometry is kept.
	 */
	public void Load(byte[] data, boolean loadImages) {
		ArrayList<int[]> modules = new ArrayList<int[]>();
		ArrayList<int[]> frames = new ArrayList<int[]>();
		ArrayList<ArrayList<int[]>> parts = new ArrayList<ArrayList<int[]>>();
		ArrayList<ArrayList<int[]>> rects = new ArrayList<ArrayList<int[]>>();
		ArrayList<int[]> animList = new ArrayList<int[]>();
		String imageName = null;

		// Split on \n only; a \r before it is removed by the trim below.
		String[] lines = new String(data, java.nio.charset.StandardCharsets.US_ASCII).split("\n");
		for (int l = 0; l < lines.length; l++) {
			String line = lines[l];
			int hash = line.indexOf('#');
			if (hash >= 0) {
				// Everything from '#' on is dropped, even inside a token.
				line = line.substring(0, hash);
			}
			line = line.trim();
			if (line.length() == 0) {
				continue;
			}
			// Splitting on runs of whitespace lets extra spaces or tabs sit between fields.
			String[] t = line.split("\\s+");
			if (t[0].equals("image")) {
				// A later image line replaces an earlier one, so only the last name is used.
				imageName = t[1];
				continue;
			}
			// Every remaining token is parsed as an int; a non-numeric one throws
			// NumberFormatException.
			int[] v = new int[t.length - 1];
			for (int i = 0; i < v.length; i++) {
				v[i] = Integer.parseInt(t[i + 1]);
			}
			if (t[0].equals("module")) {
				modules.add(v);
			} else if (t[0].equals("frame")) {
				frames.add(v);
				// A frame line opens fresh part and rect lists, so the part and rect lines after
				// it attach to it by list index.
				parts.add(new ArrayList<int[]>());
				rects.add(new ArrayList<int[]>());
			} else if (t[0].equals("part")) {
				// A part or rect line before any frame has no list to join, and get(-1) throws.
				parts.get(parts.size() - 1).add(v);
			} else if (t[0].equals("rect")) {
				rects.get(rects.size() - 1).add(v);
			} else if (t[0].equals("anim")) {
				animList.add(v);
			} else {
				// An unknown keyword stops the load, and the message gives the 1-based line
				// number.
				throw new IllegalArgumentException("GT line " + (l + 1) + ": " + line);
			}
		}

		int n = modules.size();
		moduleX = new int[n];
		moduleY = new int[n];
		_width = new int[n];
		_height = new int[n];
		for (int i = 0; i < n; i++) {
			int[] m = modules.get(i);
			moduleX[i] = m[0];
			moduleY[i] = m[1];
			_width[i] = m[2];
			_height[i] = m[3];
		}
		n = frames.size();
		frameWidth = new int[n];
		frameHeight = new int[n];
		frameParts = new int[n][];
		frameRects = new int[n][];
		for (int i = 0; i < n; i++) {
			frameWidth[i] = frames.get(i)[0];
			frameHeight[i] = frames.get(i)[1];
			// Flattened so that part k sits at offset 3k and rect k at offset 4k, which is how
			// DrawFrame and getCollisionRect read them.
			frameParts[i] = flatten(parts.get(i));
			frameRects[i] = flatten(rects.get(i));
		}
		anims = animList.toArray(new int[animList.size()][]);

		// Cleared first, so a Load without images also drops any sheet from an earlier Load.
		image = null;
		if (loadImages && imageName != null) {
			// Uses the context stored by the last getFileByteData call; the image name goes
			// through the same asset lookup, so a leading / is dropped.
			byte[] png = getFileByteData(imageName, assetContext);
			image = BitmapFactory.decodeByteArray(png, 0, png.length);
		}
	}

	private static int[] flatten(ArrayList<int[]> list) {
		int size = 0;
		for (int[] a : list) {
			size += a.length;
		}
		int[] out = new int[size];
		int pos = 0;
		for (int[] a : list) {
			System.arraycopy(a, 0, out, pos, a.length);
			pos += a.length;
		}
		return out;
	}

	/**
	 * Reads a file from the app's assets; a leading "/" is dropped. A missing file is an
	 * unchecked error naming it.
	 */
	public static byte[] getFileByteData(String path, Context ctx) {
		String name = path.startsWith("/") ? path.substring(1) : path;
		// The application context is stored when there is one, so the static field holds that
		// context rather than the caller's own.
		assetContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
		InputStream in = null;
		try {
			in = ctx.getAssets().open(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int r;
			// For a non-empty buffer, read returns at least 1 byte or -1 at the end of the stream,
			// so > 0 stops exactly at the end.
			while ((r = in.read(buf)) > 0) {
				out.write(buf, 0, r);
			}
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException("cannot read asset " + name, e);
		} finally {
			if (in != null) {
				try {
					// A failure to close is ignored and does not replace the result or an earlier
					// error.
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** The context last given to getFileByteData, or null. */
	static Context getAssetContext() {
		return assetContext;
	}

	/** Draws frame frameId with its origin at (x, y). No transform is applied (flags). */
	public void DrawFrame(Canvas c, int frameId, int x, int y, int flags) {
		if (image == null) {
			return;
		}
		int[] pt = frameParts[frameId];
		// Steps by 3 over the {module, dx, dy} triples; a frame with no parts draws nothing.
		for (int i = 0; i < pt.length; i += 3) {
			drawModule(c, pt[i], x + pt[i + 1], y + pt[i + 2]);
		}
	}

	/** Draws module moduleId with its top-left at (x, y). No transform is applied (flags). */
	public void DrawModule(Canvas c, int moduleId, int x, int y, int flags) {
		if (image != null) {
			drawModule(c, moduleId, x, y);
		}
	}

	private void drawModule(Canvas c, int m, int x, int y) {
		// The source is the module's rectangle on the sheet, and the destination has the same
		// size, so modules are drawn unscaled.
		src.set(moduleX[m], moduleY[m], moduleX[m] + _width[m], moduleY[m] + _height[m]);
		dst.set(x, y, x + _width[m], y + _height[m]);
		c.drawBitmap(image, src, dst, null);
	}

	public int getFrameWidth(int frameId) {
		return frameWidth[frameId];
	}

	public int getFrameHeight(int frameId) {
		return frameHeight[frameId];
	}

	/**
	 * Fills out with collision rect rectIndex of the frame, {x, y, w, h} relative to the frame
	 * origin, and returns it.
	 */
	public int[] getCollisionRect(int frameId, int[] out, int rectIndex) {
		// Rect k is copied from offset 4k. out must hold at least 4 ints, and a rectIndex past the
		// frame's last rect throws.
		System.arraycopy(frameRects[frameId], rectIndex * 4, out, 0, 4);
		return out;
	}

	/** Drops the sheet image; the geometry stays. */
	public void unload() {
		image = null;
	}
}
