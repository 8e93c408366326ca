/*
 * Callback that lets a particle remove itself after animating.
 */
package com.garlevel.zombivsbaseball.controller;

public interface OnParticleCompleteListner {
	
	public void onParticleRemove(Particale particale);
	

}
