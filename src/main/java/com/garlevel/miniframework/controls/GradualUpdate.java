/*
 * Shows one image per upgrade level. The images come from ResourceManager slots while the record
 * is read. The control's content size is the largest of those images, so it keeps one size at
 * every level. paintContent picks the image of the current level, a field that can be set at any
 * time and is read once per paint.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;
import com.garlevel.util.Serilize;

import java.io.IOException;

/**
 * The level of a multi-step upgrade (type 1015; keys imgs = one image slot per level from level 1,
 * upgrade = start level). Level n shows the n-th image; level 0 only the background.
 */
public class GradualUpdate extends Control {

	private Bitmap[] levelImages = new Bitmap[0];
	private volatile int currentUpgrade;

	public GradualUpdate(int id) {
		super(id);
	}

	@Override
	public void readSerilized(Serilize.Record record) throws IOException {
		super.readSerilized(record);
		// Each slot is looked up once now; an empty slot leaves a null image for its level.
		int[] slots = record.getInts("imgs");
		levelImages = new Bitmap[slots.length];
		for (int i = 0; i < slots.length; i++) {
			levelImages[i] = com.garlevel.miniframework.ResourceManager.getInstance().getImageResource(slots[i]);
		}
		currentUpgrade = record.getInt("upgrade", 0);
	}

	public void setCurrentUpgrade(int level) {
		currentUpgrade = level;
	}

	public int getCurrentUpgrade() {
		return currentUpgrade;
	}

	@Override
	protected int getContentWidth() {
		// Null images count as 0, and with no images the content size is 0 by 0.
		int w = 0;
		for (int i = 0; i < levelImages.length; i++) {
			w = Math.max(w, levelImages[i] == null ? 0 : levelImages[i].getWidth());
		}
		return w;
	}

	@Override
	protected int getContentHeight() {
		int h = 0;
		for (int i = 0; i < levelImages.length; i++) {
			h = Math.max(h, levelImages[i] == null ? 0 : levelImages[i].getHeight());
		}
		return h;
	}

	@Override
	protected void paintContent(Canvas canvas, Paint paint) {
		// Both fields are copied once, so the range check and the array index use the same level
		// and array even if they change mid-paint.
		Bitmap[] images = levelImages;
		int level = currentUpgrade;
		// Levels outside 1..length draw only the background; e.g. with 3 images level 3 draws
		// images[2] and level 4 draws none.
		if (level > 0 && level <= images.length) {
			drawCentred(canvas, images[level - 1], paint);
		}
	}

	@Override
	protected void release() {
		super.release();
		// An empty array rather than null keeps size and paint working after release.
		levelImages = new Bitmap[0];
	}
}
