/*
 * Shows one child of the container at a time: layout marks every child except the one at index tab
 * as hidden and skipped for sizing, then lets the container size and place them.
 */
package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.util.Serilize;

import java.io.IOException;

/**
 * A container that shows only one of its children, the one at index "tab" (type 1016); the
 * others are hidden and take no room.
 */
public class TabControl extends Container {

	/**
	 * Index of the shown child, 0 when absent; a value outside the children leaves every child
	 * hidden.
	 */
	private int tab;

	public TabControl(int id) {
		super(id);
	}

	@Override
	public void readSerilized(Serilize.Record record) throws IOException {
		super.readSerilized(record);
		tab = record.getInt("tab", 0);
	}

	@Override
	protected void layout() {
		Control[] list = getChildren();
		for (int i = 0; i < list.length; i++) {
			list[i].setVisible(i == tab);
			list[i].setSkipParentWrapSizeCalc(i != tab);
		}
		// Runs after the flags are set, so the container sizes and places its children with the
		// new visibility.
		super.layout();
	}
}
