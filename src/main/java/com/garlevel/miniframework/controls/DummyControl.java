/*
 * A control with no content of its own; its setters replace the inherited background and
 * selection-background images at run time.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;

import com.garlevel.miniframework.Control;

/**
 * Only a background, and another one while selected (type 1003; keys bg, sel).
 */
public class DummyControl extends Control {

	public DummyControl(int id) {
		super(id);
	}

	public void setBgImage(Bitmap image) {
		bgImage = image;
	}

	public void setSelectionBgImage(Bitmap image) {
		selectionBgImage = image;
	}
}
