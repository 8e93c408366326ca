/*
 * Both calls are made from GAnim.render, on whatever thread renders.
 */
package com.garlevel.gtantra;

/**
 * Told by a {@link GAnim} when its step changes and when a pass through its steps ends.
 */
public interface GAnimListener {

	void animationOver(GAnim anim);

	void frameChanged(GAnim anim);
}
