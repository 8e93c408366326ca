/*
 * Entry points that tie the framework together. loadContainer reads and scales a tree and then
 * prepares it. prepareDisplay and reallignContainer always lay out from the root found through
 * parent links. The coordinate helpers add up positions, animation offsets and parent scroll up
 * the chain. selectControl stores the selection on the root and scrolls each ScrollableContainer
 * ancestor to show the control.
 */
package com.garlevel.miniframework;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Static helpers of the menu framework: loading a .menuex file into a tree, finding controls,
 * laying a tree out again and preparing it for display.
 */
public class Util {

	/**
	 * Reads a .menuex file (see com.garlevel.util.Serilize) through MenuSerilize and returns its
	 * root, laid out for the screen: lengths scale per axis from the design size to the screen
	 * size, images and fonts keep their size. Slots are taken from ResourceManager now.
	 */
	public static ScrollableContainer loadContainer(byte[] data, int designW, int designH, int screenW, int screenH,
			boolean touch) throws IOException {
		Object root = MenuSerilize.getInstance().deserialize(data);
		// Any other root type is refused, because the caller needs the ScrollableContainer API.
		if (!(root instanceof ScrollableContainer)) {
			throw new IOException("the root record of a menu must be a 1005 container");
		}
		ScrollableContainer container = (ScrollableContainer) root;
		// Each axis scales on its own; e.g. a 480x800 design on a 720x1200 screen gives 1.5 and
		// 1.5.
		container.scale((float) screenW / designW, (float) screenH / designH, false);
		// touch is set before prepareDisplay, because prepareDisplay reads it to decide whether to
		// select a first control.
		container.touch = touch;
		prepareDisplay(container);
		return container;
	}

	/**
	 * The control with this id in the tree (the root included), or null.
	 */
	public static Control findControl(Container root, int id) {
		if (root == null) {
			return null;
		}
		// The search is depth-first: the root, then each child before its subtree. With duplicate
		// ids the first one found this way is returned.
		if (root.getId() == id) {
			return root;
		}
		Control[] list = root.getChildren();
		for (int i = 0; i < list.length; i++) {
			Control c = list[i];
			if (c.getId() == id) {
				return c;
			}
			if (c instanceof Container) {
				Control found = findControl((Container) c, id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Lays the tree out afresh, shows it from the top with no pressed control, restarts start
	 * animations, and selects the first selectable control in key mode (none in touch mode).
	 */
	public static void prepareDisplay(Container c) {
		// Layout always covers the whole tree, but only c and its subtree are prepared. The
		// selection is reset only when c is the root.
		Container root = getRootControl(c);
		reallignContainer(root);
		c.prepare();
		if (c == root) {
			root.selectedControl = null;
			if (!root.touch) {
				ArrayList<Control> list = new ArrayList<Control>();
				Container.collectSelectable(root, list);
				if (!list.isEmpty()) {
					root.selectedControl = list.get(0);
				}
			}
		}
	}

	/**
	 * Recomputes sizes and places of the whole tree the container is in.
	 */
	public static void reallignContainer(Container c) {
		Container root = getRootControl(c);
		root.layout();
		// The root is placed at the origin, so positions inside the tree are relative to it.
		root.setLocation(0, 0);
	}

	/**
	 * The top container of the tree a control is in (the control itself for a root).
	 */
	public static Container getRootControl(Control c) {
		Control top = c;
		while (top != null && top.parent != null) {
			top = top.parent;
		}
		// Returns null for null input, or when the top of the chain is not a Container.
		return top instanceof Container ? (Container) top : null;
	}

	/**
	 * Screen x of a control's top-left, after layout, scrolling and animations.
	 */
	public static int getActualX(Control c) {
		int x = 0;
		for (Control p = c; p != null; p = p.parent) {
			// Each level adds its position and animation offset and subtracts its parent's scroll;
			// the root's own scroll is not subtracted. E.g. a child at x 10 in a root scrolled to
			// 30 gives -20.
			x += p.x + p.getOffsetX();
			if (p.parent != null) {
				x -= p.parent.scrollX;
			}
		}
		return x;
	}

	public static int getActualY(Control c) {
		int y = 0;
		for (Control p = c; p != null; p = p.parent) {
			y += p.y + p.getOffsetY();
			if (p.parent != null) {
				y -= p.parent.scrollY;
			}
		}
		return y;
	}

	/**
	 * Point in rectangle, edges included.
	 */
	public static boolean isInRect(int rectX, int rectY, int rectW, int rectH, int px, int py) {
		// Both edges are included, so a width w accepts w + 1 columns, from rectX to rectX + w.
		return px >= rectX && px <= rectX + rectW && py >= rectY && py <= rectY + rectH;
	}

	/**
	 * Makes a control the selected one of its tree and scrolls its containers to show it.
	 */
	public static void selectControl(Control c) {
		Container root = getRootControl(c);
		if (root == null) {
			return;
		}
		root.selectedControl = c;
		int x = c.x, y = c.y;
		// The rectangle is carried upward and turned into each ancestor's content coordinates.
		// Each conversion uses the scroll that scrollToShow has just set, so outer containers
		// scroll to where the control now is.
		for (Container p = c.parent; p != null; p = p.parent) {
			if (p instanceof ScrollableContainer) {
				((ScrollableContainer) p).scrollToShow(x, y, c.width, c.height);
			}
			x = p.x + x - p.scrollX;
			y = p.y + y - p.scrollY;
		}
	}
}
