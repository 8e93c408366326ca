/*
 * Keeps one shared Resources and one static Context. init stores the Context, and every later
 * getImageFromKey call reads assets through it, so init has to run first. Each call opens, decodes
 * and closes its own asset stream, and nothing is cached: asking for the same name twice decodes
 * it twice.
 */
package com.garlevel.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the game's images by file name from the assets folder getResDirectory(). A name without
 * an extension gets ".png". Images are shipped at the size they are drawn, so none is scaled.
 */
public class Resources {

	private static final String RES_DIRECTORY = "xhres";

	private static Resources instance;
	private static Context context;

	public static synchronized Resources getInstance() {
		if (instance == null) {
			instance = new Resources();
		}
		return instance;
	}

	public static void init(Context ctx) {
		context = ctx;
	}

	public static String getResDirectory() {
		return RES_DIRECTORY;
	}

	/**
	 * Needs init to have run. Throws when the file is missing or is no image.
	 */
	public Bitmap getImageFromKey(String name) throws IOException {
		// Only a name with no dot anywhere gets the suffix, so "bat" becomes "bat.png" while
		// "bat.jpg" is left as it is.
		if (name.indexOf('.') < 0) {
			name = name + ".png";
		}
		InputStream in = context.getAssets().open(RES_DIRECTORY + "/" + name);
		try {
			Bitmap image = BitmapFactory.decodeStream(in);
			if (image == null) {
				throw new IOException("not an image: " + name);
			}
			return image;
		} finally {
			// Runs on both the return and the throw, so the stream is never left open.
			in.close();
		}
	}
}
