/*
 * Wraps one image name with a lazily filled Bitmap: getImage and the size getters load it on
 * demand through Resources, and after clear the next use loads it again.
 */
package com.garlevel.utility;

import android.graphics.Bitmap;

/**
 * Handle for one image file, loaded through Resources. Constructing loads nothing; the image is
 * loaded by loadImage() or by the first getImage() after construction or clear(). clear() only
 * drops the reference, since others may still draw the bitmap. The type byte and the flag are kept
 * as given; nothing reads them.
 */
public class ImageLoadInfo {

	private final String name;
	private final byte type;
	private final boolean flag;
	private Bitmap image;

	public ImageLoadInfo(String name, byte type) {
		// flag defaults to false.
		this(name, type, false);
	}

	public ImageLoadInfo(String name, byte type, boolean flag) {
		this.name = name;
		this.type = type;
		this.flag = flag;
	}

	/**
	 * Does nothing when the image is already loaded. A failed load is printed and leaves the
	 * handle empty.
	 */
	public void loadImage() {
		if (image == null) {
			try {
				// A load that throws or returns null leaves image null, so the next getImage tries
				// again.
				image = Resources.getInstance().getImageFromKey(name);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public Bitmap getImage() {
		if (image == null) {
			loadImage();
		}
		return image;
	}

	public void clear() {
		image = null;
	}

	/**
	 * Reports only whether a bitmap is held and triggers no load.
	 */
	public boolean isNull() {
		return image == null;
	}

	public int getWidth() {
		return getImage().getWidth();
	}

	public int getHeight() {
		return getImage().getHeight();
	}
}
