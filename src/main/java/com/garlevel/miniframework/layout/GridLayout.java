/*
 * Places children in a grid of equal cells sized to the largest child, taking the column count
 * from cols, or else deriving it from rows.
 */
package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.Control;
import com.garlevel.util.Serilize;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Children row by row in "cols" columns (or as many as "rows" rows need) of equal cells, each cell
 * the size of the largest child, each child centred in its cell.
 */
public class GridLayout extends Layout {

	private int cols;
	private int rows;

	@Override
	public void readSerilized(Serilize.Record record) throws IOException {
		super.readSerilized(record);
		cols = record.getInt("cols", 0);
		rows = record.getInt("rows", 0);
	}

	@Override
	public void arrange(Control[] children, int left, int top, int innerWidth, int innerHeight) {
		ArrayList<Control> list = flow(children, left, top);
		int n = list.size();
		// cols wins over rows; with only rows the column count rounds up, e.g. 7 children and
		// rows=3 give (7+2)/3 = 3 columns; with neither there is one column.
		int columns = cols > 0 ? cols : (rows > 0 ? (n + rows - 1) / rows : 1);
		columns = Math.max(1, columns);
		int cellW = 0, cellH = 0;
		for (int i = 0; i < n; i++) {
			cellW = Math.max(cellW, list.get(i).getWidth());
			cellH = Math.max(cellH, list.get(i).getHeight());
		}
		for (int i = 0; i < n; i++) {
			Control c = list.get(i);
			// Row-major order: with 3 columns child 4 lands in column 1 of row 1, and a child
			// smaller than the cell is moved in by half the difference.
			int col = i % columns, row = i / columns;
			c.setLocation(left + col * (cellW + hgap) + (cellW - c.getWidth()) / 2,
					top + row * (cellH + vgap) + (cellH - c.getHeight()) / 2);
		}
	}
}
