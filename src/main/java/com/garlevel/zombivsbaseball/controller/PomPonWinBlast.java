/*
 * Runs a three-ball burst. Three parabolic paths rise together from the bottom centre of the
 * screen. Once the first path reports it has fallen, each ball is replaced by an explosion
 * animation that sprays ConfitObject pieces. initPomPonBom must be called before each burst to
 * reset the animations, paths and sound flag. After that, updatePomPonWinBlast moves the balls and
 * pieces, while paintPomPonWinBlast draws them and spawns new pieces into one shared vector that
 * the removeConflit callback trims.
 */
package com.garlevel.zombivsbaseball.controller;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.utility.SoundManager;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.Utility.ParabolicPath;

import java.util.Vector;

public class PomPonWinBlast implements OnConflitCompleteListener {

	private GTantra gTantra;

	private final int MAX_CONFLIT_OBJ_AT_TIME = 10;

	/**
	 * Scratch bounds of the spawn rectangle, rewritten by each addConflit call.
	 */
	private int minX, minY;
	private int maxX, maxY;

	public static int MAX_CONFLIT_Y_POS = 240;
	public final int COLLISION_FRAME_ID = 23;
	private final int minCollisionFrameID = 19;
	private final int maxCollisionFrameID = 25;

	private final int minAnimID = 4;
	private final int maxAnimID = 16;

	private boolean isSoundPlayed = false;
	private Vector vectorConflits;

	private ParabolicPath pp1 = new ParabolicPath();
	private ParabolicPath pp2 = new ParabolicPath();
	private ParabolicPath pp3 = new ParabolicPath();

	private GAnim gAnim1;
	private GAnim gAnim2;
	private GAnim gAnim3;

	private int animID = 0, movementSpeed = 0;

	public PomPonWinBlast(GTantra gTantra, int animID, int movementSpeed) {
		gAnim1 = new GAnim(gTantra, 3);
		gAnim2 = new GAnim(gTantra, 3);
		gAnim3 = new GAnim(gTantra, 3);
		this.gTantra = gTantra;
		this.animID = animID;
		this.movementSpeed = movementSpeed;
		vectorConflits = new Vector();
	}

	public void initPomPonBom() {
		isSoundPlayed = false;
		gAnim1.reset();
		gAnim2.reset();
		gAnim3.reset();
		// Limits Conflit pieces to the top seven eighths of the screen, e.g. height 480 gives 480
		// - 60 = 420.
		Conflit.MAX_CONFLIT_Y_POS = Constants.SCREEN_HEIGHT - (Constants.SCREEN_HEIGHT >> 3);
		vectorConflits.removeAllElements();
		// All three paths share the same first two arguments (bottom centre) and differ only in
		// the third: a quarter, a half or three quarters of the width. With height 480 the fourth
		// argument is 240 - 60 = 180.
		pp1.ballInit(Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT, (Constants.SCREEN_WIDTH >> 2), (Constants.SCREEN_HEIGHT >> 1) - (Constants.SCREEN_HEIGHT>>3), 0, gTantra, animID);
		pp2.ballInit(Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT, (Constants.SCREEN_WIDTH >> 1), (Constants.SCREEN_HEIGHT >> 1) - (Constants.SCREEN_HEIGHT>>3), 0, gTantra, animID);
		pp3.ballInit(Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT, (Constants.SCREEN_WIDTH - (Constants.SCREEN_WIDTH >> 2)), (Constants.SCREEN_HEIGHT >> 1) - (Constants.SCREEN_HEIGHT>>3), 0, gTantra, animID);		
	}

	public void paintPomPonWinBlast(Canvas g, Paint p) {

		// Only pp1 is checked, so all three balls switch from the flying frame 14 to the explosion
		// at the same time.
		if (!pp1.hasFall()) {
			gTantra.DrawFrame(g, 14, pp1.getX(), pp1.getY(), 0);
			gTantra.DrawFrame(g, 14, pp2.getX(), pp2.getY(), 0);
			gTantra.DrawFrame(g, 14, pp3.getX(), pp3.getY(), 0);
		} else {
			if (!gAnim1.isAnimationOver()) {
				gAnim1.SpcialStaterender(g, pp1.getX(), pp1.getY(), 0, false, p);
				gAnim2.SpcialStaterender(g, pp2.getX(), pp2.getY(), 0, false, p);
				gAnim3.SpcialStaterender(g, pp3.getX(), pp3.getY(), 0, false, p);

				// The flag keeps the explosion sound to one play per initPomPonBom.
				if (!isSoundPlayed) {
					SoundManager.getInstance().playSound(SoundManager.SOUND_POM_POM_EXLOSION);
					isSoundPlayed = true;
				}
				// Runs on every paint while the explosion plays, so each call adds 3 × 10 = 30
				// pieces inside the current frame's collision rectangle.
				addConflit(gAnim1.getCurrentFrame(), pp1.getX(), pp1.getY());
				addConflit(gAnim1.getCurrentFrame(), pp2.getX(), pp2.getY());
				addConflit(gAnim1.getCurrentFrame(), pp3.getX(), pp3.getY());
			}
		}// end of else

		// Pieces are drawn on every call, including after the explosion animation has ended.
		for (int i = 0; i < vectorConflits.size(); i++) {
			((ConfitObject) vectorConflits.elementAt(i)).paintConfitObject(g, p);
		}

	}

	public void updatePomPonWinBlast() {

		if (!pp1.hasFall()) {
			// The step is 4 × movementSpeed, e.g. 3 gives 2 * (3 << 1) = 12; movement stops once
			// pp1 has fallen.
			pp1.update(2 * (movementSpeed << 1));
			pp2.update(2 * (movementSpeed << 1));
			pp3.update(2 * (movementSpeed << 1));
		}

		for (int i = 0; i < vectorConflits.size(); i++) {
			((ConfitObject) vectorConflits.elementAt(i)).updateConflitObject();
		}

	}

	@Override
	public void removeConflit(ConfitObject obj) {
		vectorConflits.removeElement(obj);
		vectorConflits.isEmpty();
	}

	/**
	 * Reads frame f's collision rectangle (x offset, y offset, width, height) relative to (x, y).
	 * It then spawns MAX_CONFLIT_OBJ_AT_TIME pieces at random points inside it, each with a random
	 * animation ID between minAnimID and maxAnimID.
	 */
	private void addConflit(int f, int x, int y) {

		int[] rects = new int[4];
		gTantra.getCollisionRect(f, rects, 0);

		minX = x + rects[0];
		minY = y + rects[1];

		maxX = minX + rects[2];
		maxY = minY + rects[3];

		for (int j = 0; j < MAX_CONFLIT_OBJ_AT_TIME; j++) {
			
			ConfitObject fc = new ConfitObject(Util.getRandomNumber(minX, maxX), Util.getRandomNumber(minY, maxY), gTantra, Util.getRandomNumber(minAnimID, maxAnimID), this);
			// Pieces are drawn in screen coordinates and register this object as their listener.
			fc.withCamera = false;
			fc.setListener(this);
			vectorConflits.addElement(fc);
		}

	}

}
