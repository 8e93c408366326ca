/*
 * Draws a single string centred in its control and reports its width in the current font, with the
 * font height, as the content size, so wrapping parents can size around it.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;
import com.garlevel.util.Serilize;

import java.io.IOException;

/**
 * One line of text in the font of its slot, centred in the control (type 1000; keys font, color,
 * text). With selectable=1 and bg/sel images it is a button.
 */
public class TextControl extends Control {

	private volatile String text = "";

	public TextControl(int id) {
		super(id);
	}

	@Override
	public void readSerilized(Serilize.Record record) throws IOException {
		super.readSerilized(record);
		text = record.getText("text", "");
	}

	public void setText(String text) {
		// Null becomes the empty string, so measuring and drawing never see null.
		this.text = text == null ? "" : text;
	}

	public String getText() {
		return text;
	}

	@Override
	protected int getContentWidth() {
		return textWidth(text);
	}

	@Override
	protected int getContentHeight() {
		return fontHeight();
	}

	@Override
	protected void paintContent(Canvas canvas, Paint paint) {
		// Read once, so the measured width and the drawn string match even if setText runs
		// meanwhile; e.g. width 100 and text width 60 put the text at x 20.
		String s = text;
		drawText(canvas, s, (width - textWidth(s)) / 2, (height - fontHeight()) / 2, paint);
	}
}
