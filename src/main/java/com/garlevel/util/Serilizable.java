package com.garlevel.util;

import java.io.IOException;

/**
 * An object built from one record of a serialized file by {@link Serilize}. It takes the properties
 * of its record, then the objects built from the records nested in it, in file order.
 */
public interface Serilizable {

	/**
	 * Reads the key=value properties of this object's own record.
	 */
	void readSerilized(Serilize.Record record) throws IOException;

	/**
	 * Takes an object built from a record nested in this one; throws if it has no place for it.
	 */
	void addSerilized(Serilizable child) throws IOException;
}
