/*
 * Holds one positioned animation that stays hidden for a start delay counted in paint calls, then
 * renders on each paint.
 */
package com.garlevel.zombivsbaseball.controller;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;

public class WinBlastObject {

	private GAnim anim;
	private int x, y, fpsStart, fpsCnt;
	private boolean isSoundPlayed;

	public WinBlastObject(GAnim anim, int x, int y, int fps) {
		this.anim = anim;
		this.x = x;
		this.y = y;
		this.fpsStart = fps;

		this.fpsCnt = 0;
		isSoundPlayed = false;
	}

	protected void paint(Canvas g, Paint p) {
		fpsCnt++;

		// With fpsStart 5, the animation first renders on the sixth paint call.
		if (fpsCnt > fpsStart) {
			anim.SpcialStaterender(g, x, y, 0, false, p);
			if (!isSoundPlayed) {
				isSoundPlayed = true;
			}
		}
	}

	public GAnim getAnim() {
		return anim;
	}

}
