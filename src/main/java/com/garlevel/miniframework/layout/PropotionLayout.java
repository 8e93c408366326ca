/*
 * Places each child by its layoutX and layoutY, read as per cent of the room left beside it.
 */
package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.Control;

import java.util.ArrayList;

/**
 * Each child's x, y are per cent of the free room: 0 puts it at the left/top edge, 50 centres it,
 * 100 puts it at the right/bottom edge. A wrapping container's room is its largest child.
 */
public class PropotionLayout extends Layout {

	@Override
	public void arrange(Control[] children, int left, int top, int innerWidth, int innerHeight) {
		ArrayList<Control> list = flow(children, left, top);
		int roomW = innerWidth, roomH = innerHeight;
		if (roomW < 0 || roomH < 0) {
			int maxW = 0, maxH = 0;
			for (int i = 0; i < list.size(); i++) {
				maxW = Math.max(maxW, list.get(i).getWidth());
				maxH = Math.max(maxH, list.get(i).getHeight());
			}
			// Only the wrapping axis takes the largest child; the other axis keeps its given room.
			roomW = roomW < 0 ? maxW : roomW;
			roomH = roomH < 0 ? maxH : roomH;
		}
		for (int i = 0; i < list.size(); i++) {
			Control c = list.get(i);
			// Multiplies before dividing, so room 200, width 50 and x 50 give 150 * 50 / 100 = 75;
			// a child larger than the room gets a negative offset.
			c.setLocation(left + (roomW - c.getWidth()) * c.getLayoutX() / 100,
					top + (roomH - c.getHeight()) * c.getLayoutY() / 100);
		}
	}
}
