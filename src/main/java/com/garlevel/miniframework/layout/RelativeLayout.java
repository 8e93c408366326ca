/*
 * Puts every child at the padding corner plus its own layout x and y.
 */
package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.Control;

/**
 * Each child at its own x, y (design pixels scaled to the screen) from the padding edge.
 */
public class RelativeLayout extends Layout {

	@Override
	public void arrange(Control[] children, int left, int top, int innerWidth, int innerHeight) {
		// flow is not used, so hidden children are placed the same way as the others.
		for (int i = 0; i < children.length; i++) {
			children[i].setLocation(left + children[i].getLayoutX(), top + children[i].getLayoutY());
		}
	}
}
