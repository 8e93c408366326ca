/*
 * Singleton that fills the screen with a burst of delayed explosion animations and draws them
 * until each one finishes. initBlast rebuilds the set, and paint draws it while dropping objects
 * whose animation is over.
 */
package com.garlevel.zombivsbaseball.controller;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GAnim;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;

import java.util.Vector;

public class WinBlast {

	private static WinBlast instance;
	private final int MAX_BLAST = 15;
	private final int MAX_DELAY = 20;

	private Vector vector;

	private WinBlast() {
		vector = new Vector();
	}

	public static WinBlast getInstace() {
		if (instance == null) {
			instance = new WinBlast();
		}

		return instance;
	}

	public void initBlast() {
		vector.removeAllElements();

		GAnim anim;

		WinBlastObject obj;

		// The spawn box is seven eighths of the screen, centred on it, e.g. width 800 gives x
		// between 400 - 350 = 50 and 750.
		int tempWidth = Constants.SCREEN_WIDTH - (Constants.SCREEN_WIDTH >> 3);
		int tempHeight = Constants.SCREEN_HEIGHT - (Constants.SCREEN_HEIGHT >> 3);

		// The <= bound creates MAX_BLAST + 1 = 16 objects, alternating animation 5 on even indexes
		// and 4 on odd ones.
		for (int i = 0; i <= MAX_BLAST; i++) {

			if (i % 2 == 0) {
				anim = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_01(), 5);
			} else {
				anim = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_01(), 4);
			}

			obj = new WinBlastObject(anim, Util.getRandomNumber((Constants.SCREEN_WIDTH >> 1) - (tempWidth >> 1), (Constants.SCREEN_WIDTH >> 1) + (tempWidth >> 1)),
					Util.getRandomNumber((Constants.SCREEN_HEIGHT >> 1) - (tempHeight >> 1), (Constants.SCREEN_HEIGHT >> 1) + (tempHeight >> 1)), Util.getRandom(MAX_DELAY));
			vector.add(obj);
		}
	}

	public void paint(Canvas g, Paint p) {

		WinBlastObject obj;

		for (int i = 0; i < vector.size(); i++) {
			obj = (WinBlastObject) vector.elementAt(i);

			if (vector.size() != 0) {
				if (obj.getAnim().isAnimationOver()) {
					// Decrementing i keeps the next element from being skipped after the removal
					// shifts the vector.
					vector.remove(i--);
					continue;
				}
			}

			obj.paint(g, p);
		}
	}

}
