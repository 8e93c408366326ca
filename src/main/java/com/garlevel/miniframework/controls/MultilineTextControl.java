/*
 * Text laid out as lines. setText and every layout rebuild the lines array from the text: by word
 * wrapping when a font and a fixed width are set, otherwise by splitting at line breaks. Content
 * width is the widest line and height is the line count times the font height. paintContent draws
 * lines top down from the top padding.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.LineEnumeration;
import com.garlevel.miniframework.Control;
import com.garlevel.util.Serilize;

import java.io.IOException;

/**
 * Text over several lines (type 1002; keys font, color, text, align 0 left / 1 centre). With a
 * fixed width it is word-wrapped to the inner width, else broken only at line breaks; it is as
 * high as its lines.
 */
public class MultilineTextControl extends Control {

	private String text = "";
	private volatile String[] lines = new String[0];
	private boolean centred = true;

	public MultilineTextControl(int id) {
		super(id);
	}

	@Override
	public void readSerilized(Serilize.Record record) throws IOException {
		super.readSerilized(record);
		// align defaults to 1, so centred unless the record says 0.
		centred = record.getInt("align", 1) == 1;
		setText(record.getText("text", ""));
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
		wrap();
	}

	/**
	 * The font of its slot; callers may change its colour.
	 */
	public GFont getFont() {
		return font;
	}

	private void wrap() {
		// E.g. fixedWidth 200 and padX 10 wrap at 180; no fixed width gives -1, so lines split
		// only at line breaks.
		int wrapWidth = fixedWidth >= 0 ? fixedWidth - 2 * padX : -1;
		if (text.length() == 0) {
			lines = new String[0];
		} else if (font == null || wrapWidth <= 0) {
			// The limit -1 keeps trailing empty pieces, so "a\n" gives two lines and adds a line
			// of height.
			lines = text.split("\n", -1);
		} else {
			lines = new LineEnumeration(font, text, wrapWidth).wrapText(text, wrapWidth);
		}
	}

	@Override
	protected void layout() {
		// The text is wrapped again at layout time, so the lines follow the width and padding in
		// force then, e.g. after scaling.
		wrap();
		super.layout();
	}

	@Override
	protected int getContentWidth() {
		String[] l = lines;
		int w = 0;
		for (int i = 0; i < l.length; i++) {
			w = Math.max(w, textWidth(l[i]));
		}
		return w;
	}

	@Override
	protected int getContentHeight() {
		return lines.length * fontHeight();
	}

	@Override
	protected void paintContent(Canvas canvas, Paint paint) {
		String[] l = lines;
		int y = padY;
		for (int i = 0; i < l.length; i++) {
			// Centring uses the whole width, padding included; left alignment starts at padX.
			int x = centred ? (width - textWidth(l[i])) / 2 : padX;
			drawText(canvas, l[i], x, y, paint);
			y += fontHeight();
		}
	}
}
