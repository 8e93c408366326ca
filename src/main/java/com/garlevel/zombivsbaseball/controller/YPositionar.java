/*
 * Lets an object report its lock state, tile ID and Y position.
 */
package com.garlevel.zombivsbaseball.controller;

public interface YPositionar {

	boolean isLoacked();
	int getObjectTileID();
	int getObjectPositionY();
	
}
