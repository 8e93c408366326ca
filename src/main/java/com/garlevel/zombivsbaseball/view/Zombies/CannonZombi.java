/*
 * A cannon zombie that walks along its path, stops to fire cannon bombs at a locked player or once
 * its path is over, and paints itself to match its state. updateZombi advances timeTick, which
 * isReadyToFire turns into a cooldown, and adds new CannonBom objects to the engine's bomb vector
 * each time the attack animation completes. paintZombi reads the same state (life, lock, path
 * position, cooldown) to pick steady, walking, attacking or dying frames. isUpdatable sends the
 * score once after the kill animation and later stops updates, and paintCannonHelp draws a help
 * panel with stat bars.
 */
package com.garlevel.zombivsbaseball.view.Zombies;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.utility.SoundManager;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.controller.WalkingPath;

public class CannonZombi extends Zombies {

	/**
	 * Score returned by getYeeHawScore; it is not final, so resetYeeHawScore can replace it.
	 */
	private int YEE_HAW_CANNON_ZOMBIE = 75;
	/**
	 * Offset of the bomb collision rect, read once in the constructor and added to the path
	 * position to get the bomb's launch point.
	 */
	private int collisionX, collisionY;
	private GAnim gAnimCannonWalking, gAnimFog, gAnimBlast;
	private final int TIME_INTERVAL = 30;
	/**
	 * Starting at TIME_INTERVAL makes the zombie ready to fire after its first update, because
	 * timeTick goes 30 to 31 and isReadyToFire needs a strictly greater value.
	 */
	private int timeTick = 30;
	private boolean fireBom = true;

	public CannonZombi(int zombiNumber) {
		super(zombiNumber);

		// Every animation except the fog is a sequence of the same sprite sheet; the fog comes
		// from the hammer sheet.
		gTantraZombie = ZombiEngine.getInstace().getZombieGTantra_01();
		gAnimZombieWalking = new GAnim(ZombiEngine.getInstace().getZombieGTantra_01(), 3);
		gAnimCannonWalking = new GAnim(ZombiEngine.getInstace().getZombieGTantra_01(), 4);
		gAnimZombieAttacking = new GAnim(ZombiEngine.getInstace().getZombieGTantra_01(), 5);
		gAnimZombieKilling = new GAnim(ZombiEngine.getInstace().getZombieGTantra_01(), 2);
		gAnimZombieStunning = new GAnim(ZombiEngine.getInstace().getZombieGTantra_01(), 6);
		gAnimZombieWins = new GAnim(ZombiEngine.getInstace().getZombieGTantra_01(), 8);
		gAnimFog = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Hammer(), 6);
		gAnimBlast = new GAnim(gTantraZombie, 7);

		movementSpeed = Constants.ZOMBIE_CANNON_MOVEMENT_SPEED;
		// damage and life are kept as fixed-point values (14 fractional bits)
		this.damageValue = (Constants.LEVEL_DAMAGE_ZOMBIE_CANNON_BOM << 14);
		this.life = (Constants.LEVEL_LIFE_ZOMBIE_CANNON << 14);
		// helth starts equal to life in the same fixed-point form, so a life constant of 5 gives
		// both 5 << 14 = 81920.
		this.helth = life;

		// The path starts one zombie width (frame 38) beyond the zombies' start X.
		zombiesWalkingPath = new WalkingPath(Constants.WALKING_PATH_ZOMBIES_START_X + getZombiWidth(), movementSpeed, false, Constants.RANGE_ZOMBI_CANNON, null);
		zombiesWalkingPath.setPathY(Constants.WALKING_PATH_PLAYER_START_Y);

		// Only the x and y of the rect are used, as the bomb launch offset.
		int[] collisionRect = new int[4];
		gTantraZombie.getCollisionRect(Constants.FRAME_ID_ZOMBI_CANNON_BOM_COLLISION, collisionRect, 0);
		collisionX = collisionRect[0];
		collisionY = collisionRect[1];

		timeTick = TIME_INTERVAL;

	}

	protected void updateZombi() {

		// The counter rises on every call, even while dead; each shot zeroes it, so with an
		// interval of 30 the next shot needs 31 more updates.
		timeTick++;

		// First case: the path is over, so the bomb aims at ground level, which is the bottom of
		// the walking path minus the bomb frame's height.
		if (isAlive() && getZombiesWalkingPath().isPathOver()) {
			
			if (isAlive() && gAnimZombieAttacking.isAnimationOver()) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_CANNON_SHOOT);
				CannonBom zombiBom = new CannonBom(Constants.PLAYER_CANNON_BOM_SPEED, gTantraZombie, 7);
				// Target x is X1 minus half the range minus the absolute collision x. For example,
				// a range of 200 and a collisionX of -10 aim at X1 - 110.
				zombiBom.initFielderBom(zombiesWalkingPath.getPathX() + collisionX, zombiesWalkingPath.getPathY() + collisionY, getCurrentPathX1()
						- ((Constants.RANGE_ZOMBI_CANNON >> 1) + Math.abs(collisionX)), Constants.WALKING_PATH_PLAYER_START_Y + Constants.WALKING_PATH_HEIGHT - gTantraZombie.getFrameHeight(Constants.FRAME_ID_ZOMBI_CANNON_BOM),
						gTantraZombie.getFrameHeight(Constants.FRAME_ID_ZOMBI_CANNON_BOM));
				ZombiEngine.getInstace().getBomVector().addElement(zombiBom);
				timeTick = 0;
				gAnimZombieAttacking.reset();
			}
		} else  if (isAlive() && getLocableObjectPlayer() != null) {
			if (isAlive() && gAnimZombieAttacking.isAnimationOver()) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_CANNON_SHOOT);
				CannonBom zombiBom = new CannonBom(Constants.PLAYER_CANNON_BOM_SPEED, gTantraZombie, 7);
				zombiBom.initFielderBom(zombiesWalkingPath.getPathX() + collisionX, zombiesWalkingPath.getPathY() + collisionY, getCurrentPathX1()
						- ((Constants.RANGE_ZOMBI_CANNON >> 1) + Math.abs(collisionX)), getLocableObjectPlayer().getY() - gTantraZombie.getFrameHeight(Constants.FRAME_ID_ZOMBI_CANNON_BOM), gTantraZombie.getFrameHeight(Constants.FRAME_ID_ZOMBI_CANNON_BOM));
				ZombiEngine.getInstace().getBomVector().addElement(zombiBom);
				timeTick = 0;
			}

			// This branch restarts the animation here rather than inside the firing block; either
			// way the restart follows the shot in the same call.
			if (isAlive() && gAnimZombieAttacking.isAnimationOver()) {
				gAnimZombieAttacking.reset();
			}

			// The lock is dropped once either side is dead, so the next update can fall through to
			// the walking branch.
			if (!isAlive() || !getLocableObjectPlayer().isAlive()) {
				locableObjectPlayer = null;
			}
			// While still inside its own base, the zombie keeps walking even with a locked player.
			if (isZombieInsideZombiesBase()){
				characterPath();
			}

		} else if (isAlive() && !isCannonPathOver()) {
			characterPath();
		
		}
		// The attack animation restarts here only once the cooldown has passed. Both firing
		// branches restart it right after a shot, and paint plays it only when ready to fire.
		if (gAnimZombieAttacking.isAnimationOver() && isReadyToFire()) {
			gAnimZombieAttacking.reset();

		}

	}

	/**
	 * The zombie counts as inside its base while its x is more than half a zombie width past the
	 * player target X.
	 */
	public boolean isZombieInsideZombiesBase() {
		return (zombiesWalkingPath.getPathX() > Constants.WALKING_PATH_PLAYER_TARGET_X + (getZombiWidth() >> 1));
	}
	

	/**
	 * The shadow is drawn first. After that the state branches are checked in order: the wins
	 * state draws and returns early, then the cheer effect, the cooldown with a lock, walking and
	 * attacking, and at most one of these draws. Dying overlays are drawn separately at the end.
	 */
	protected void paintZombi(Canvas canvas, Paint paint) {

		if (isAlive()) {
			ZombiEngine.getInstace().getZombieGTantra_Dog().DrawFrame(canvas, Constants.FRAME_ID_SHADOW_BIG, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0);

		}

		if (winsState == ZombiEngine.getEngnieState()) {
			gTantraZombie.DrawFrame(canvas, Constants.FRAME_ID_ZOMBI_CANNON_STEADY, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0);
			gAnimZombieWins.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, true, paint);
			return;

		}else if(isAlive() && isUnderEffectOFCheerGirl){
			gTantraZombie.DrawFrame(canvas, Constants.FRAME_ID_ZOMBI_CANNON_STEADY, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0);
			gTantraZombie.DrawFrame(canvas, Constants.FRAME_ID_ZOMBI_CANNON_ZOMBI_STEADY, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0);
			
		}else if (!isZombieInsideZombiesBase() && !isReadyToFire() && isAlive() && getLocableObjectPlayer() != null) {
			gTantraZombie.DrawFrame(canvas, Constants.FRAME_ID_ZOMBI_CANNON_STEADY, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0);
			gTantraZombie.DrawFrame(canvas, Constants.FRAME_ID_ZOMBI_CANNON_ZOMBI_STEADY, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0);
		}
		
		else if (isZombieInsideZombiesBase() || (isAlive() && !zombiesWalkingPath.isPathOver() && getLocableObjectPlayer() == null)) {
			gAnimCannonWalking.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, true, paint);
			gAnimZombieWalking.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, true, paint);

		} else if (isReadyToFire() && isAlive() &&  (getLocableObjectPlayer() != null || isCannonPathOver())) {
			gAnimZombieAttacking.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, false, paint);
			gTantraZombie.DrawFrame(canvas, Constants.FRAME_ID_ZOMBI_CANNON_ZOMBI_STEADY, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0);
		}

		if (!isAlive()) {
			// The steady cannon frame stays under the blast until the blast's last two frames. For
			// example, with 8 frames it is drawn for cycles 0 to 5.
			if (gAnimBlast.getAnimationCurrentCycle() >= 0 && gAnimBlast.getAnimationCurrentCycle() < gAnimBlast.getNumberOfFrames() - 2) {
				gTantraZombie.DrawFrame(canvas, Constants.FRAME_ID_ZOMBI_CANNON_STEADY, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0);
			}
			gAnimZombieKilling.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, false, paint);

			if (!gAnimBlast.isAnimationOver())
				gAnimBlast.render(canvas, zombiesWalkingPath.getPathX() - (getZombiWidth() >> 1) - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, false, paint);
			if (!gAnimFog.isAnimationOver())
				gAnimFog.render(canvas, zombiesWalkingPath.getPathX() - (getZombiWidth() >> 1) - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, false, paint);

		}
	}

	/**
	 * Width and height come from frame 38, the same frame getWidth, getHeight and the help panel
	 * use.
	 */
	public int getZombiWidth() {

		return gTantraZombie.getFrameWidth(38);
	}

	public int getZombiHeight() {
		return gTantraZombie.getFrameHeight(38);
	}

	/**
	 * The range rect starts range plus one width to the left of X1 and is that amount plus one
	 * more width wide, so it ends at X1 + width. For example, a width of 40 and a range of 200
	 * give a rect from X1 - 240 that is 280 wide.
	 */
	public boolean isPlayerInRange(int lockableObjectPlayerX, int lockableObjectPlayerY, int playerWidth, int playerHeight) {

		if (Util.isRectCollision(getCurrentPathX1() - (Constants.RANGE_ZOMBI_CANNON + getZombiWidth()), getCurrentPathY1(), getZombiWidth() + (Constants.RANGE_ZOMBI_CANNON + getZombiWidth()),
				getZombiHeight(), lockableObjectPlayerX, lockableObjectPlayerY, playerWidth, playerHeight)) {
			return true;
		} else {
			return false;
		}

	}

	public void unlockPlayerLockedObject() {
		locableObjectPlayer = null;
	}

	public int getWidth() {
		return gTantraZombie.getFrameWidth(38);
	}

	public int getHeight() {

		return gTantraZombie.getFrameHeight(38);
	}

	/**
	 * Returns true until the death sequence has run out. After the kill animation ends, the lock
	 * is cleared on each call.
	 */
	public boolean isUpdatable() {
		boolean updateSatus = true;
		if (gAnimZombieKilling.isAnimationOver()) {
			
			// Once the kill animation ends, the score is sent once, on the call that finds the
			// counter at 1. Updates continue until the counter passes MAX_DEAD_TICKS, and the
			// counter is then zeroed for reuse.
			if(deadTickCounter==1){
				// The score is sent only on the call that finds the counter at 1, so it goes out
				// once per death.
				ZombiEngine.getInstace().YeeHawScoreUpdate(getYeeHawScore());
			}
			deadTickCounter++;
			
			locableObjectPlayer = null;
			// Updates stop on the call after the counter passes MAX_DEAD_TICKS, and the counter is
			// zeroed so it can be used again.
			if (deadTickCounter > MAX_DEAD_TICKS) {
				updateSatus = false;
				deadTickCounter = 0;
			}

		}
		return updateSatus;

	}

	@Override
	public int getYeeHawScore() {

		return YEE_HAW_CANNON_ZOMBIE;
	}

	@Override
	public void resetYeeHawScore(int yeeHawScore) {
		YEE_HAW_CANNON_ZOMBIE = yeeHawScore;

	}

	/**
	 * True once the player's start X lies within range plus one zombie width behind the zombie's
	 * x; updateZombi stops walking from then on.
	 */
	private boolean isCannonPathOver() {

		return (zombiesWalkingPath.getPathX() - (Constants.RANGE_ZOMBI_CANNON + getZombiWidth()) <= Constants.WALKING_PATH_PLAYER_START_X);

	}

	private boolean isReadyToFire() {
		return timeTick > TIME_INTERVAL;
	}

	/**
	 * The panel is laid out top to bottom: y moves down by font heights as it goes, and the labels
	 * are read from the canvas vector at fixed indices.
	 */
	public void paintCannonHelp(Canvas canvas,int startX,int startY,int width,int height,GFont helpFont,String text,Paint paint) {
		int y=startY;
	 	y += helpFont.getFontHeight();
	 	helpFont.drawPage(canvas, text, startX, y, width, height, 20, paint);
		y += helpFont.getFontHeight()+gTantraZombie.getFrameHeight(23);
		gTantraZombie.DrawFrame(canvas, 38, startX+(width>>1), y, 0);
		gTantraZombie.DrawFrame(canvas, 1, startX+(width>>1), y, 0);
		int rectHeight = Constants.BASE_LIFE_BAR_HEIGHT;
		y += (helpFont.getFontHeight()>>1);
		String lifeText=(String) ZombiCanvas.getInstance().getVector().elementAt(83);
		helpFont.drawString(canvas, lifeText, startX, y, 0, paint);
		// The life bar uses the same value for both, so it is always drawn full.
		paintBar(canvas, startX+helpFont.getStringWidth(lifeText), y+(helpFont.getFontHeight() >> 1)-(rectHeight >> 1),Constants.LEVEL_LIFE_ZOMBIE_CANNON,Constants.LEVEL_LIFE_ZOMBIE_CANNON,(width>>1)-(width>>3),rectHeight,paint);
		y += helpFont.getFontHeight()+(helpFont.getFontHeight()>>2);
		String attack=(String) ZombiCanvas.getInstance().getVector().elementAt(82);
		helpFont.drawString(canvas, attack, startX, y, 0, paint);
		paintBar(canvas, startX+helpFont.getStringWidth(attack), y+(helpFont.getFontHeight() >> 1)-(rectHeight >> 1),Constants.LEVEL_DAMAGE_ZOMBIE_LADY,Constants.LEVEL_DAMAGE_ZOMBIE_CANNON_BOM,(width>>1)-(width>>3),rectHeight,paint);
		y += helpFont.getFontHeight()+(helpFont.getFontHeight()>>2);
		String speed=(String) ZombiCanvas.getInstance().getVector().elementAt(85);
		helpFont.drawString(canvas, speed, startX, y, 0, paint);
		paintBar(canvas, startX+helpFont.getStringWidth(speed), y+(helpFont.getFontHeight() >> 1)-(rectHeight >> 1),Constants.ZOMBIE_LADY_MOVEMENT_SPEED,Constants.ZOMBIE_CANNON_MOVEMENT_SPEED,(width>>1)-(width>>3),rectHeight,paint);
	}
	
	/**
	 * The red background is the full width and the green fill is width * value / max, so a width
	 * of 100, a value of 3 and a max of 4 give 75. A max of 0 throws ArithmeticException in the
	 * long division.
	 */
	private void paintBar(Canvas canvas,int startX,int startY,long levelMaxValue,long levelValue,int width,int height,Paint paint) {
		paint.setColor(Color.RED);
		GraphicsUtil.fillRect(startX, startY, width, height, canvas, paint);
		paint.setColor(Color.GREEN);
		GraphicsUtil.fillRect(startX, startY, (int)(width*levelValue/levelMaxValue), height, canvas, paint);
		paint.setColor(Color.WHITE);
		GraphicsUtil.drawRect(startX, startY, width, height, canvas, paint);
	}

}
