/*
 * Keeps three bitmaps read from its record and two state flags; painting picks one bitmap from the
 * flags, taps flip the toggle flag, and sizing covers every bitmap.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;
import com.garlevel.util.Serilize;

import java.io.IOException;

/**
 * An icon button with an on/off state (type 1013; keys img, on, dis, toggled, disabled). It shows
 * "dis" while disabled, else "on" while toggled on, else "img". A tap on an enabled toggle flips it
 * and raises event 2; every tap, disabled or not, raises event 4.
 */
public class ToggleIconControl extends Control {

	private Bitmap icon;
	private Bitmap toggledIcon;
	private Bitmap disabledIcon;
	private volatile boolean toggleSelected;
	private volatile boolean disabled;

	public ToggleIconControl(int id) {
		super(id);
	}

	@Override
	public void readSerilized(Serilize.Record record) throws IOException {
		super.readSerilized(record);
		icon = image(record, "img");
		// A missing "on" or "dis" image falls back to the normal icon, so every state has the same
		// thing to draw when only img is given.
		toggledIcon = record.has("on") ? image(record, "on") : icon;
		disabledIcon = record.has("dis") ? image(record, "dis") : icon;
		// Only the value 1 counts as set; 0, 2 or an absent key all read as off.
		toggleSelected = record.getInt("toggled", 0) == 1;
		disabled = record.getInt("disabled", 0) == 1;
	}

	public void setToggleSelected(boolean toggleSelected) {
		this.toggleSelected = toggleSelected;
	}

	public boolean isToggleSelected() {
		return toggleSelected;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public boolean isDisabled() {
		return disabled;
	}

	private Bitmap shown() {
		return disabled ? disabledIcon : (toggleSelected ? toggledIcon : icon);
	}

	@Override
	protected int getContentWidth() {
		// Takes the widest of the three images, so the control keeps one size whichever state it
		// shows; a null image counts as 0.
		int w = 0;
		Bitmap[] all = { icon, toggledIcon, disabledIcon };
		for (int i = 0; i < all.length; i++) {
			w = Math.max(w, all[i] == null ? 0 : all[i].getWidth());
		}
		return w;
	}

	@Override
	protected int getContentHeight() {
		// Same rule as the width: the tallest of the three images.
		int h = 0;
		Bitmap[] all = { icon, toggledIcon, disabledIcon };
		for (int i = 0; i < all.length; i++) {
			h = Math.max(h, all[i] == null ? 0 : all[i].getHeight());
		}
		return h;
	}

	@Override
	protected void paintContent(Canvas canvas, Paint paint) {
		drawCentred(canvas, shown(), paint);
	}

	@Override
	protected void tapped() {
		if (!disabled) {
			// The flip happens before event 2 fires, so listeners read the new state.
			toggleSelected = !toggleSelected;
			fireEvent(2);
		}
		super.tapped();
	}

	@Override
	protected void release() {
		// The base release runs first; then only the references are dropped, and no bitmap is
		// recycled here.
		super.release();
		icon = null;
		toggledIcon = null;
		disabledIcon = null;
	}
}
