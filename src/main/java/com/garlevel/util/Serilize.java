/*
 * Turns text into a tree of Record objects in parse, then walks that tree in build, creating one
 * object per record and feeding it its properties and then its built children. Parsing checks only
 * the structure and the headers. Property values stay strings until an object reads them, so a bad
 * number fails only then, reported with its record's line.
 */
package com.garlevel.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads the plain-text object files of the game (the .menuex menus) and builds their objects
 * through {@link #getClassObject}.
 * <p>
 * Format: UTF-8 text, one record per line. Blank lines and lines starting with '#' are skipped.
 * A record is {@code TYPE ID LAYOUTID key=value key=value ...}: three ints (type code, id, layout
 * id), then properties whose values are ints (decimal or 0x hex) or comma lists of ints; the key
 * {@code text=} takes the rest of the line. A line ending in a lone '{' opens a block: the records
 * up to the matching '}' line are nested in it. A file holds exactly one top-level record.
 * Example:
 * <pre>
 * 1005 900 0 w=480 h=320 {
 *   1007 0 0 dir=0 gap=8
 *   1000 5 0 selectable=1 bg=1 sel=2 font=0 text=Buy
 * }
 * </pre>
 * Each record becomes {@code getClassObject(type, id, layoutId)}, which reads its properties
 * ({@link Serilizable#readSerilized}) and then takes the objects of its nested records
 * ({@link Serilizable#addSerilized}). The keys each object reads are given in the comment of its
 * class (miniframework Control for the keys of every control).
 */
public abstract class Serilize {

	/**
	 * Builds the empty object for one record; null when the type code is unknown.
	 */
	public abstract Serilizable getClassObject(int type, int id, int layoutId);

	/**
	 * Parses a whole file and returns the object of its single top-level record.
	 */
	public Serilizable deserialize(byte[] data) throws IOException {
		if (data == null) {
			throw new IOException("no data");
		}
		List<Record> top = parse(new String(data, StandardCharsets.UTF_8));
		// An empty file gives zero records and is rejected just like a file with two.
		if (top.size() != 1) {
			throw new IOException("expected one top-level record, found " + top.size());
		}
		return build(top.get(0));
	}

	private Serilizable build(Record record) throws IOException {
		// Depth first: a child's whole subtree is built before it is handed to its parent, and the
		// parent reads its own properties before any child arrives.
		Serilizable object = getClassObject(record.type, record.id, record.layoutId);
		if (object == null) {
			throw new IOException("line " + record.line + ": unknown type " + record.type);
		}
		object.readSerilized(record);
		for (int i = 0; i < record.children.size(); i++) {
			object.addSerilized(build(record.children.get(i)));
		}
		return object;
	}

	private static List<Record> parse(String text) throws IOException {
		List<Record> top = new ArrayList<Record>();
		// Stack of blocks still open; each record goes into the innermost one, or into top when
		// none is open.
		ArrayList<Record> open = new ArrayList<Record>();
		String[] lines = text.split("\n");
		for (int n = 0; n < lines.length; n++) {
			// trim also removes a trailing '\r', so files with CRLF line ends parse the same.
			String line = lines[n].trim();
			if (line.length() == 0 || line.charAt(0) == '#') {
				continue;
			}
			if (line.equals("}")) {
				if (open.isEmpty()) {
					throw new IOException("line " + (n + 1) + ": '}' without an open block");
				}
				open.remove(open.size() - 1);
				continue;
			}
			boolean opens = false;
			// The '{' must stand alone or follow whitespace, so "text=a{" keeps its brace as text;
			// a line holding only '{' leaves no header and is then rejected by parseRecord.
			if (line.endsWith("{") && (line.length() == 1 || Character.isWhitespace(line.charAt(line.length() - 2)))) {
				opens = true;
				line = line.substring(0, line.length() - 1).trim();
			}
			Record record = parseRecord(line, n + 1);
			if (open.isEmpty()) {
				top.add(record);
			} else {
				open.get(open.size() - 1).children.add(record);
			}
			if (opens) {
				// Pushed after being attached, so the record sits in its parent while the records
				// of its block nest under it.
				open.add(record);
			}
		}
		if (!open.isEmpty()) {
			// Reports the innermost block still open.
			throw new IOException("block opened on line " + open.get(open.size() - 1).line + " is not closed");
		}
		return top;
	}

	private static Record parseRecord(String line, int lineNo) throws IOException {
		Record record = new Record(lineNo);
		int pos = 0;
		int[] header = new int[3];
		for (int i = 0; i < 3; i++) {
			int end = nextSpace(line, pos);
			// Checked after nextSpace: a line with fewer than three tokens reaches its end and
			// fails here, while a non-numeric token fails in toInt.
			if (pos >= line.length()) {
				throw new IOException("line " + lineNo + ": a record starts with TYPE ID LAYOUTID");
			}
			header[i] = record.toInt(line.substring(pos, end));
			pos = skipSpace(line, end);
		}
		record.type = header[0];
		record.id = header[1];
		record.layoutId = header[2];
		while (pos < line.length()) {
			int eq = line.indexOf('=', pos);
			int end = nextSpace(line, pos);
			// An '=' missing from the token, or found only in a later token as in "abc x=1", means
			// the token is not a property.
			if (eq < 0 || eq > end) {
				throw new IOException("line " + lineNo + ": expected key=value at '" + line.substring(pos, end) + "'");
			}
			String key = line.substring(pos, eq);
			if (key.equals("text")) {
				// text takes everything after its '=', spaces included, so it must be the record's
				// last key; the two characters backslash and n become a line break.
				record.properties.put(key, line.substring(eq + 1).replace("\\n", "\n"));
				break;
			}
			// A value ends at the next whitespace; a repeated key keeps its last value.
			record.properties.put(key, line.substring(eq + 1, end));
			pos = skipSpace(line, end);
		}
		return record;
	}

	private static int nextSpace(String s, int pos) {
		while (pos < s.length() && !Character.isWhitespace(s.charAt(pos))) {
			pos++;
		}
		return pos;
	}

	private static int skipSpace(String s, int pos) {
		while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
			pos++;
		}
		return pos;
	}

	/**
	 * One parsed record: its three header ints, its properties and its nested records.
	 */
	public static class Record {
		int type;
		int id;
		int layoutId;
		/**
		 * Source line number, used in every error about this record.
		 */
		final int line;
		final HashMap<String, String> properties = new HashMap<String, String>();
		final List<Record> children = new ArrayList<Record>();

		Record(int line) {
			this.line = line;
		}

		public boolean has(String key) {
			return properties.containsKey(key);
		}

		public int getInt(String key, int defaultValue) throws IOException {
			String value = properties.get(key);
			return value == null ? defaultValue : toInt(value);
		}

		/**
		 * A comma list of ints; an empty array when the key is absent.
		 */
		public int[] getInts(String key) throws IOException {
			String value = properties.get(key);
			// split drops trailing empty parts, so "1,2," reads as [1, 2], while "1,,2" fails on
			// the empty middle part.
			if (value == null || value.length() == 0) {
				return new int[0];
			}
			String[] parts = value.split(",");
			int[] result = new int[parts.length];
			for (int i = 0; i < parts.length; i++) {
				result[i] = toInt(parts[i]);
			}
			return result;
		}

		public String getText(String key, String defaultValue) {
			String value = properties.get(key);
			return value == null ? defaultValue : value;
		}

		/**
		 * Long.decode accepts decimal, 0x or # hex and a leading sign, and a leading 0 makes a
		 * value octal (010 reads as 8); the cast keeps the low 32 bits, so 0xFF000000 becomes
		 * -16777216, and a value outside the long range is reported as not a number.
		 */
		int toInt(String value) throws IOException {
			try {
				// Long first, so ARGB colours such as 0xFF000000 fit.
				return (int) Long.decode(value.trim()).longValue();
			} catch (NumberFormatException e) {
				throw new IOException("line " + line + ": '" + value + "' is not a number");
			}
		}
	}
}
