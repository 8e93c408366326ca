/*
 * Callback that removes a falling piece once it reaches the floor.
 */
package com.garlevel.zombivsbaseball.controller;

public interface OnConflitCompleteListener {

	public void removeConflit(ConfitObject object);

}
