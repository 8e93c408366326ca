/*
 * Base for controls that draw themselves. Subclasses must give paint, their preferred width and
 * height, and a class code, and both constructors pass straight through to Control.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;

/**
 * A control the game draws itself (type 1004; MenuSerilize picks the class by id and layout id).
 * It paints in its own coordinates and gives its own size.
 */
public abstract class CustomControl extends Control {

	public CustomControl() {
	}

	public CustomControl(int id) {
		super(id);
	}

	@Override
	public abstract void paint(Canvas canvas, Paint paint);

	@Override
	public abstract int getPreferredWidth();

	@Override
	public abstract int getPreferredHeight();

	public abstract int getClassCode();
}
