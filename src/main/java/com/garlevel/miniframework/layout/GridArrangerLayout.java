/*
 * Flows children into rows from the padding's top-left corner, wrapping by width and stacking each
 * row below the tallest child of the one before.
 */
package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.Control;

import java.util.ArrayList;

/**
 * Children left to right, "hgap" apart, starting a new row ("vgap" below the tallest of the
 * previous one) when the next child would pass the inner width. A wrapping container keeps one row.
 */
public class GridArrangerLayout extends Layout {

	@Override
	public void arrange(Control[] children, int left, int top, int innerWidth, int innerHeight) {
		ArrayList<Control> list = flow(children, left, top);
		int x = 0, y = 0, rowHeight = 0;
		for (int i = 0; i < list.size(); i++) {
			Control c = list.get(i);
			// x > 0 keeps at least one child per row, so a child wider than the room is still
			// placed, and innerWidth -1 (wrapping) never wraps; e.g. room 100, widths 40, hgap 10:
			// x 0, then 50, then 100 + 40 > 100 starts a new row.
			if (innerWidth >= 0 && x > 0 && x + c.getWidth() > innerWidth) {
				x = 0;
				y += rowHeight + vgap;
				rowHeight = 0;
			}
			c.setLocation(left + x, top + y);
			x += c.getWidth() + hgap;
			rowHeight = Math.max(rowHeight, c.getHeight());
		}
	}
}
