/*
 * Stacks the children along one axis: a first pass sums their extents and the gaps into the run
 * and finds the widest across, then a second pass sets each location, advancing by extent plus
 * gap.
 */
package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.Control;
import com.garlevel.util.Serilize;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Children one after the other, vertically (dir 0) or horizontally (dir 1), "gap" apart;
 * "align" places them across the run (0 start, 1 centre, 2 end), "main" places the run in a
 * container larger than it.
 */
public class LinearLayout extends Layout {

	private boolean horizontal;
	private int alignment;
	private int mainAlignment;
	/**
	 * Gap as read; scale applies only the factor of the run's axis, sx when horizontal and sy when
	 * vertical.
	 */
	private int fileGap;
	private int gap;

	@Override
	public void readSerilized(Serilize.Record record) throws IOException {
		super.readSerilized(record);
		horizontal = record.getInt("dir", 0) == 1;
		alignment = record.getInt("align", 0);
		mainAlignment = record.getInt("main", 0);
		fileGap = record.getInt("gap", 0);
		gap = fileGap;
	}

	@Override
	public void scale(float sx, float sy) {
		super.scale(sx, sy);
		gap = Math.round(fileGap * (horizontal ? sx : sy));
	}

	@Override
	public void arrange(Control[] children, int left, int top, int innerWidth, int innerHeight) {
		ArrayList<Control> list = flow(children, left, top);
		int run = 0, cross = 0;
		for (int i = 0; i < list.size(); i++) {
			Control c = list.get(i);
			// The gap is added only between children, so heights 20, 30, 10 with gap 5 give a run
			// of 70.
			run += (horizontal ? c.getWidth() : c.getHeight()) + (i > 0 ? gap : 0);
			cross = Math.max(cross, horizontal ? c.getHeight() : c.getWidth());
		}
		int crossRoom = horizontal ? innerHeight : innerWidth;
		// A wrapping container has no cross room, so the widest child stands in and cross
		// alignment is relative to it.
		if (crossRoom < 0) {
			crossRoom = cross;
		}
		// A wrapping main axis (-1) is smaller than any run, so align gives 0; with room 100 and a
		// run of 70, centre starts at 15.
		int pos = align(horizontal ? innerWidth : innerHeight, run, mainAlignment);
		for (int i = 0; i < list.size(); i++) {
			Control c = list.get(i);
			if (horizontal) {
				c.setLocation(left + pos, top + align(crossRoom, c.getHeight(), alignment));
				pos += c.getWidth() + gap;
			} else {
				c.setLocation(left + align(crossRoom, c.getWidth(), alignment), top + pos);
				pos += c.getHeight() + gap;
			}
		}
	}
}
