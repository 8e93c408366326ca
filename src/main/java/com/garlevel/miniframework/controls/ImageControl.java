/*
 * Shows one bitmap, centred over the inherited background. The bitmap is read from the record's
 * slot and can be replaced by setIcon. It also sets the control's content size, which is 0 by 0
 * when it is null.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;
import com.garlevel.util.Serilize;

import java.io.IOException;

/**
 * An icon (key img) centred over its background (type 1001). setIcon changes it.
 */
public class ImageControl extends Control {

	private volatile Bitmap icon;

	public ImageControl(int id) {
		super(id);
	}

	@Override
	public void readSerilized(Serilize.Record record) throws IOException {
		super.readSerilized(record);
		icon = image(record, "img");
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	@Override
	protected int getContentWidth() {
		// The volatile field is read once, so the null check and the size come from the same
		// bitmap.
		Bitmap b = icon;
		return b == null ? 0 : b.getWidth();
	}

	@Override
	protected int getContentHeight() {
		Bitmap b = icon;
		return b == null ? 0 : b.getHeight();
	}

	@Override
	protected void paintContent(Canvas canvas, Paint paint) {
		drawCentred(canvas, icon, paint);
	}

	@Override
	protected void release() {
		super.release();
		// The control then measures as empty content.
		icon = null;
	}
}
