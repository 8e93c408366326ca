/*
 * Callback told when a bomb's blast has fully finished.
 */
package com.garlevel.zombivsbaseball.controller;

import com.garlevel.zombivsbaseball.view.Player.Bom;

public interface OnBomBlastCompleteListener {

	public void bomBlastComplete(Bom bom);
}
