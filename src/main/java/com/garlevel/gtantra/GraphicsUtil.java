/*
 * Static wrappers that draw bitmaps and simple shapes on an Android Canvas with the caller's
 * Paint. Each shape helper sets FILL or STROKE for one draw and then restores the Paint's previous
 * style, so a Paint shared across calls keeps its style. drawRegion is the only helper that
 * changes the canvas, and it restores it before returning.
 */
package com.garlevel.gtantra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Drawing helpers. Positions are top-left corners (anchor 0, the only anchor callers use); the
 * shapes keep the Paint's style as it was.
 */
public class GraphicsUtil {

	private GraphicsUtil() {
	}

	public static void drawBitmap(Canvas c, Bitmap b, float x, float y, int anchor) {
		c.drawBitmap(b, x, y, null);
	}

	/** The Paint's alpha applies. */
	public static void drawBitmap(Canvas c, Bitmap b, float x, float y, int anchor, Paint p) {
		c.drawBitmap(b, x, y, p);
	}

	/** Transform 2 flips the bitmap vertically; any other transform draws it as it is. */
	public static void drawRegion(Canvas c, Bitmap b, int x, int y, int transform, int anchor) {
		if (transform == 2) {
			c.save();
			// Scaling by -1 about the bitmap's horizontal centre line mirrors it in place, so it
			// still covers y to y + height; save and restore keep the flip off later draws.
			c.scale(1, -1, x, y + b.getHeight() / 2f);
			c.drawBitmap(b, x, y, null);
			c.restore();
		} else {
			c.drawBitmap(b, x, y, null);
		}
	}

	public static void fillRect(float x, float y, float w, float h, Canvas c, Paint p) {
		Paint.Style old = p.getStyle();
		p.setStyle(Paint.Style.FILL);
		// Width and height become the right and bottom edges, x + w and y + h.
		c.drawRect(x, y, x + w, y + h, p);
		p.setStyle(old);
	}

	public static void drawRect(float x, float y, float w, float h, Canvas c, Paint p) {
		Paint.Style old = p.getStyle();
		p.setStyle(Paint.Style.STROKE);
		c.drawRect(x, y, x + w, y + h, p);
		p.setStyle(old);
	}

	/** Arc sizes are diameters of the corner ovals. */
	public static void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH, Canvas c, Paint p) {
		Paint.Style old = p.getStyle();
		p.setStyle(Paint.Style.FILL);
		// Canvas takes corner radii, so the diameters are halved: an arc of 20 gives a radius of
		// 10.
		c.drawRoundRect(new RectF(x, y, x + w, y + h), arcW / 2f, arcH / 2f, p);
		p.setStyle(old);
	}

	public static void drawRoundRect(int x, int y, int w, int h, int arcW, int arcH, Canvas c, Paint p) {
		Paint.Style old = p.getStyle();
		p.setStyle(Paint.Style.STROKE);
		c.drawRoundRect(new RectF(x, y, x + w, y + h), arcW / 2f, arcH / 2f, p);
		p.setStyle(old);
	}

	public static void fillTriangle(Canvas c, Paint p, int x1, int y1, int x2, int y2, int x3, int y3) {
		// A new Path is built on each call; close joins the third point back to the first.
		Path path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y3);
		path.close();
		Paint.Style old = p.getStyle();
		p.setStyle(Paint.Style.FILL);
		c.drawPath(path, p);
		p.setStyle(old);
	}
}
