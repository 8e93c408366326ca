/*
 * Holds the contents of one TabControl page and adds nothing to Container.
 */
package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.Container;

/**
 * One page of a TabControl (type 1017): a container.
 */
public class TabPane extends Container {

	public TabPane(int id) {
		super(id);
	}
}
