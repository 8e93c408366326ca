/*
 * Wraps a message to a given width and draws it inside a box. When the wrapped lines are taller
 * than the given height, the box keeps room for an arrow at the top and bottom, clips the text to
 * the band between them and lets pointer drags scroll it. scrolledY runs from 0 (top) down to
 * -maxScrolledY, and paint shifts the text by that amount. The same arrow bitmap is drawn at both
 * ends, with a transform at the top.
 */
package com.garlevel.zombivsbaseball.Menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.gtantra.LineEnumeration;
import com.garlevel.utility.Util;

public class ScrollableBox {

	private static final int ARROW_PADDING = 2;

	private GFont font;
	private int paintX, paintY;
	public String[] text;
	private int scrolledY, lastY;
	private int width, height;
	private int origionalHeight;
	private int maxScrolledY;
	private int anchor;
	private int actualHeight, startY;
	private boolean isScrollable;

	private Bitmap downArrow;

	/**
	 * Example: 10 lines of 16 px give an actualHeight of 160. With a height of 100 and a 12 px
	 * arrow, the box is scrollable, startY is 14, the visible height is 100 − 28 = 72 and
	 * maxScrolledY is 88.
	 */
	public ScrollableBox(String msg, GFont font, int width, int height,
			Bitmap downArrow, int anchor) {
		this.font = font;
		text = new LineEnumeration(font, msg, width).wrapText(msg, width);
		origionalHeight = height;
		actualHeight = text.length * font.getFontHeight();

		this.anchor = anchor;

		if (this.origionalHeight < this.actualHeight) {
			isScrollable = true;
			startY = downArrow.getHeight() + ARROW_PADDING;
			height -= ((downArrow.getHeight() << 1) + 2 * ARROW_PADDING);
		}

		this.width = width;
		this.height = height;

		this.downArrow = downArrow;

		// When the text fits, this is zero or negative and scrolling stays off.
		maxScrolledY = actualHeight - height;

		if (this.isScrollable) {
			// keep a single vertical anchor flag when scrolling
			if ((anchor & 1) != 0) {
				// Later checks overwrite earlier ones, so if several of these bits are set, 16
				// wins over 2, and 2 wins over 1.
				anchor = 1;
			}
			if ((this.anchor & 2) != 0) {
				anchor = 2;
			}
			if ((this.anchor & 16) != 0) {
				anchor = 16;
			}
			this.anchor = anchor;
		}
	}

	/**
	 * Repeats the constructor's sizing. Growing the box until the text fits turns scrolling off
	 * and returns the text to the top.
	 */
	public void setHeight(int height) {
		this.origionalHeight = height;
		if (this.origionalHeight < this.actualHeight) {
			isScrollable = true;
			startY = downArrow.getHeight() + ARROW_PADDING;
			height -= ((downArrow.getHeight() << 1) + 2 * ARROW_PADDING);
		} else {
			isScrollable = false;
			startY = 0;
			scrolledY = 0;
		}
		this.height = height;
		maxScrolledY = actualHeight - height;

	}

	public void paint(Canvas canvas, int x, int y, Paint paint) {
		paintX = x;
		paintY = y;
		canvas.save();
		if (isScrollable) {

			// The top arrow appears only after scrolling away from the top, and the bottom arrow
			// only until the end is reached.
			if (scrolledY < 0) {
				GraphicsUtil.drawRegion(canvas, downArrow,
						((width - downArrow.getWidth()) >> 1) + paintX, paintY,
						2, 0);

			}
			if (scrolledY > -maxScrolledY) {
				GraphicsUtil.drawBitmap(canvas, downArrow,
						((width - downArrow.getWidth()) >> 1) + paintX,
						paintY + origionalHeight - downArrow.getHeight(), 0);
			}
		}
		// Clips to the text band between the arrows, and the translate shifts the lines by the
		// scroll offset. restore undoes the clip.
		canvas.clipRect(paintX, paintY + startY, paintX + width, paintY
				+ startY + height);
		canvas.translate(0, scrolledY);
		this.font.drawPage(canvas, text, x, paintY + startY, width, height,
				anchor, paint);
		canvas.translate(0, -scrolledY);
		canvas.restore();
	}

	public boolean isIsScrollable() {
		return isScrollable;
	}

	public int getWidth() {
		return width;
	}

	public int getActualHeight() {
		return actualHeight;
	}

	public int getOrigionalHeight() {
		return origionalHeight;
	}

	public void keyPressed(int keyCode) {
		return;
	}

	public void pointerPressed(int x, int y) {
		if (!isScrollable) {
			return;
		}
		// Start point for the drag deltas.
		this.lastY = y;
	}

	public void pointerDragged(int x, int y) {

		if (!isScrollable) {
			return;
		}

		// lastY moves even when the drag is outside the box, so re-entering the box does not cause
		// a jump.
		int dy = y - lastY;
		lastY = y;

		// Only drags inside the full box, arrows included, scroll it. The offset is clamped to the
		// range from -maxScrolledY to 0.
		if (Util.isInRect(paintX, paintY, width, this.origionalHeight, x, y)) {
			this.scrolledY += dy;
			if (scrolledY < -maxScrolledY) {
				scrolledY = -maxScrolledY;
			} else if (scrolledY > 0) {
				scrolledY = 0;
			}
		}
	}
}
