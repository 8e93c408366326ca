/*
 * Base of the layouts: it reads and scales the gaps, and gives subclasses flow to pick the
 * children that take room and align to offset a part within its room.
 */
package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.Control;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Places the children of a container inside its padding box. Children marked
 * setSkipParentWrapSizeCalc(true) take no room.
 */
public abstract class Layout implements Serilizable {

	protected int hgap, vgap;
	/**
	 * Unscaled gaps as read; scale always starts from these, so repeated scaling does not
	 * compound.
	 */
	private int fileHgap, fileVgap;

	@Override
	public void readSerilized(Serilize.Record record) throws IOException {
		fileHgap = record.getInt("hgap", 0);
		fileVgap = record.getInt("vgap", 0);
		hgap = fileHgap;
		vgap = fileVgap;
	}

	@Override
	public void addSerilized(Serilizable child) throws IOException {
		throw new IOException("a layout holds no nested records");
	}

	public void scale(float sx, float sy) {
		// Rounded, e.g. hgap 5 at sx 1.5 gives 8, since 7.5 rounds up.
		hgap = Math.round(fileHgap * sx);
		vgap = Math.round(fileVgap * sy);
	}

	/**
	 * Sets the location of every child (already sized). innerWidth/innerHeight are the room inside
	 * the padding, or -1 when the container wraps its content.
	 */
	public abstract void arrange(Control[] children, int left, int top, int innerWidth, int innerHeight);

	/**
	 * The children that take room, in order; the others are put at the top-left.
	 */
	protected static ArrayList<Control> flow(Control[] children, int left, int top) {
		ArrayList<Control> list = new ArrayList<Control>();
		for (int i = 0; i < children.length; i++) {
			if (children[i].isSkipParentWrapSizeCalc()) {
				// Hidden children still get a defined place at the padding corner.
				children[i].setLocation(left, top);
			} else {
				list.add(children[i]);
			}
		}
		return list;
	}

	/**
	 * Offset of a part of size used inside room for alignment 0 start, 1 centre, 2 end.
	 */
	protected static int align(int room, int used, int alignment) {
		// Also 0 when the part is as large as the room or larger, so an overflowing part starts at
		// the edge; e.g. room 100 and used 40 give 30 for centre and 60 for end, and any alignment
		// other than 0 or 1 acts as end.
		if (room <= used || alignment == 0) {
			return 0;
		}
		return alignment == 1 ? (room - used) / 2 : room - used;
	}
}
