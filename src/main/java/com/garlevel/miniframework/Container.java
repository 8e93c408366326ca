/*
 * Lays out and paints its children, and routes pointer and key input for the subtree below it.
 * Children arrive through addSerilized, which builds a new array each time; readers take one
 * snapshot of the volatile field and walk it. Pointer input goes press, drag, release: the press
 * finds the target and the scroll container, a drag scrolls that container once it passes the
 * threshold, and the release raises a tap and then dispatches queued events. Key input moves the
 * selection through the selectable controls in tree order. prepare resets scroll and press state;
 * release empties the tree.
 */
package com.garlevel.miniframework;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.layout.Layout;
import com.garlevel.miniframework.layout.PropotionLayout;
import com.garlevel.miniframework.layout.RelativeLayout;
import com.garlevel.util.Serilizable;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A control holding child controls placed by a layout (RelativeLayout when the file gives none).
 * The container that input is given to (a root) keeps the pressed and selected controls, turns a
 * press and release on the same selectable control into a tap, scrolls on drags, and delivers the
 * events once the call is done. Children are kept in an array that is replaced, never changed, so
 * the touch thread and the paint thread can walk it at the same time.
 */
public class Container extends Control {

	/**
	 * How far, in pixels on either axis, a press may move before it counts as a drag.
	 */
	private static final int DRAG_THRESHOLD = 8;
	/**
	 * One shared instance serves every container whose file named no layout.
	 */
	private static final Layout DEFAULT_LAYOUT = new RelativeLayout();

	private volatile Control[] children = new Control[0];
	private Layout layout;
	private EventManager eventManager;
	protected int scrollX, scrollY;
	protected int contentWidth, contentHeight;
	boolean touch = true;

	// Input state of the tree below the container input is given to.
	volatile Control pressedControl;
	volatile Control selectedControl;
	/**
	 * The scroll container chosen at press time. The press, drag and release calls share these
	 * fields, so they track one pointer at a time.
	 */
	private ScrollableContainer dragTarget;
	private int pressX, pressY, lastX, lastY;
	private boolean dragging;
	/**
	 * Set once a drag has actually scrolled; it stops the release from counting as a tap.
	 */
	private boolean scrolled;

	protected Container(int id) {
		super(id);
	}

	@Override
	public void addSerilized(Serilizable child) throws IOException {
		if (child instanceof Layout) {
			// A later layout child replaces an earlier one.
			layout = (Layout) child;
		} else if (child instanceof Control) {
			Control control = (Control) child;
			// parent is set before the new array is published through the volatile field, so a
			// reader that sees the child also sees its parent.
			control.parent = this;
			Control[] old = children;
			Control[] grown = new Control[old.length + 1];
			System.arraycopy(old, 0, grown, 0, old.length);
			grown[old.length] = control;
			// Publishing a fresh array leaves any walk over the old array valid.
			children = grown;
		} else {
			super.addSerilized(child);
		}
	}

	@Override
	void scale(float sx, float sy, boolean percent) {
		super.scale(sx, sy, percent);
		if (layout != null) {
			layout.scale(sx, sy);
		}
		// Children of a PropotionLayout keep their x and y as per cent; only their sizes and
		// padding are scaled.
		boolean childPercent = layout instanceof PropotionLayout;
		Control[] list = children;
		for (int i = 0; i < list.length; i++) {
			list[i].scale(sx, sy, childPercent);
		}
	}

	public Control[] getChildren() {
		return children;
	}

	public void setEventManager(EventManager eventManager) {
		this.eventManager = eventManager;
	}

	public EventManager getEventManager() {
		return eventManager;
	}

	/**
	 * Sizes the children, places them, then takes the size of the content (children that take
	 * room) unless the file fixed it.
	 */
	@Override
	protected void layout() {
		Control[] list = children;
		for (int i = 0; i < list.length; i++) {
			// Children are sized before arrange, so their width and height are set when the layout
			// runs.
			list[i].layout();
		}
		// -1 means no fixed size. Otherwise the inner size is the fixed size less padding on both
		// sides: 200 wide with padX 10 gives 180.
		int innerW = fixedWidth >= 0 ? fixedWidth - 2 * padX : -1;
		int innerH = fixedHeight >= 0 ? fixedHeight - 2 * padY : -1;
		(layout == null ? DEFAULT_LAYOUT : layout).arrange(list, padX, padY, innerW, innerH);
		int right = 0, bottom = 0;
		for (int i = 0; i < list.length; i++) {
			Control c = list[i];
			if (!c.isSkipParentWrapSizeCalc()) {
				// Extents are measured from the inner edge: a child at x 10 with width 50 and padX
				// 10 gives 50.
				right = Math.max(right, c.x + c.width - padX);
				bottom = Math.max(bottom, c.y + c.height - padY);
			}
		}
		contentWidth = right;
		contentHeight = bottom;
		// super.layout sizes this container from its content plus padding when no fixed size is
		// set, so the content size must be known first.
		super.layout();
		// The scroll limit is content plus padding minus the visible size, and never below 0:
		// content height 300, padY 10 and height 200 allow scrollY up to 120.
		clampScroll();
	}

	@Override
	protected int getContentWidth() {
		return contentWidth;
	}

	@Override
	protected int getContentHeight() {
		return contentHeight;
	}

	void clampScroll() {
		scrollX = Math.max(0, Math.min(scrollX, contentWidth + 2 * padX - width));
		scrollY = Math.max(0, Math.min(scrollY, contentHeight + 2 * padY - height));
	}

	/**
	 * Whether the children are clipped to this container (scrolling containers).
	 */
	boolean clips() {
		// A plain container returns false here and in canScroll; subclasses may override both.
		return false;
	}

	boolean canScroll() {
		return false;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		super.paint(canvas, paint);
		// One save covers both the clip and the translate, so neither carries over to siblings
		// painted after this container.
		canvas.save();
		if (clips()) {
			canvas.clipRect(0, 0, width, height);
		}
		// Shifts the content up and left by the scroll amount: a child at y 150 with scrollY 120
		// is painted at 30.
		canvas.translate(-scrollX, -scrollY);
		Control[] list = children;
		for (int i = 0; i < list.length; i++) {
			list[i].draw(canvas, paint);
		}
		canvas.restore();
	}

	@Override
	void prepare() {
		super.prepare();
		// Each showing starts unscrolled and with no press held; selectedControl is kept.
		scrollX = 0;
		scrollY = 0;
		pressedControl = null;
		Control[] list = children;
		for (int i = 0; i < list.length; i++) {
			list[i].prepare();
		}
	}

	@Override
	protected void release() {
		super.release();
		Control[] list = children;
		// The array is emptied before the children are released, so a paint or touch that runs
		// meanwhile sees no children.
		children = new Control[0];
		for (int i = 0; i < list.length; i++) {
			list[i].release();
		}
		pressedControl = null;
		selectedControl = null;
	}

	static boolean inside(Control c, int lx, int ly) {
		// Half-open bounds: a point at x == width is outside.
		return lx >= 0 && ly >= 0 && lx < c.width && ly < c.height;
	}

	/**
	 * The deepest visible selectable control under a point given in this container's coordinates.
	 */
	Control findTarget(int lx, int ly) {
		if (clips() && !inside(this, lx, ly)) {
			return null;
		}
		Control[] list = children;
		// A point in this container's coordinates becomes a content point by adding the scroll,
		// then a child point by subtracting the child's place and its animation offset.
		int cx = lx + scrollX, cy = ly + scrollY;
		// Walked from last to first, so the child painted on top gets the touch.
		for (int i = list.length - 1; i >= 0; i--) {
			Control c = list[i];
			if (!c.isVisible()) {
				continue;
			}
			int rx = cx - c.x - c.getOffsetX(), ry = cy - c.y - c.getOffsetY();
			Control found = null;
			if (c instanceof Container) {
				// A child container is searched even when the point is outside its bounds, unless
				// it clips, so children that stick out of it can still be hit.
				found = ((Container) c).findTarget(rx, ry);
			} else if (c.isSelectable() && inside(c, rx, ry)) {
				found = c;
			}
			if (found != null) {
				return found;
			}
		}
		// This container itself counts only when no child took the point, and only if it is
		// selectable.
		return isSelectable() && inside(this, lx, ly) ? this : null;
	}

	/**
	 * The deepest container under a point (this container's coordinates) that may scroll now.
	 */
	ScrollableContainer findScrollTarget(int lx, int ly) {
		// Unlike findTarget, this always checks the bounds, so a point outside a container never
		// reaches its children here.
		if (!inside(this, lx, ly)) {
			return null;
		}
		Control[] list = children;
		int cx = lx + scrollX, cy = ly + scrollY;
		for (int i = list.length - 1; i >= 0; i--) {
			Control c = list[i];
			if (c instanceof Container && c.isVisible()) {
				ScrollableContainer found = ((Container) c).findScrollTarget(cx - c.x - c.getOffsetX(),
						cy - c.y - c.getOffsetY());
				if (found != null) {
					return found;
				}
			}
		}
		// The cast relies on canScroll returning true only on a ScrollableContainer.
		return canScroll() ? (ScrollableContainer) this : null;
	}

	public void pointerPressed(int px, int py) {
		// Screen coordinates become this container's own by subtracting its place on screen.
		int lx = px - Util.getActualX(this), ly = py - Util.getActualY(this);
		pressX = lastX = px;
		pressY = lastY = py;
		dragging = false;
		scrolled = false;
		dragTarget = findScrollTarget(lx, ly);
		pressedControl = findTarget(lx, ly);
	}

	public void pointerDragged(int px, int py) {
		// Until the finger moves more than 8 px on either axis the press may still become a tap;
		// once dragging, every move is handled.
		if (!dragging && Math.abs(px - pressX) <= DRAG_THRESHOLD && Math.abs(py - pressY) <= DRAG_THRESHOLD) {
			return;
		}
		dragging = true;
		ScrollableContainer target = dragTarget;
		if (target != null && target.canScroll()) {
			// The delta is last minus current, so a finger moving up 20 px calls scrollBy(0, 20).
			// A true result means the content moved, which cancels the press so that no tap
			// follows.
			if (target.scrollBy(lastX - px, lastY - py)) {
				scrolled = true;
				pressedControl = null;
			}
		}
		lastX = px;
		lastY = py;
	}

	/**
	 * A release on the control the press was on, with no scrolling between, is a tap on it.
	 */
	public void pointerReleased(int px, int py) {
		Control pressed = pressedControl;
		pressedControl = null;
		dragTarget = null;
		if (pressed != null && !scrolled
				&& findTarget(px - Util.getActualX(this), py - Util.getActualY(this)) == pressed) {
			pressed.tapped();
		}
		// Events queued by tapped during this call are delivered here, after the input state has
		// been cleared.
		EventQueue.getInstance().dispatchEvents();
	}

	/**
	 * On a root: up/left and down/right move the selection, FIRE presses the selected control.
	 */
	public void keyPressed(int keyCode, int gameAction) {
		if (com.garlevel.utility.Util.isUpPressed(keyCode, gameAction)
				|| com.garlevel.utility.Util.isLeftPressed(keyCode, gameAction)) {
			moveSelection(-1);
		} else if (com.garlevel.utility.Util.isDownPressed(keyCode, gameAction)
				|| com.garlevel.utility.Util.isRightPressed(keyCode, gameAction)) {
			moveSelection(1);
		} else if (com.garlevel.utility.Util.isFirePressed(keyCode, gameAction)) {
			// FIRE only marks the selected control as pressed so it highlights; the event is
			// raised on release.
			pressedControl = selectedControl;
		}
	}

	public void keyRepeated(int keyCode, int gameAction) {
		// A held key repeats the same step, so the selection keeps moving.
		keyPressed(keyCode, gameAction);
	}

	/**
	 * On a root, FIRE released raises event 0 for the selected control. On an inner control it is
	 * the slide trigger of Control.keyReleased and raises nothing.
	 */
	@Override
	public void keyReleased(int keyCode, int gameAction) {
		// Any control with a parent counts as inner; only a parentless container acts as a root
		// here.
		if (parent != null) {
			super.keyReleased(keyCode, gameAction);
			return;
		}
		pressedControl = null;
		Control selected = selectedControl;
		if (selected != null && com.garlevel.utility.Util.isFirePressed(keyCode, gameAction)) {
			selected.fireEvent(0);
		}
		EventQueue.getInstance().dispatchEvents();
	}

	private void moveSelection(int step) {
		ArrayList<Control> list = new ArrayList<Control>();
		collectSelectable(this, list);
		if (list.isEmpty()) {
			return;
		}
		int index = list.indexOf(selectedControl);
		// With no current selection, forward starts at the first control and backward at the last;
		// otherwise the index wraps. With 5 controls at index 0 and step -1: (0 - 1 + 5) % 5 = 4.
		index = index < 0 ? (step > 0 ? 0 : list.size() - 1) : (index + step + list.size()) % list.size();
		Util.selectControl(list.get(index));
	}

	/**
	 * Depth-first in child order, with each parent before its children; a hidden control and
	 * everything below it are skipped.
	 */
	static void collectSelectable(Control c, ArrayList<Control> list) {
		if (!c.isVisible()) {
			return;
		}
		if (c.isSelectable()) {
			list.add(c);
		}
		if (c instanceof Container) {
			Control[] kids = ((Container) c).children;
			for (int i = 0; i < kids.length; i++) {
				collectSelectable(kids[i], list);
			}
		}
	}
}
