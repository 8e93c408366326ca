/*
 * Keeps the store in one lazily created instance. The constructor loads the serialized map from
 * the file and getValue reads memory only. addValue updates memory and then rewrites the whole
 * file through a temporary one.
 */
package com.garlevel.utility;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * Persistent key/value store of the game. Values keep their runtime type (String, Integer, Long,
 * Boolean, int[], boolean[]). The whole map is kept in memory for cheap reads and written to the
 * file "zombirms" in the app's files dir on every addValue, because the app may kill its own
 * process at any time. All methods are synchronized, so any thread may use it.
 */
public class GlobalStorage {

	static final String FILE_NAME = "zombirms";

	private static GlobalStorage instance;

	private final File file;
	/**
	 * Starts empty and stays the empty map when the file is absent or cannot be read.
	 */
	private HashMap<String, Object> values = new HashMap<String, Object>();

	/**
	 * Returns null while no GameActivity has been created, since the files dir needs its context.
	 */
	public static synchronized GlobalStorage getInstance() {
		// Created once an activity exists; until then every call returns null.
		if (instance == null && GameActivity.getInstance() != null) {
			instance = new GlobalStorage(GameActivity.getInstance());
		}
		return instance;
	}

	/**
	 * Reads what an earlier run stored; an unreadable file leaves the store empty.
	 */
	@SuppressWarnings("unchecked")
	GlobalStorage(Context context) {
		file = new File(context.getFilesDir(), FILE_NAME);
		if (file.exists()) {
			try {
				ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
				try {
					// The file must hold a serialized HashMap; anything else fails the cast and is
					// printed like a read error.
					values = (HashMap<String, Object>) in.readObject();
				} finally {
					in.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the stored value, or null when the key is absent.
	 */
	public synchronized Object getValue(String key) {
		return values.get(key);
	}

	/**
	 * Stores the value and writes the whole store to the file at once. The file is replaced only
	 * after a complete write, so a killed process leaves the previous state readable.
	 */
	public synchronized void addValue(String key, Object value) {
		// Memory is updated first, so even when the write fails the new value is read back for the
		// rest of the run and only the file lags.
		values.put(key, value);
		File temp = new File(file.getPath() + ".tmp");
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temp));
			try {
				// Every value must be Serializable, otherwise writeObject throws and the file
				// keeps its old contents.
				out.writeObject(values);
			} finally {
				out.close();
			}
			// A failed rename leaves the complete temporary file beside the store, and the next
			// addValue writes over it.
			if (!temp.renameTo(file)) {
				throw new java.io.IOException("cannot replace " + file);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
