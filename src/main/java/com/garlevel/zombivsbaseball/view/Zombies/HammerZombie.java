/*
 * Drives one hammer-wielding zombie through walking, attacking, stun, half-health and death. The
 * constructor loads every animation from one sprite sheet, stores life and damage shifted left by
 * 14 bits, and reads two collision rectangles. Each tick updateZombi advances the path and applies
 * hammer hits on set attack frames, while paintZombi picks exactly one body animation from a
 * priority chain of states. Once health falls to half of life, the half-body animations, the
 * smaller hit box and a growing blood trail take over. isUpdatable keeps a dead zombie alive for a
 * few extra ticks and reports its score once.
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
import com.garlevel.zombivsbaseball.view.Player.Player;

public class HammerZombie extends Zombies {

	/**
	 * World X positions of the blood trail. The start stays fixed where the zombie last walked
	 * whole, and the end moves left as the half zombie walks.
	 */
	private int bloodTrailStartX = 0;
	private int bloodTrailEndX = 0;
	/**
	 * Width of trail frame 31, used both as the tile step and as the threshold for extending the
	 * trail.
	 */
	private int bloodTrailTileWidth = 0;

	/**
	 * Score reported on death; the constructor replaces this initial 250 with 500, and
	 * resetYeeHawScore can change it again.
	 */
	public int YEE_HAW_HAMMER_ZOMBIE = 250;

	private GAnim gAnimZombieWalkingHalf;
	private GAnim gAnimZombieAttackingHalf;
	private GAnim gAnimZombieKillingHalf;
	private GAnim gAnimFog;
	private GAnim gAnimFogAttackingHalf;
	private GAnim gAnimBlood;
	private GAnim gAnimBlast;
	private GAnim gAnimBlastAttackingHalf;

	/**
	 * Full-body and half-body rectangles read from two collision frames as x, y, width and height.
	 */
	private int colisionX;
	private int colisionY;
	private int colisionWidth;
	private int colisionHeight;
	private int colisionHalfX;
	private int colisionHalfY;
	private int colisionHalfWidth;
	private int colisionHalfHeight;

	public HammerZombie(int zombieTypeID) {
		super(zombieTypeID);

		gTantraZombie = ZombiEngine.getInstace().getZombieGTantra_Hammer();

		gAnimZombieWalking = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Hammer(), 0);
		gAnimZombieWalkingHalf = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Hammer(), 3);

		gAnimZombieAttacking = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Hammer(), 1);
		gAnimZombieAttackingHalf = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Hammer(), 4);

		gAnimZombieKilling = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Hammer(), 5);
		gAnimZombieKillingHalf = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Hammer(), 2);

		gAnimZombieStunning = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Hammer(), 8);
		gAnimZombieWins = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Hammer(), 9);

		gAnimFog = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Hammer(), 6);
		gAnimFogAttackingHalf = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Hammer(), 6);
		gAnimBlood = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Hammer(), 5);
		gAnimBlast = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Hammer(), 7);
		gAnimBlastAttackingHalf = new GAnim(ZombiEngine.getInstace().getZombieGTantra_Hammer(), 7);

		movementSpeed = Constants.ZOMBIE_HAMMER_MOVEMENT_SPEED;
		// Damage and life are scaled by 2^14, so a level value of 10 becomes 163840; helth starts
		// equal to life, and isZombiHalf compares helth against this scaled value.
		damageValue = Constants.LEVEL_DAMAGE_ZOMBIE_HAMMER << 14;

		life = Constants.LEVEL_LIFE_ZOMBIE_HAMMER << 14;
		helth = life;
		zombiesWalkingPath = new WalkingPath(Constants.WALKING_PATH_ZOMBIES_START_X, movementSpeed, false, 0, null);

		int[] rect = new int[4];
		// The same four-slot array is filled for the full rectangle and then refilled for the half
		// rectangle, so its values must be copied out before the second call.
		gTantraZombie.getCollisionRect(Constants.FRAME_ID_ZOMBI_HAMMER_COLLISION_RECT, rect, 0);

		colisionX = rect[0];
		colisionY = rect[1];
		colisionWidth = rect[2];
		colisionHeight = rect[3];

		gTantraZombie.getCollisionRect(Constants.FRAME_ID_ZOMBI_HAMMER_HALF_COLLISION_RECT, rect, 0);
		colisionHalfX = rect[0];
		colisionHalfY = rect[1];
		colisionHalfWidth = rect[2];
		colisionHalfHeight = rect[3];

		// Start and end begin at the spawn X, so drawBloodTrail draws nothing until they are more
		// than one tile width apart.
		bloodTrailEndX = bloodTrailStartX = getCurrentPathX1();
		bloodTrailTileWidth = gTantraZombie.getFrameWidth(31);

		YEE_HAW_HAMMER_ZOMBIE = 500;
	}

	@Override
	protected void updateZombi() {

		// While stunned, both attack animations restart, so a blow can land only after a full new
		// swing. A half zombie keeps the full attack at frame 0 because only the half attack
		// plays.
		if (isUnderEffectOFCheerGirl) {
			gAnimZombieAttacking.reset();
			gAnimZombieAttackingHalf.reset();
		}
		if (isZombiHalf() == true) {
			gAnimZombieAttacking.reset();
		}

		// A blow lands on the last frame of the half attack or on the fourth-from-last frame of
		// the full attack, and never while stunned.
		if (isAlive() == true
				&& isUnderEffectOFCheerGirl == false
				&& 
				(gAnimZombieAttackingHalf.getAnimationCurrentCycle() == gAnimZombieAttackingHalf.getNumberOfFrames() - 1
				|| gAnimZombieAttacking.getAnimationCurrentCycle() == gAnimZombieAttacking.getNumberOfFrames() - 4)) {

			// At the end of the path the blow hits the player base instead of individual players.
			if (zombiesWalkingPath.isPathOver() == true) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_BIG_ZOMBIE_HIT);
				ZombiEngine.getInstace().reducePlayerBaseHelth(damageValue);
			}

			else if (gAnimZombieAttackingHalf.getAnimationCurrentCycle() == gAnimZombieAttackingHalf.getNumberOfFrames() - 1
					|| gAnimZombieAttacking.getAnimationCurrentCycle() == gAnimZombieAttacking.getNumberOfFrames() - 4) {

				SoundManager.getInstance().playSound(SoundManager.SOUND_BIG_ZOMBIE_HIT);
				int hitCounter = 0;
				for (int i = 0; i < ZombiEngine.getInstace().getPlayersVector().size(); i++) {
					Player player = (Player) ZombiEngine.getInstace().getPlayersVector().elementAt(i);
					if (isZombiHalf()) {
						if (player.isAlive() == false) {
							continue;
						}

						// The half box spans colisionHalfWidth to the left of the zombie and is
						// three full colisionHeights tall, starting one height above. With X1 500
						// and a half width of 40, it covers X 460 to 500. Player boxes extend left
						// and up from the player's X1 and Y1.
						if (Util.isRectCollision(getCurrentPathX1() - colisionHalfWidth, getCurrentPathY1() - colisionHeight,
								colisionHalfWidth, colisionHeight * 3, player.getCurrentPathX1() - player.getPlayerWidth(),
								player.getCurrentPathY1() - player.getPlayerHeight(), player.getPlayerWidth(), player.getPlayerHeight()) == true) {
							player.reduceHelth(damageValue);
							hitCounter++;
						}
					}
					else {
						if (player.isAlive() == false) {
							continue;
						}

						// The full box is one and a quarter colisionWidths wide, to the left, and
						// twice the zombie height tall, above the feet. With colisionWidth 80 and
						// X1 500, it covers X 400 to 500.
						if (Util.isRectCollision(getCurrentPathX1() - (colisionWidth + (colisionWidth >> 2)), getCurrentPathY1()
								- getZombiHeight() * 2, colisionWidth + (colisionWidth >> 2), getZombiHeight() * 2, player.getCurrentPathX1()
								- player.getPlayerWidth(), player.getCurrentPathY1() - player.getPlayerHeight(), player.getPlayerWidth(),
								player.getPlayerHeight()) == true) {
							player.reduceHelth(damageValue);
							hitCounter++;
						}
					}

					// a single hammer blow hits at most three players
					if (hitCounter == 3) {
						break;
					}
				}
				// Clearing the lock after each blow lets the zombie walk on once the attack stops
				// rendering, unless it is locked again.
				unlockPlayerLockedObject();
			}
		}

		if (isAlive() == true) {
			// A locked player, or any attack animation still rendering, holds the zombie in place.
			if (getLocableObjectPlayer() == null) {
				// The path advances unless an attack animation is rendering.
				if ((gAnimZombieAttackingHalf.isAnimRendering() == false
						&& gAnimZombieAttacking.isAnimRendering() == false)) {
					characterPath();
				}
			}

			// Finished attack animations are rewound so that the next contact replays them from
			// frame 0.
			if (gAnimZombieAttackingHalf.isAnimationOver() == true) {
				gAnimZombieAttackingHalf.reset();
			}

			if (gAnimZombieAttacking.isAnimationOver() == true) {
				gAnimZombieAttacking.reset();
			}

		}

		// A lock on a dead player is dropped so the zombie does not keep attacking it.
		if (getLocableObjectPlayer() != null) {
			if (getLocableObjectPlayer().isAlive() == false) {
				unlockPlayerLockedObject();
			}
		}
	}

	/**
	 * The shadow and blood trail are drawn first, under the body. The else-if chain then draws
	 * exactly one body state, in this order: win, full death, half-transition, stunned, walking,
	 * attacking.
	 */
	@Override
	protected void paintZombi(Canvas canvas, Paint paint) {

		if (isAlive()) {
			// The shadow frame comes from the dog zombie's sheet. Every draw subtracts the camera
			// position to turn world coordinates into screen coordinates.
			ZombiEngine.getInstace().getZombieGTantra_Dog().DrawFrame(canvas, Constants.FRAME_ID_SHADOW_BIG, zombiesWalkingPath.getPathX()
					- Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0);
		}

		drawBloodTrail(canvas, paint);
		if (winsState == ZombiEngine.getEngnieState()) {

			gAnimZombieWins.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY()
					- Constants.CAMERA.getCamY(), 0, true, paint);
		}
		else if (gAnimZombieKillingHalf.isAnimationOver() == true && isAlive() == false) {

			// The full death plays only after the half-transition animation has finished, so a
			// zombie killed outright still shows the half transition first.
			gAnimZombieKilling.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY()
					- Constants.CAMERA.getCamY(), 0, false, paint);

			// The sound is triggered on every paint while the cycle equals 2, not once per death.
			if (gAnimZombieKilling.getAnimationCurrentCycle() == 2) {
				SoundManager.getInstance().playSound(SoundManager.SOUND_BIG_ZOMBIE_DIE);
			}
			if (gAnimZombieKilling.isAnimationOver() == false
					&& (gAnimFog.isAnimationOver() == false || gAnimZombieKilling.getAnimationCurrentCycle() >= 1)) {

				// Fog restarts on death cycle 1 and is drawn until it ends, layered over the dying
				// body.
				if (gAnimZombieKilling.getAnimationCurrentCycle() == 1) {
					gAnimFog.reset();
				}
				if (gAnimFog.isAnimationOver() == false) {

					gAnimFog.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY()
							- Constants.CAMERA.getCamY(), 0, false, paint);
				}
			}
		}
		else if (isZombiHalf() && gAnimZombieKillingHalf.isAnimationOver() == false) {

			// This branch runs while the zombie is at half health and the one-shot transition has
			// not finished. Fog, blood and blast layers are drawn over it.
			gAnimZombieKillingHalf.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY()
					- Constants.CAMERA.getCamY(), 0, false, paint);

			if (gAnimZombieKillingHalf.getAnimationCurrentCycle() == 2) {

				SoundManager.getInstance().playSound(SoundManager.SOUND_BIG_ZOMBIE_DIE);
			}

			if (gAnimFog.isAnimationOver() == false) {
				gAnimFog.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY()
						- Constants.CAMERA.getCamY(), 0, false, paint);
			}

			if (gAnimBlood.isAnimationOver() == false) {

				gAnimBlood.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY()
						- Constants.CAMERA.getCamY(), 0, false, paint);
			}
			gAnimBlast.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY()
					- Constants.CAMERA.getCamY(), 0, false, paint);
		}
		else if (isAlive() == true && isUnderEffectOFCheerGirl == true) {

			// A stunned full zombie shows the full stun frame; otherwise the half stun frame is
			// used.
			if (isZombiHalf() == false && gAnimZombieKillingHalf.isAnimationOver() == false)
				gTantraZombie.DrawFrame(canvas, Constants.FRAME_ID_ZOMBI_HAMMER_STUNNING, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY()
						- Constants.CAMERA.getCamY(), 0);
			else
				gTantraZombie.DrawFrame(canvas, Constants.FRAME_ID_ZOMBI_HAMMER_HALF_STUNNING, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY()
						- Constants.CAMERA.getCamY(), 0);
		}
		else if (isAlive() == true && getLocableObjectPlayer() == null && gAnimZombieAttackingHalf.isAnimRendering() == false
				&& gAnimZombieAttacking.isAnimRendering() == false && zombiesWalkingPath.isPathOver() == false) {
			if (isZombiHalf() == true) {
				// Only the half zombie lengthens the trail. A whole zombie keeps pinning start and
				// end to its X, so the trail begins where the zombie became half.
				extendBloodTrail();
				gAnimZombieWalkingHalf.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY()
						- Constants.CAMERA.getCamY(), 0, true, paint);
			} else {

				gAnimZombieWalking.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY()
						- Constants.CAMERA.getCamY(), 0, true, paint);
				bloodTrailEndX = bloodTrailStartX = zombiesWalkingPath.getPathX();
			}
		}
		else if (isAlive() == true && (zombiesWalkingPath.isPathOver() == true || getLocableObjectPlayer() != null
				|| gAnimZombieAttackingHalf.isAnimRendering() == true || gAnimZombieAttacking.isAnimRendering())) {
			// Attack animations are rendered without looping; updateZombi rewinds them when they
			// finish.
			if (isZombiHalf() == true) {
				gAnimZombieAttackingHalf.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY()
						- Constants.CAMERA.getCamY(), 0, false, paint);
			} else {

				gAnimZombieAttacking.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY()
						- Constants.CAMERA.getCamY(), 0, false, paint);
			}
		}

	}

	/**
	 * When the zombie has moved at least an eighth of bloodTrailTileWidth left of the trail end, the end
	 * moves a full width left. With a width of 64 the threshold is 8, so the zombie at 992 with
	 * the end at 1000 moves the end to 936.
	 */
	public void extendBloodTrail() {
		int offsetX = bloodTrailEndX - getCurrentPathX1();
		if (offsetX >= bloodTrailTileWidth >> 3) {
			bloodTrailEndX -= bloodTrailTileWidth;
		}
	}

	/**
	 * Tiles are drawn leftward from the start, (start − end) / width + 1 of them, at the current
	 * path Y. With width 64 and start 1000, an end of 936 draws nothing (a gap of 64 is not
	 * greater than 64). An end of 872 draws three tiles, at 1000, 936 and 872.
	 */
	public void drawBloodTrail(Canvas canvas, Paint paint) {
		if (bloodTrailStartX - bloodTrailEndX > bloodTrailTileWidth) {
			for (int i = 0; i < (bloodTrailStartX - bloodTrailEndX) / bloodTrailTileWidth + 1; i++) {

				gTantraZombie.DrawFrame(canvas, 31, bloodTrailStartX - bloodTrailTileWidth * (i)
						- Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0);
			}

		}
	}

	/**
	 * The half body uses the width of frame 30, while height always comes from frame 1; getWidth
	 * and getHeight repeat these results.
	 */
	@Override
	public int getZombiWidth() {

		if (isZombiHalf() == true)
			return gTantraZombie.getFrameWidth(30);
		return gTantraZombie.getFrameWidth(1);
	}

	@Override
	public int getZombiHeight() {

		return gTantraZombie.getFrameHeight(1);
	}

	/**
	 * Both boxes reach down and right from the zombie's X1 and Y1 with the full rectangle size.
	 * The half box is shifted left by half of colisionWidth, and the full box is offset by half of
	 * colisionX, which moves it left when colisionX is negative.
	 */
	@Override
	public boolean isPlayerInRange(int _X, int _Y, int width, int height) {

		if (isZombiHalf()) {

			if (Util.isRectCollision(getCurrentPathX1() - (colisionWidth >> 1), getCurrentPathY1(), colisionWidth, colisionHeight, _X, _Y, width, height) == true) {
				return true;
			}
		}
		else if (Util.isRectCollision(getCurrentPathX1() + (colisionX >> 1), getCurrentPathY1(), colisionWidth, colisionHeight, _X, _Y, width, height) == true) {
			return true;
		}

		return false;
	}

	public void unlockPlayerLockedObject() {
		locableObjectPlayer = null;
	}

	@Override
	public int getWidth() {
		
		if (isZombiHalf() == true)
			return gTantraZombie.getFrameWidth(30);
		return gTantraZombie.getFrameWidth(1);
	}
	
	@Override
	public int getHeight() {
		
		return gTantraZombie.getFrameHeight(1);
	}
	
	/**
	 * After the death animation ends, the zombie stays updatable for ticks counted by
	 * deadTickCounter. The score is reported when the counter is 1, and once it passes
	 * MAX_DEAD_TICKS the counter goes back to 0 and false is returned.
	 */
	@Override
	public boolean isUpdatable() {
		if (gAnimZombieKilling.isAnimationOver() == true) {
			if (deadTickCounter == 1) {
				// The counter is checked before it is incremented, so the score is sent only on
				// the tick where it equals 1.
				ZombiEngine.getInstace().YeeHawScoreUpdate(getYeeHawScore());
				
			}
			deadTickCounter++;
			// The lock is cleared on every post-death tick so that the dead zombie holds no
			// player.
			locableObjectPlayer = null;
			if (deadTickCounter > MAX_DEAD_TICKS) {
				deadTickCounter = 0;
				return false;
			}
		}
		return true;
	}
	
	
	@Override
	public int getYeeHawScore() {
		return YEE_HAW_HAMMER_ZOMBIE;
	}

	@Override
	public void resetYeeHawScore(int value) {
		this.YEE_HAW_HAMMER_ZOMBIE= value;
	}
	
	
	public boolean isZombiHalf() {

		// Half state starts at or below half of the scaled life: with life 163840, any helth of
		// 81920 or less counts.
		return helth <= (life >> 1);
	}

	public boolean isAttackingAnimComplete() {

		// True only when both attack animations report finished.
		return gAnimZombieAttackingHalf.isAnimationOver() && gAnimZombieAttacking.isAnimationOver();

	}

	/**
	 * Draws a help panel: the text page, then sprite frame 1 centred in the box, then three
	 * labelled bars. The labels are strings 83, 82 and 85 of the canvas vector, each followed by a
	 * bar starting at the end of its label.
	 */
	public void paintHammerHelp(Canvas canvas, int startX, int startY, int boxWidth, int boxHeight, GFont gFont, String str, Paint paint) {
		int strHeight = startY + gFont.getFontHeight();

		gFont.drawPage(canvas, str, startX, startY + gFont.getFontHeight(), boxWidth, boxHeight, 20, paint);

		int imageY = strHeight + gFont.getFontHeight() + gTantraZombie.getFrameHeight(1);

		gTantraZombie.DrawFrame(canvas, 1, startX + (boxWidth >> 1), imageY, 0);

		int barHeight = Constants.BASE_LIFE_BAR_HEIGHT;
		imageY += gFont.getFontHeight() >> 1;
		String string = (String) ZombiCanvas.getInstance().getVector().elementAt(83);
		gFont.drawString(canvas, string, startX, imageY, 0, paint);
		int barX = startX + gFont.getStringWidth(string);
		int barY = imageY + (gFont.getFontHeight() >> 1) - (barHeight >> 1);
		// Each bar is three-eighths of the box wide; a 320-pixel box gives 120 pixels. Life is
		// scaled against the cannon zombie's life, while damage and speed are scaled against the
		// lady zombie's values.
		paintBar(canvas, barX, barY, Constants.LEVEL_LIFE_ZOMBIE_CANNON, Constants.LEVEL_LIFE_ZOMBIE_HAMMER, (boxWidth >> 1) - (boxWidth >> 3), barHeight,
				paint);

		imageY = imageY + gFont.getFontHeight() + (gFont.getFontHeight() >> 2);
		string = (String) ZombiCanvas.getInstance().getVector().elementAt(82);
		gFont.drawString(canvas, string, startX, imageY, 0, paint);
		barX = startX + gFont.getStringWidth(string);
		barY = imageY + (gFont.getFontHeight() >> 1) - (barHeight >> 1);
		paintBar(canvas, barX, barY, Constants.LEVEL_DAMAGE_ZOMBIE_LADY, Constants.LEVEL_DAMAGE_ZOMBIE_HAMMER, (boxWidth >> 1) - (boxWidth >> 3), barHeight,
				paint);

		imageY = imageY + gFont.getFontHeight() + (gFont.getFontHeight() >> 2);
		string = (String) ZombiCanvas.getInstance().getVector().elementAt(85);
		gFont.drawString(canvas, string, startX, imageY, 0, paint);
		barX = startX + gFont.getStringWidth(string);
		barY = imageY + (gFont.getFontHeight() >> 1) - (barHeight >> 1);
		paintBar(canvas, barX, barY, Constants.ZOMBIE_LADY_MOVEMENT_SPEED, Constants.ZOMBIE_HAMMER_MOVEMENT_SPEED, (boxWidth >> 1) - (boxWidth >> 3),
				barHeight, paint);
	}

	/**
	 * Red fills the whole bar, green fills value × width / max of it, and a white outline follows.
	 * With max 20, value 10 and width 120, green covers 60 pixels. The product is computed in
	 * long, a value above max overdraws past the outline, and a max of 0 throws
	 * ArithmeticException.
	 */
	private void paintBar(Canvas canvas, int x, int y, long maxValueData, long valueofData, int width, int height, Paint paint) {
		paint.setColor(Color.RED);
		GraphicsUtil.fillRect(x, y, width, height, canvas, paint);

		paint.setColor(Color.GREEN);
		GraphicsUtil.fillRect(x, y, (int) ((valueofData * width) / maxValueData), height, canvas, paint);

		paint.setColor(Color.WHITE);
		GraphicsUtil.drawRect(x, y, width, height, canvas, paint);
	}
}
