/*
 * A single shared set of three slot-number tables, for bitmaps, fonts and frame boxes. Every
 * method holds the instance lock. Setting a slot replaces its old value, and reading an empty slot
 * returns null. Controls copy what they read into their own fields while loading, as GradualUpdate
 * does.
 */
package com.garlevel.miniframework;

import android.graphics.Bitmap;

import com.garlevel.gtantra.GFont;

import java.util.HashMap;

/**
 * Numbered slots of images, fonts and PNG boxes that a menu file refers to by number. Callers fill
 * the slots, load a menu (which takes what it needs while reading) and clear them.
 */
public class ResourceManager {

	private static ResourceManager instance;

	/**
	 * Keys are slot numbers from the menu file; each table is separate, so the same number can
	 * name an image and a font at once.
	 */
	private final HashMap<Integer, Bitmap> images = new HashMap<Integer, Bitmap>();
	private final HashMap<Integer, GFont> fonts = new HashMap<Integer, GFont>();
	private final HashMap<Integer, CornersPNGBox> boxes = new HashMap<Integer, CornersPNGBox>();

	private ResourceManager() {
	}

	public static synchronized ResourceManager getInstance() {
		if (instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}

	public synchronized void setImageResource(int slot, Bitmap image) {
		images.put(slot, image);
	}

	public synchronized Bitmap getImageResource(int slot) {
		return images.get(slot);
	}

	public synchronized void setFontResource(int slot, GFont font) {
		fonts.put(slot, font);
	}

	public synchronized GFont getFontResource(int slot) {
		return fonts.get(slot);
	}

	public synchronized void setPNGBoxResource(int slot, CornersPNGBox box) {
		boxes.put(slot, box);
	}

	public synchronized CornersPNGBox getPNGBoxResource(int slot) {
		return boxes.get(slot);
	}

	/**
	 * Empties every slot table.
	 */
	public synchronized void clear() {
		// References already copied into loaded controls stay in those controls, so a tree loaded
		// before clear keeps its images and fonts.
		images.clear();
		fonts.clear();
		boxes.clear();
	}
}
