/*
 * Holds what every control reads from its record, plus the drawing and input steps all controls
 * share. readSerilized stores the file values and calls scale(1, 1), so the layout values exist
 * before any real scale; a later scale from the parent replaces them. layout sets width and
 * height, layouts then call setLocation, and draw adds the animation offsets to x and y before
 * paint. Highlighting and events both go through the root found by Util.getRootControl: its
 * pressedControl and selectedControl pick the background, and fireEvent queues events for that
 * root.
 */
package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.animation.Animation;
import com.garlevel.miniframework.animation.EndAnimationLinearMoveOut;
import com.garlevel.miniframework.animation.StartAnimationLinearMoveIn;
import com.garlevel.miniframework.animation.SteadyFloatAnimation;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;

import java.io.IOException;

/**
 * Base of every menu control: id, place and size, background images, flags and animations, read
 * from its .menuex record (keys x, y, w, h, pad, bg, sel, box, font, color, selectable, visible,
 * skipwrap). A control paints itself in its own coordinates: the canvas is translated to its
 * top-left before paint is called.
 */
public abstract class Control implements Serilizable {

	private int id;
	Container parent;

	// As read from the file: design pixels (per cent under a PropotionLayout).
	private int fileX, fileY, fileWidth = -1, fileHeight = -1, filePad;
	/**
	 * Scaled x and y, which layouts read through getLayoutX and getLayoutY.
	 */
	private int layoutX, layoutY;
	protected int fixedWidth = -1, fixedHeight = -1;
	protected int padX, padY;

	// Place in the parent and size, set by the layout.
	int x, y;
	protected int width, height;

	protected Bitmap bgImage;
	protected Bitmap selectionBgImage;
	protected CornersPNGBox box;
	protected GFont font;
	/**
	 * -1 leaves the font's current palette colour in place.
	 */
	protected int color = -1;

	private boolean selectable;
	/**
	 * Volatile, so a change made by setVisible on one thread is seen by painting and hit testing
	 * on another.
	 */
	private volatile boolean visible = true;
	private boolean skipParentWrapSizeCalc;

	private Animation startAnimation;
	private Animation endAnimation;
	private Animation steadyAnimation;

	protected Control() {
	}

	public Control(int id) {
		this.id = id;
	}

	@Override
	public void readSerilized(Serilize.Record record) throws IOException {
		fileX = record.getInt("x", 0);
		fileY = record.getInt("y", 0);
		fileWidth = record.getInt("w", -1);
		fileHeight = record.getInt("h", -1);
		filePad = record.getInt("pad", 0);
		bgImage = image(record, "bg");
		selectionBgImage = image(record, "sel");
		if (record.has("box")) {
			// The id is read only when the key is present, so the 0 default of getInt is never
			// used here.
			box = ResourceManager.getInstance().getPNGBoxResource(record.getInt("box", 0));
		}
		if (record.has("font")) {
			font = ResourceManager.getInstance().getFontResource(record.getInt("font", 0));
		}
		color = record.getInt("color", -1);
		// A flag counts as set only when it is exactly 1; visible defaults to 1 and the other
		// flags to 0.
		selectable = record.getInt("selectable", 0) == 1;
		visible = record.getInt("visible", 1) == 1;
		skipParentWrapSizeCalc = record.getInt("skipwrap", 0) == 1;
		// Gives the scaled fields the file values at scale 1, so the control is usable before its
		// parent scales it.
		scale(1, 1, false);
	}

	/**
	 * The image of the slot named by a key, null when the key is absent or the slot empty.
	 */
	protected static Bitmap image(Serilize.Record record, String key) throws IOException {
		return record.has(key) ? ResourceManager.getInstance().getImageResource(record.getInt(key, 0)) : null;
	}

	@Override
	public void addSerilized(Serilizable child) throws IOException {
		if (child instanceof StartAnimationLinearMoveIn) {
			startAnimation = (Animation) child;
		} else if (child instanceof EndAnimationLinearMoveOut) {
			endAnimation = (Animation) child;
		} else if (child instanceof SteadyFloatAnimation) {
			steadyAnimation = (Animation) child;
		} else {
			// Any other child type is an error that names this control's id.
			throw new IOException("control " + id + " cannot hold " + child.getClass().getSimpleName());
		}
	}

	/**
	 * Turns the file's design pixels into screen pixels; percent keeps x, y as per cent.
	 */
	void scale(float sx, float sy, boolean percent) {
		// Rounded to whole pixels: x 100 at scale 1.5 gives 150, and x 33 at 1.5 gives 50, since
		// 49.5 rounds up.
		layoutX = percent ? fileX : Math.round(fileX * sx);
		layoutY = percent ? fileY : Math.round(fileY * sy);
		// A negative file size stays -1, so scaling keeps the no-fixed-size meaning.
		fixedWidth = fileWidth < 0 ? -1 : Math.round(fileWidth * sx);
		fixedHeight = fileHeight < 0 ? -1 : Math.round(fileHeight * sy);
		// The one file pad is scaled per axis, so horizontal and vertical padding differ when sx
		// and sy differ.
		padX = Math.round(filePad * sx);
		padY = Math.round(filePad * sy);
		Animation[] animations = { startAnimation, endAnimation, steadyAnimation };
		for (int i = 0; i < animations.length; i++) {
			if (animations[i] != null) {
				animations[i].scale(sx, sy);
			}
		}
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Container getParent() {
		return parent;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * The size the layout gives this control: its fixed size, else its content plus padding, at
	 * least as large as its background images.
	 */
	public int getPreferredWidth() {
		if (fixedWidth >= 0) {
			return fixedWidth;
		}
		// Content plus padding on both sides, but at least the width of the larger background
		// image: content 40, padX 5 and a 60 px image give 60.
		return Math.max(getContentWidth() + 2 * padX,
				Math.max(bgImage == null ? 0 : bgImage.getWidth(), selectionBgImage == null ? 0 : selectionBgImage.getWidth()));
	}

	public int getPreferredHeight() {
		if (fixedHeight >= 0) {
			return fixedHeight;
		}
		return Math.max(getContentHeight() + 2 * padY,
				Math.max(bgImage == null ? 0 : bgImage.getHeight(), selectionBgImage == null ? 0 : selectionBgImage.getHeight()));
	}

	protected int getContentWidth() {
		return 0;
	}

	protected int getContentHeight() {
		return 0;
	}

	/**
	 * Sizes this control (and, for containers, places its children).
	 */
	protected void layout() {
		width = fixedWidth >= 0 ? fixedWidth : getPreferredWidth();
		height = fixedHeight >= 0 ? fixedHeight : getPreferredHeight();
	}

	/**
	 * x, y from the file, scaled: where a RelativeLayout or PropotionLayout puts this control.
	 */
	public int getLayoutX() {
		return layoutX;
	}

	public int getLayoutY() {
		return layoutY;
	}

	/**
	 * Called by layouts: the top-left of this control in its parent.
	 */
	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setSkipParentWrapSizeCalc(boolean skip) {
		this.skipParentWrapSizeCalc = skip;
	}

	public boolean isSkipParentWrapSizeCalc() {
		return skipParentWrapSizeCalc;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public Animation getStartAnimation() {
		return startAnimation;
	}

	/**
	 * The animations' offset now, over the area of the root.
	 */
	int getOffsetX() {
		if (startAnimation == null && endAnimation == null && steadyAnimation == null) {
			return 0;
		}
		// Every offset is taken against the root's width, and the start, end and steady offsets
		// are added together.
		int area = Util.getRootControl(this).getWidth();
		return (startAnimation == null ? 0 : startAnimation.getOffsetX(area))
				+ (endAnimation == null ? 0 : endAnimation.getOffsetX(area))
				+ (steadyAnimation == null ? 0 : steadyAnimation.getOffsetX(area));
	}

	int getOffsetY() {
		if (startAnimation == null && endAnimation == null && steadyAnimation == null) {
			return 0;
		}
		int area = Util.getRootControl(this).getHeight();
		return (startAnimation == null ? 0 : startAnimation.getOffsetY(area))
				+ (endAnimation == null ? 0 : endAnimation.getOffsetY(area))
				+ (steadyAnimation == null ? 0 : steadyAnimation.getOffsetY(area));
	}

	/**
	 * Shows the control afresh: its start animation runs again, its end animation is undone.
	 */
	void prepare() {
		if (startAnimation != null) {
			startAnimation.start();
		}
		if (endAnimation != null) {
			endAnimation.reset();
		}
	}

	/**
	 * Paints this control at its place in the parent, one animation step further.
	 */
	void draw(Canvas canvas, Paint paint) {
		if (!visible) {
			return;
		}
		// Animations advance once per draw, so their speed follows the frame rate, and a hidden
		// control's animations do not advance.
		if (startAnimation != null) {
			startAnimation.update();
		}
		if (endAnimation != null) {
			endAnimation.update();
		}
		if (steadyAnimation != null) {
			steadyAnimation.update();
		}
		canvas.save();
		// The same offsets are added in Container's hit tests, so touches follow the moving
		// control.
		canvas.translate(x + getOffsetX(), y + getOffsetY());
		paint(canvas, paint);
		canvas.restore();
	}

	/**
	 * Paints in the control's own coordinates: box, background (or the selection image while
	 * pressed or selected), then the content.
	 */
	public void paint(Canvas canvas, Paint paint) {
		if (box != null) {
			box.paint(canvas, paint, 0, 0, width, height);
		}
		// The selection image is used only when the control is highlighted and the image exists;
		// otherwise the normal background stays.
		Bitmap bg = isHighlighted() && selectionBgImage != null ? selectionBgImage : bgImage;
		drawCentred(canvas, bg, paint);
		paintContent(canvas, paint);
	}

	protected void paintContent(Canvas canvas, Paint paint) {
	}

	protected void drawCentred(Canvas canvas, Bitmap image, Paint paint) {
		if (image != null) {
			// Centring uses integer division: a 50 px image in a 55 px control starts at 2.
			canvas.drawBitmap(image, (width - image.getWidth()) / 2, (height - image.getHeight()) / 2, paint);
		}
	}

	/**
	 * True while the finger is down on this control or it is the selected control of its tree.
	 */
	protected boolean isHighlighted() {
		Container root = Util.getRootControl(this);
		// A control with no root is never highlighted.
		return root != null && (root.pressedControl == this || root.selectedControl == this);
	}

	/**
	 * Draws one line of text in the font (colour from the file, if any) with its top-left at x, y.
	 */
	protected void drawText(Canvas canvas, String text, int x, int y, Paint paint) {
		if (font == null || text == null || text.length() == 0) {
			return;
		}
		if (color >= 0) {
			// The colour is set before each draw because GFont keeps whatever colour it was last
			// given.
			font.setColor(color);
		}
		// Anchor 0 makes x, y the top-left of the line.
		font.drawString(canvas, text, x, y, 0, paint);
	}

	protected int textWidth(String text) {
		return font == null || text == null ? 0 : font.getStringWidth(text);
	}

	protected int fontHeight() {
		return font == null ? 0 : font.getFontHeight();
	}

	/**
	 * A tap on this selectable control: raises event 4.
	 */
	protected void tapped() {
		fireEvent(4);
	}

	/**
	 * Queues an event with this control as its source, for the manager of its root.
	 */
	protected void fireEvent(int eventId) {
		Container root = Util.getRootControl(this);
		// A control not attached to a root raises nothing.
		if (root != null) {
			EventQueue.getInstance().addEvent(new Event(eventId, this, root));
		}
	}

	/**
	 * Called directly on an inner control (the "close/slide" trigger): slides it out with its end
	 * animation once its start animation is over, otherwise slides it in again. Raises no event.
	 */
	public void keyReleased(int keyCode, int gameAction) {
		// A second release while the end animation is running, or before the slide-in has
		// finished, goes to prepare and brings the control back.
		if (endAnimation != null && !endAnimation.isStarted()
				&& (startAnimation == null || startAnimation.isAnimationOver())) {
			endAnimation.start();
		} else {
			prepare();
		}
	}

	/**
	 * Drops what the control holds (images, fonts, boxes) once its screen is finished with.
	 */
	protected void release() {
		// Once these are null, paint skips the box and backgrounds, and drawText draws nothing.
		bgImage = null;
		selectionBgImage = null;
		box = null;
		font = null;
	}
}
