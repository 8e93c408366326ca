/*
 * Draws a nine-piece frame with an optional fill colour into any rectangle. One corner bitmap, one
 * top edge, one left edge and one centre are reused for all nine pieces. paint computes the piece
 * sizes, fills the inside, then draws each piece through stretch. stretch scales each bitmap into
 * its target rectangle and mirrors it in place for the right and bottom pieces.
 */
package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A frame drawn around a rectangle from pieces of a keypad-numbered 3x3 grid: piece "1" is the
 * top-left corner (mirrored for the other three corners), "2" the top edge (stretched, mirrored for
 * the bottom), "8" the left edge (stretched, mirrored for the right) and "9" the centre (stretched).
 * fillColor is an ARGB colour filled behind the centre, -1 for none.
 */
public class CornersPNGBox {

	private final Bitmap corner;
	private final Bitmap topEdge;
	private final Bitmap leftEdge;
	private final Bitmap center;
	private final int fillColor;

	public CornersPNGBox(Bitmap corner, Bitmap topEdge, Bitmap leftEdge, int fillColor, Bitmap center) {
		this.corner = corner;
		this.topEdge = topEdge;
		this.leftEdge = leftEdge;
		this.fillColor = fillColor;
		this.center = center;
	}

	public void paint(Canvas canvas, Paint paint, int x, int y, int w, int h) {
		// Corner pieces are capped at half the box so opposite corners never overlap; e.g. a 20 px
		// wide corner in a 30 px wide box gets cw = 15, and the top edge span w - 2*cw becomes 0
		// and is skipped.
		int cw = corner == null ? 0 : Math.min(corner.getWidth(), w >> 1);
		int ch = corner == null ? 0 : Math.min(corner.getHeight(), h >> 1);
		// A missing edge bitmap takes the corner's size, so the centre and fill still leave room
		// for the corners.
		int th = topEdge == null ? ch : Math.min(topEdge.getHeight(), h >> 1);
		int lw = leftEdge == null ? cw : Math.min(leftEdge.getWidth(), w >> 1);
		// The caller's paint colour is restored after the fill, so the bitmaps and later drawing
		// use it unchanged.
		int oldColor = paint.getColor();
		if (fillColor != -1) {
			paint.setColor(fillColor);
			canvas.drawRect(x + lw, y + th, x + w - lw, y + h - th, paint);
			paint.setColor(oldColor);
		}
		// Centre first, then edges, then corners, so the corners end up on top where pieces meet.
		stretch(canvas, center, x + lw, y + th, w - 2 * lw, h - 2 * th, false, false, paint);
		stretch(canvas, topEdge, x + cw, y, w - 2 * cw, th, false, false, paint);
		stretch(canvas, topEdge, x + cw, y + h - th, w - 2 * cw, th, false, true, paint);
		stretch(canvas, leftEdge, x, y + ch, lw, h - 2 * ch, false, false, paint);
		stretch(canvas, leftEdge, x + w - lw, y + ch, lw, h - 2 * ch, true, false, paint);
		stretch(canvas, corner, x, y, cw, ch, false, false, paint);
		stretch(canvas, corner, x + w - cw, y, cw, ch, true, false, paint);
		stretch(canvas, corner, x, y + h - ch, cw, ch, false, true, paint);
		stretch(canvas, corner, x + w - cw, y + h - ch, cw, ch, true, true, paint);
	}

	private static void stretch(Canvas canvas, Bitmap image, int x, int y, int w, int h, boolean flipX, boolean flipY,
			Paint paint) {
		// Null bitmaps and empty or negative target sizes draw nothing; this is how a box smaller
		// than two corners loses its edges and centre.
		if (image == null || w <= 0 || h <= 0) {
			return;
		}
		canvas.save();
		// Scaling by -1 around the centre of the target rectangle mirrors the bitmap inside that
		// same rectangle, so the coordinates in the next call need no change.
		canvas.scale(flipX ? -1 : 1, flipY ? -1 : 1, x + w / 2f, y + h / 2f);
		canvas.drawBitmap(image, null, new Rect(x, y, x + w, y + h), paint);
		canvas.restore();
	}
}
