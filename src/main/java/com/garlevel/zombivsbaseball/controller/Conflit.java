/*
 * Runs the cheer-girl bomb. A projectile travels along a line, then a burst animation spawns
 * falling pieces and marks the zombies inside the burst area. initCheerGirlBom or initWinBom must
 * run before painting or updating, because both create the line and the piece list. paintBom draws
 * the projectile and moves it forward. updateBom moves the pieces, spawns more while the burst
 * runs, and refreshes the zombie flags. When the last piece is removed, the flags are cleared and
 * both listeners are notified.
 */
package com.garlevel.zombivsbaseball.controller;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.utility.SoundManager;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.Utility.LineCoordinets;
import com.garlevel.zombivsbaseball.view.Player.Bom;
import com.garlevel.zombivsbaseball.view.Player.ChearGirlPlayer;
import com.garlevel.zombivsbaseball.view.Zombies.Zombies;

import java.util.Vector;

public class Conflit extends Bom implements OnConflitCompleteListener {

	/**
	 * Number of pieces spawned on each update while the burst runs.
	 */
	private final int MAX_CONFLIT_OBJ_AT_TIME = 10;
	public final int COLLISION_FRAME_ID = 23;
	private final int minCollisionFrameID = 19;
	private final int maxCollisionFrameID = 25;
	private GTantra gTantra;
	private int maxX;
	private int maxY;
	private int minX;
	private int minY;
	private final int minAnimID = 4;
	private final int maxAnimID = 16;
	public Vector conflitObjectVector;
	/**
	 * A static floor shared with ConfitObject. The constructor and initCheerGirlBom reset it to
	 * the player path's start y plus the path height.
	 */
	public static int MAX_CONFLIT_Y_POS = 240;
	private LineCoordinets lineCoordinets;
	private ChearGirlPlayer chearGirl;
	private GAnim gAnimConflit;
	private boolean isSoundPlayed = false;
	private OnBomBlastCompleteListener onBomBlastCompleteListener;
	private OnBomBlastCompleteListener onBomBlastForPlayerCompleteListener;
	/**
	 * Set once the listeners have fired, so that updateBom stops marking zombies.
	 */
	private boolean isConflitRemoved = false;

	public Conflit(ChearGirlPlayer chearGirl, GTantra gTantra, int animId) {
		this.chearGirl = chearGirl;
		this.gTantra = gTantra;
		gAnimConflit = new GAnim(gTantra, animId);
		MAX_CONFLIT_Y_POS = Constants.WALKING_PATH_PLAYER_START_Y
				+ Constants.WALKING_PATH_HEIGHT;
		isConflitRemoved = false;
	}

	public void initCheerGirlBom() {
		lineCoordinets = new LineCoordinets();
		// The line starts at the cheer girl's collision point. It ends three quarters of
		// RANGE_PLAYER_CHEAR_GIRL ahead of her (a range of 100 gives 100 - 25 = 75) and two player
		// heights above her.
		lineCoordinets.setLineParameters(
				chearGirl.getCurrentPathX1() + chearGirl.collisionX,
				chearGirl.getCurrentPathY1() + chearGirl.collisionY,
				chearGirl.getCurrentPathX1()
						+ (Constants.RANGE_PLAYER_CHEAR_GIRL - (Constants.RANGE_PLAYER_CHEAR_GIRL >> 2)),
				chearGirl.getCurrentPathY1() - chearGirl.getPlayerHeight()*2);
		gAnimConflit.reset();
		conflitObjectVector = new Vector();
		MAX_CONFLIT_Y_POS = Constants.WALKING_PATH_PLAYER_START_Y
				+ Constants.WALKING_PATH_HEIGHT;
		// Resets the one-shot burst sound and the effect checks. initWinBom leaves both flags as
		// they are.
		isSoundPlayed = false;
		isConflitRemoved = false;

	}
	
	

	public void initWinBom(int startX, int startY, int endX, int endY) {
		lineCoordinets = new LineCoordinets();
		lineCoordinets.setLineParameters(startX, startY, endX+2, endY+2);
		gAnimConflit.reset();
		conflitObjectVector = new Vector();
	}

	@Override
	public void paintBom(Canvas canvas, Paint paint) {
		if (lineCoordinets != null && !lineCoordinets.lineOver) {
			gTantra.DrawFrame(canvas, 14, lineCoordinets.getiCurrentPixelX()
					- Constants.CAMERA.getCamX(), lineCoordinets
					.getiCurrentPixelY()
					- Constants.CAMERA.getCamY(), 0);
		}

		for (int i = 0; i < conflitObjectVector.size(); i++) {
			((ConfitObject) conflitObjectVector.elementAt(i))
					.paintConfitObject(canvas, paint);
		}

		// After the line ends, the burst plays without looping at the end point until it finishes.
		if (lineCoordinets != null && lineCoordinets.lineOver
				&& !gAnimConflit.isAnimationOver()) {

			gAnimConflit.render(canvas,
					lineCoordinets.getiCurrentPixelX()
							- Constants.CAMERA.getCamX(),
					lineCoordinets.getiCurrentPixelY()
							- Constants.CAMERA.getCamY(), 0, false, paint);

		}

		// The line moves forward after drawing, so painting drives the projectile and updateBom
		// only reads lineOver.
		if (lineCoordinets != null && !lineCoordinets.lineOver) {

			lineCoordinets
					.UpdateLinePixels(Constants.PLAYER_CHEAR_GIRL_BOM_SPEED);
		}

	}

	@Override
	public void updateBom() {

		for (int i = 0; i < conflitObjectVector.size(); i++) {
			((ConfitObject) conflitObjectVector.elementAt(i))
					.updateConflitObject();
		}

		if (lineCoordinets != null && lineCoordinets.lineOver
				&& !gAnimConflit.isAnimationOver()) {
			// The explosion sound plays only once per initCheerGirlBom.
			if (!isSoundPlayed) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_POM_POM_EXLOSION);
				isSoundPlayed = true;
			}

			addConflit(gAnimConflit.getCurrentFrame());

		}

		// The effect area is frame COLLISION_FRAME_ID's collision rect placed at the line's
		// current point, with its height tripled; a rect 20 high covers 60 pixels.
		int[] result = new int[4];
		gTantra.getCollisionRect(COLLISION_FRAME_ID, result, 0);
		int x1 = lineCoordinets.getiCurrentPixelX() + result[0];
		int y1 = lineCoordinets.getiCurrentPixelY() + result[1];
		int h = result[3] * 3;
		int w = result[2];

		if (!isConflitRemoved && lineCoordinets.lineOver) {

			for (int i = 0; i < ZombiEngine.getInstace().getZombieVector()
					.size(); i++) {
				Zombies zombies1 = ((Zombies) ZombiEngine.getInstace()
						.getZombieVector().elementAt(i));
				// Each flag is cleared first and set again only on overlap with a width-by-width
				// box centred on the zombie's path x, so a zombie that leaves the area loses the
				// effect on the next update.
				zombies1.isUnderEffectOFCheerGirl = false;
				if (Util.isRectCollision(x1, y1, w, h, zombies1
						.getCurrentPathX1() - (zombies1.getZombiWidth() >> 1),
						zombies1.getCurrentPathY1(), zombies1.getZombiWidth(),
						zombies1.getZombiWidth())) {
					zombies1.isUnderEffectOFCheerGirl = true;

				}
			}
		}

	}

	@Override
	public void removeConflit(ConfitObject object) {

		conflitObjectVector.removeElement(object);

		if (conflitObjectVector.isEmpty()) {

			if (onBomBlastCompleteListener != null) {
				for (int i = 0; i < ZombiEngine.getInstace().getZombieVector()
						.size(); i++) {
					Zombies zombies1 = ((Zombies) ZombiEngine.getInstace()
							.getZombieVector().elementAt(i));
					zombies1.isUnderEffectOFCheerGirl = false;
				}
				onBomBlastForPlayerCompleteListener.bomBlastComplete(this);
				// Set before the bomb listener runs, so later updates skip the zombie check.
				isConflitRemoved = true;
				onBomBlastCompleteListener.bomBlastComplete(this);
			}

		}

	}

	public void setOnBomBlastForPlayerCompleteListener(
			OnBomBlastCompleteListener playerListener) {
		onBomBlastForPlayerCompleteListener = playerListener;

	}

	public void setOnBomBlastCompleteListener(OnBomBlastCompleteListener listener) {
		onBomBlastCompleteListener = listener;

	}

	/**
	 * Adds MAX_CONFLIT_OBJ_AT_TIME pieces at random points inside frame id's collision rect, each
	 * with a random animation id between minAnimID and maxAnimID.
	 */
	private void addConflit(int id) {

		
		int[] result = new int[4];
		gTantra.getCollisionRect(id, result, 0);
		minX = lineCoordinets.getiCurrentPixelX() + result[0];
		maxX = minX + result[2];
		minY = lineCoordinets.getiCurrentPixelY() + result[1];
		maxY = minY + result[3];

		for (int i = 0; i < MAX_CONFLIT_OBJ_AT_TIME; i++) {
			ConfitObject confitObject = new ConfitObject(
					Util.getRandomNumber(minX, maxX),
					Util.getRandomNumber(minY, maxY), gTantra,
					Util.getRandomNumber(minAnimID, maxAnimID), this);
			confitObject.setListener(this);
			conflitObjectVector.addElement(confitObject);
		}

	}

}
