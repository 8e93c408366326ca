/*
 * A bar whose fill covers progress/max of its width. The fill is drawn over the inherited
 * background, either as an image or as a flat colour. progress is clamped only when painting, so
 * any value may be set. The control's content size comes from the fill image and is 0 by 0 without
 * one.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;
import com.garlevel.util.Serilize;

import java.io.IOException;

/**
 * A bar filled to progress/max of its width (type 1014; keys bg = empty bar, img = fill image or
 * rgb = fill colour, max, progress). max defaults to the bar's preferred width in pixels.
 */
public class ProgressBar extends Control {

	private Bitmap fillImage;
	/**
	 * Opaque fill colour used when the record gives no rgb.
	 */
	private int fillColor = 0xFF30C030;
	private int max;
	private volatile int progress;

	public ProgressBar(int id) {
		super(id);
	}

	@Override
	public void readSerilized(Serilize.Record record) throws IOException {
		super.readSerilized(record);
		fillImage = image(record, "img");
		fillColor = record.getInt("rgb", fillColor);
		max = record.getInt("max", 0);
		progress = record.getInt("progress", 0);
	}

	public void setCurrentProgress(int progress) {
		this.progress = progress;
	}

	@Override
	protected int getContentWidth() {
		return fillImage == null ? 0 : fillImage.getWidth();
	}

	@Override
	protected int getContentHeight() {
		return fillImage == null ? 0 : fillImage.getHeight();
	}

	@Override
	protected void paintContent(Canvas canvas, Paint paint) {
		// With no positive max, the preferred width stands in; if that is 0 too, nothing is
		// filled.
		int m = max > 0 ? max : getPreferredWidth();
		if (m <= 0) {
			return;
		}
		// Progress is clamped to 0..m; e.g. width 200, m 50 and progress 20 fill 80 px, while
		// progress 70 fills all 200.
		int filled = width * Math.max(0, Math.min(progress, m)) / m;
		canvas.save();
		// The clip cuts the fill at the filled width, so the image or rectangle below shows only
		// up to the progress.
		canvas.clipRect(0, 0, filled, height);
		if (fillImage != null) {
			drawCentred(canvas, fillImage, paint);
		} else {
			int old = paint.getColor();
			paint.setColor(fillColor);
			// The colour rectangle is inset by the padding, but filled is measured over the full
			// width.
			canvas.drawRect(padX, padY, width - padX, height - padY, paint);
			paint.setColor(old);
		}
		canvas.restore();
	}

	@Override
	protected void release() {
		super.release();
		fillImage = null;
	}
}
