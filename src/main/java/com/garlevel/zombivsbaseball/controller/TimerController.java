/*
 * Declares one callback, tickHappend, with no arguments or result.
 */
package com.garlevel.zombivsbaseball.controller;

public interface TimerController {
	public void tickHappend();
}
