/*
 * Builds one GAnim per animation of the given sheet at construction, so each animation index keeps
 * its own playback state.
 */
package com.garlevel.gtantra;

/**
 * One {@link GAnim} for each animation of a sprite sheet.
 */
public class GAnimGroup {

	private GAnim[] anims;

	public GAnimGroup(GTantra gt) {
		anims = new GAnim[gt.anims.length];
		for (int i = 0; i < anims.length; i++) {
			anims[i] = new GAnim(gt, i);
		}
	}

	public GAnim getAnim(int animIndex) {
		return anims[animIndex];
	}
}
