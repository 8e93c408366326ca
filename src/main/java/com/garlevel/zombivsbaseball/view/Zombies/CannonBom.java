/*
 * Defines a cannon shell that flies along a parabolic arc, bursts on landing and spawns a boxer
 * zombie. updateBom advances the arc until it has fallen and sets any player it overlaps to zero
 * health. The hit box is the blast box in the blast's middle frames and the shell frame otherwise.
 * paintBom draws the shell in flight and the blast animation after the fall. On blast cycle 3 it
 * adds a BoxerZombie at the landing X to the engine's zombie list. When the blast animation is
 * over, it reports to the completion listener, which the constructor sets to the engine.
 */
package com.garlevel.zombivsbaseball.view.Zombies;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.utility.SoundManager;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.Utility.ParabolicPath;
import com.garlevel.zombivsbaseball.controller.BinaryInsertionSort;
import com.garlevel.zombivsbaseball.controller.OnBomBlastCompleteListener;
import com.garlevel.zombivsbaseball.view.Player.Bom;
import com.garlevel.zombivsbaseball.view.Player.Player;

public class CannonBom extends Bom {

	/**
	 * Set to the engine in the constructor; paintBom checks for null, so the setter can disable
	 * the callback.
	 */
	private OnBomBlastCompleteListener onBomBlastCompleteListener;

	/**
	 * Replaced by the constructor argument.
	 */
	private int bomSpeed = 5;
	private ParabolicPath parabolicPath = new ParabolicPath();

	GTantra gTantra;
	private GAnim gAnimBom;

	public CannonBom(int bomSpeed, GTantra gTantrabom, int animID) {
		this.bomSpeed = bomSpeed;
		setOnBomBlastCompleteListener(ZombiEngine.getInstace());

		gTantra = gTantrabom;
		gAnimBom = new GAnim(gTantra, animID);

	}

	/**
	 * Must be called before update or paint so the arc has its origin, target and peak height.
	 */
	public void initFielderBom(int ox, int oy, int fx, int fy, int height) {
		parabolicPath.ballInit(ox, oy, fx, fy, height, null, 0);
	}

	@Override
	public void paintBom(Canvas canvas, Paint paint) {

		paint.setColor(Color.RED);

		if (!parabolicPath.hasFall()) {
			gTantra.DrawFrame(canvas, Constants.FRAME_ID_ZOMBI_CANNON_BOM, parabolicPath.getX() - Constants.CAMERA.getCamX(), parabolicPath.getY() - Constants.CAMERA.getCamY(), 0);
		}

		if ((parabolicPath.hasFall()) && (!gAnimBom.isAnimationOver())) {
			gAnimBom.render(canvas, parabolicPath.getX() - Constants.CAMERA.getCamX(), parabolicPath.getY() - Constants.CAMERA.getCamY(), 0, false, paint);

			// the blast spawns a boxer zombie at the landing point
			if (gAnimBom.getAnimationCurrentCycle() == 3) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_CANNON_EXPLOSION);
				BoxerZombie boxerZombie = new BoxerZombie(Constants.UID_ZOMBIE_BOXER);
				boxerZombie.getZombiesWalkingPath().setPathX(parabolicPath.getX());
				// X is the landing point, and Y is random within the player walking band, from the
				// start Y to the start Y plus the band height.
				boxerZombie.getZombiesWalkingPath().setPathY(Util.getRandomNumber(Constants.WALKING_PATH_PLAYER_START_Y, Constants.WALKING_PATH_PLAYER_START_Y + Constants.WALKING_PATH_HEIGHT));
				
				ZombiEngine.getInstace().getZombieVector().addElement(boxerZombie);
				BinaryInsertionSort.binaryInsertion(boxerZombie);
				}
		}

		// The callback fires on every paint after the blast animation is over, not only the first.
		if (onBomBlastCompleteListener != null) {
			if (gAnimBom.isAnimationOver()) {
				onBomBlastCompleteListener.bomBlastComplete(this);
			}
		}

	}

	@Override
	public void updateBom() {
		if (!parabolicPath.hasFall()) {
			// bomSpeed is the step passed to the path on each update. The shell stops moving once
			// it has fallen.
			parabolicPath.update(bomSpeed);
		}

		// In the blast's middle frames (cycles 1 to frames - 2), the hit box uses the blast
		// collision frame's width and the current blast frame's height. Otherwise, including cycle
		// 0 and the last frame, it uses the shell frame's size.
		if ((gAnimBom.getAnimationCurrentCycle() > 0) && (gAnimBom.getAnimationCurrentCycle() < gAnimBom.getNumberOfFrames() - 1)) {
			for (int i = 0; i < ZombiEngine.getInstace().getPlayersVector().size(); i++) {
				Player player = (Player) ZombiEngine.getInstace().getPlayersVector().elementAt(i);
				// Both boxes treat their point as bottom-centre: left is x minus half the width,
				// and top is y minus the height.
				if (Util.isRectCollision(parabolicPath.getX() - (gTantra.getFrameWidth(Constants.FRAME_ID_ZOMBI_CANNON_BOM_BLAST_COLLISION) >> 1), parabolicPath.getY() - gAnimBom.getCurrentFrameHeight(), gTantra.getFrameWidth(Constants.FRAME_ID_ZOMBI_CANNON_BOM_BLAST_COLLISION), gAnimBom.getCurrentFrameHeight(),
						player.getCurrentPathX1() - (player.getPlayerWidth() >> 1), player.getCurrentPathY1() - player.getPlayerHeight(), player.getPlayerWidth(), player.getPlayerHeight())) {

					// A hit kills the player outright by setting health to zero, rather than
					// subtracting damage.
					player.setHelth(0);
				}
			}
		} else {
			for (int i = 0; i < ZombiEngine.getInstace().getPlayersVector().size(); i++) {
				Player player = (Player) ZombiEngine.getInstace().getPlayersVector().elementAt(i);
				if (Util.isRectCollision(parabolicPath.getX() - (gTantra.getFrameWidth(Constants.FRAME_ID_ZOMBI_CANNON_BOM) >> 1), parabolicPath.getY() - gTantra.getFrameHeight(Constants.FRAME_ID_ZOMBI_CANNON_BOM), gTantra.getFrameWidth(Constants.FRAME_ID_ZOMBI_CANNON_BOM), gTantra.getFrameHeight(Constants.FRAME_ID_ZOMBI_CANNON_BOM), player.getCurrentPathX1() - (player.getPlayerWidth() >> 1),
						player.getCurrentPathY1() - player.getPlayerHeight(), player.getPlayerWidth(), player.getPlayerHeight())) {

					player.setHelth(0);
				}
			}
		}
	}

	// setter

	public void setOnBomBlastCompleteListener(OnBomBlastCompleteListener onBomBlastCompleteListener) {
		this.onBomBlastCompleteListener = onBomBlastCompleteListener;
	}

}
