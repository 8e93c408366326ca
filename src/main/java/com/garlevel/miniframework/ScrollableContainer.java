/*
 * A Container whose file key enables scrolling along one or both axes. The key controls clipping,
 * and the run-time flags stop or restore drag scrolling. scrollBy serves drags and moves only on
 * the enabled axes. scrollToShow serves selection and moves so that a given rectangle fits in
 * view. paintUI and cleanup are the public entry points to drawing and releasing the tree.
 */
package com.garlevel.miniframework;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.util.Serilize;

import java.io.IOException;

/**
 * The container of the menu files (type 1005), root or nested. Key "scroll" (0 none, 1 vertical,
 * 2 horizontal, 3 both) lets a drag move its children when they are larger than it; they are then
 * clipped to it. setDisableScroll(true) or setScrollType(2) stop that, setScrollType(0) restores it.
 */
public class ScrollableContainer extends Container {

	/**
	 * Bit 2 enables horizontal and bit 1 vertical movement in scrollBy; 0 turns off clipping and
	 * scrollToShow.
	 */
	private int scroll;
	private volatile boolean disableScroll;
	/**
	 * Only the value 2 blocks scrolling in canScroll; any other value allows it.
	 */
	private volatile int scrollType;

	public ScrollableContainer(int id) {
		super(id);
	}

	@Override
	public void readSerilized(Serilize.Record record) throws IOException {
		super.readSerilized(record);
		scroll = record.getInt("scroll", 0);
	}

	public void setDisableScroll(boolean disableScroll) {
		this.disableScroll = disableScroll;
	}

	public void setScrollType(int scrollType) {
		this.scrollType = scrollType;
	}

	@Override
	boolean clips() {
		// Clipping depends only on the file key, so children are still clipped while scrolling is
		// disabled.
		return scroll != 0;
	}

	@Override
	boolean canScroll() {
		// Content plus padding must exceed the size on either axis; e.g. height 100, padY 5 and
		// contentHeight 95 give 105 > 100, so it scrolls.
		return scroll != 0 && !disableScroll && scrollType != 2
				&& (contentWidth + 2 * padX > width || contentHeight + 2 * padY > height);
	}

	/**
	 * Moves the view by dx, dy within the content; true when it moved.
	 */
	boolean scrollBy(int dx, int dy) {
		// An axis not enabled in scroll ignores its delta. The old position is compared after
		// clampScroll, so a drag that ends up in the same place returns false.
		int oldX = scrollX, oldY = scrollY;
		if ((scroll & 2) != 0) {
			scrollX += dx;
		}
		if ((scroll & 1) != 0) {
			scrollY += dy;
		}
		clampScroll();
		return oldX != scrollX || oldY != scrollY;
	}

	/**
	 * Scrolls so that a descendant's rectangle (in this container's content coordinates) shows.
	 */
	void scrollToShow(int cx, int cy, int cw, int ch) {
		if (scroll == 0) {
			return;
		}
		// A rectangle that starts before the view, or is wider than the view, aligns its start;
		// one that ends past the view aligns its end. E.g. width 100, scrollX 0, cx 150, cw 40
		// gives scrollX 90. Both axes are adjusted whatever the scroll bits are.
		if (cx < scrollX || cw > width) {
			scrollX = cx;
		} else if (cx + cw > scrollX + width) {
			scrollX = cx + cw - width;
		}
		if (cy < scrollY || ch > height) {
			scrollY = cy;
		} else if (cy + ch > scrollY + height) {
			scrollY = cy + ch - height;
		}
		clampScroll();
	}

	/**
	 * Draws the whole tree: background, box, children and animations.
	 */
	public void paintUI(Canvas canvas, Paint paint) {
		draw(canvas, paint);
	}

	/**
	 * Releases the images, fonts and children the tree holds.
	 */
	public void cleanup() {
		release();
	}
}
