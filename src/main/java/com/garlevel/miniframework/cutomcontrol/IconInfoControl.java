/*
 * Wraps an IconObject as a control. It paints the object in its active state at the origin and
 * reports the object's width and height as its preferred size. Until an object is assigned,
 * through setIconObject or the public field, painting draws nothing and both sizes are 0. Each of
 * those calls also prints a reminder to standard output.
 */
package com.garlevel.miniframework.cutomcontrol;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.zombivsbaseball.view.popup.IconObject;

public class IconInfoControl extends CustomControl {

	/**
	 * Public and also settable through setIconObject, so null is possible at any time and every
	 * method checks for it.
	 */
	public IconObject iconObject;

	@Override
	public void paint(Canvas canvas, Paint paint) {
		if (iconObject != null) {
			iconObject.paintIconObjectActive(canvas, 0, 0, paint);
		} else {
			System.out.println("please set the  IconObject ");
		}

	}

	@Override
	public int getPreferredHeight() {
		if (iconObject != null) {
			return iconObject.getHeight();
		} else {
			System.out.println("please set the  IconObject ");
		}
		return 0;
	}

	@Override
	public int getPreferredWidth() {

		if (iconObject != null) {
			return iconObject.getWidth();
		} else {
			System.out.println("please set the  IconObject ");
		}
		return 0;
	}

	@Override
	public int getClassCode() {

		return -1;
	}

	public void reset() {

	}

	public void setIconObject(IconObject iconObject) {
		this.iconObject = iconObject;
	}

}
