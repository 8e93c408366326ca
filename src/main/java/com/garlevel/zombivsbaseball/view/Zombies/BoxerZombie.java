/*
 * Defines a melee zombie that walks a fixed-speed path, fights a locked player or the base, and
 * reports its death score before asking to be removed. updateZombi deals damage each time the
 * attack animation finishes. It damages the locked player while one is set, and the base once the
 * path is over. While walking, no damage is dealt. paintZombi derives its animation from the same
 * state: alive, locked player, path end and engine state. isUpdatable runs after death to credit
 * the score and then report removal. paintBoxerHelp draws a help panel that compares this type's
 * stats against other zombie types.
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
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.controller.WalkingPath;
import com.garlevel.zombivsbaseball.help.HelpText;

public class BoxerZombie extends Zombies {

	private int YEE_HAW_BOXER_ZOMBIE = 12;

	public BoxerZombie(int zombieTypeID) {
		super(zombieTypeID);

		gTantraZombie = ZombiEngine.getInstace().getZombieGTantra_01();
		gAnimZombieWalking = new GAnim(ZombiEngine.getInstace().getZombieGTantra_01(), 0);
		gAnimZombieAttacking = new GAnim(ZombiEngine.getInstace().getZombieGTantra_01(), 1);
		gAnimZombieKilling = new GAnim(ZombiEngine.getInstace().getZombieGTantra_01(), 2);
		gAnimZombieStunning = new GAnim(ZombiEngine.getInstace().getZombieGTantra_01(), 6);
		gAnimZombieWins = new GAnim(ZombiEngine.getInstace().getZombieGTantra_01(), 8);

		movementSpeed = Constants.ZOMBIE_BOXER_MOVEMENT_SPEED;
		// Damage and life are multiplied by 2^14 (16384), so a level value of 3 is stored as
		// 49152.
		damageValue = Constants.LEVEL_DAMAGE_ZOMBIE_BOXER << 14;
		life = (Constants.LEVEL_LIFE_ZOMBIE_BOXER << 14);
		// Health starts full, equal to the scaled life.
		helth = life;

		// The path starts at the shared zombie start X at this type's speed; CannonBom overwrites
		// X and Y right after construction.
		zombiesWalkingPath = new WalkingPath(Constants.WALKING_PATH_ZOMBIES_START_X, movementSpeed, false, 0, null);

	}

	@Override
	protected void updateZombi() {

		// While locked to a player, damage is applied before the reset so that isAnimationOver is
		// still true on the frame the swing ends; each completed swing hits once.
		if ((isAlive()) && (getLocableObjectPlayer() != null)) {

			if ((isAlive()) && (getLocableObjectPlayer().isAlive())) {

				if (gAnimZombieAttacking.isAnimationOver()) {
					getLocableObjectPlayer().reduceHelth(damageValue);
				}
			}

			if ((isAlive()) && (gAnimZombieAttacking.isAnimationOver())) {
				gAnimZombieAttacking.reset();
			}

			// Clearing the lock on either death sends the next update into the path branches
			// below.
			if (!(isAlive()) || (!getLocableObjectPlayer().isAlive())) {
				locableObjectPlayer = null;
			}

		} else if (zombiesWalkingPath.isPathOver()) {

			if (isAlive() && gAnimZombieAttacking.isAnimationOver()) {
				ZombiEngine.getInstace().reducePlayerBaseHelth(damageValue);
				gAnimZombieAttacking.reset();
			}

		} else if (isAlive()) {
			characterPath();
		}

	}

	@Override
	protected void paintZombi(Canvas canvas, Paint paint) {

		if (isAlive()) {
			ZombiEngine.getInstace().getZombieGTantra_Dog().DrawFrame(canvas, Constants.FRAME_ID_SHADOW_SMALL, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0);
		}

		// The win animation overrides every other state and returns before the live or dying
		// animations are drawn.
		if (winsState == ZombiEngine.getEngnieState()) {
			gAnimZombieWins.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, true, paint);
			return;
		}

		// Being stunned takes priority over walking and attacking and draws a single still frame.
		if ((isAlive()) && (isUnderEffectOFCheerGirl)) {
			gTantraZombie.DrawFrame(canvas, Constants.FRAME_ID_ZOMBI_BOXER_STUNNING, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0);
		} else if ((isAlive()) && (!(zombiesWalkingPath.isPathOver())) && (getLocableObjectPlayer() == null)) {
			gAnimZombieWalking.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, true, paint);
		} else if ((isAlive()) && ((getLocableObjectPlayer() != null) || (zombiesWalkingPath.isPathOver()))) {
			// The attack animation is rendered without looping, so it stays over until updateZombi
			// resets it.
			gAnimZombieAttacking.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, false, paint);
		}

		if (!isAlive()) {

			gAnimZombieKilling.render(canvas, zombiesWalkingPath.getPathX() - Constants.CAMERA.getCamX(), zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(), 0, false, paint);

			// On the first level, once the death animation has finished and the first-zombie help
			// is not marked done, the engine switches to in-game help with text entry 108.
			if ((Constants.USER_CURRENT_LEVEL_ID == 0) && (gAnimZombieKilling.isAnimationOver())) {
				if (!ZombiEngine.isZombieFirstHelpOver) {

					HelpText instance = HelpText.getInstance();
					instance.initIntroZombiHelpText(7, 14, (String) ZombiCanvas.getInstance().getVector().elementAt(108));
					ZombiEngine.setEngnieState(Constants.INGAME_HELP);
				}
			}

		}

	}

	@Override
	public int getZombiWidth() {
		// Size is taken from sprite frame 1, the same frame drawn in the help panel.
		return gTantraZombie.getFrameWidth(1);
	}

	@Override
	public int getZombiHeight() {
		return gTantraZombie.getFrameHeight(1);
	}

	@Override
	public boolean isPlayerInRange(int playerPathX1, int playerPathY1, int playerWidth, int playerHeight) {

		// Axis-aligned box test of this zombie's current position and size against the player's
		// rectangle.
		if (Util.isRectCollision(getCurrentPathX1(), getCurrentPathY1(), getZombiWidth(), getZombiHeight(), playerPathX1, playerPathY1, playerWidth, playerHeight)) {
			return true;
		}

		return false;
	}

	public void unlockPlayerLockedObject() {
		locableObjectPlayer = null;
	}

	@Override
	public WalkingPath getZombiesWalkingPath() {
		return zombiesWalkingPath;
	}

	@Override
	public int getWidth() {
		return gTantraZombie.getFrameWidth(1);
	}

	@Override
	public int getHeight() {
		return gTantraZombie.getFrameHeight(1);
	}

	@Override
	public boolean isUpdatable() {

		// Counts calls made after the death animation ends. The score is credited on the call
		// where the counter is 1. Once the counter passes MAX_DEAD_TICKS it goes back to 0 and false
		// is reported.
		if (gAnimZombieKilling.isAnimationOver()) {

			if (deadTickCounter == 1) {
				ZombiEngine.getInstace().YeeHawScoreUpdate(getYeeHawScore());
			}

			deadTickCounter++;

			// The lock is dropped on every tick after death so no player stays tied to a dead
			// zombie.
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
		return YEE_HAW_BOXER_ZOMBIE;
	}

	@Override
	public void resetYeeHawScore(int score) {
		YEE_HAW_BOXER_ZOMBIE = score;
	}

	/**
	 * Stacks the text page, the centred sprite and three labelled bars (life, damage, speed)
	 * downward, using accumHeight as the running Y. Each bar's maximum is another zombie type's
	 * value.
	 */
	public void paintBoxerHelp(Canvas canvas, int x, int y, int width, int height, GFont gFont, String string, Paint tPaint) {
		int accumHeight = 0;
		accumHeight += y;
		accumHeight += gFont.getFontHeight();
		gFont.drawPage(canvas, string, x, accumHeight, width, height, 20, tPaint);

		accumHeight += gFont.getFontHeight() + gTantraZombie.getFrameHeight(1);
		// Centres frame 1 horizontally: with width 320 and frame width 40, it is drawn at x + 160
		// - 20 = x + 140.
		gTantraZombie.DrawFrame(canvas, 1, x + ((width >> 1) - (gTantraZombie.getFrameWidth(1) >> 1)), accumHeight, 0);

		int barHeight = Constants.BASE_LIFE_BAR_HEIGHT;
		accumHeight += gFont.getFontHeight() >> 1;
		String lifeStr = (String) ZombiCanvas.getInstance().getVector().elementAt(83);
		gFont.drawString(canvas, lifeStr, x, accumHeight, 0, tPaint);
		int barX = x + gFont.getStringWidth(lifeStr);
		// Centres the bar on the text line: with font height 20 and bar height 6, the offset is 10
		// - 3 = 7.
		int barY = accumHeight + ((gFont.getFontHeight() >> 1) - (barHeight >> 1));
		// The bar width is width/2 - width/8, three eighths of the panel; a width of 320 gives 160
		// - 40 = 120.
		paintBar(canvas, barX, barY, Constants.LEVEL_LIFE_ZOMBIE_CANNON, Constants.LEVEL_LIFE_ZOMBIE_BOXER, (width >> 1) - (width >> 3), barHeight, tPaint);

		accumHeight += gFont.getFontHeight() + (gFont.getFontHeight() >> 2);
		String damageStr = (String) ZombiCanvas.getInstance().getVector().elementAt(82);
		gFont.drawString(canvas, damageStr, x, accumHeight, 0, tPaint);
		barX = x + gFont.getStringWidth(damageStr);
		barY = accumHeight + ((gFont.getFontHeight() >> 1) - (barHeight >> 1));
		paintBar(canvas, barX, barY, Constants.LEVEL_DAMAGE_ZOMBIE_LADY, Constants.LEVEL_DAMAGE_ZOMBIE_BOXER, (width >> 1) - (width >> 3), barHeight, tPaint);

		accumHeight += gFont.getFontHeight() + (gFont.getFontHeight() >> 2);
		String speedStr = (String) ZombiCanvas.getInstance().getVector().elementAt(85);
		gFont.drawString(canvas, speedStr, x, accumHeight, 0, tPaint);
		barX = x + gFont.getStringWidth(speedStr);
		barY = accumHeight + ((gFont.getFontHeight() >> 1) - (barHeight >> 1));
		paintBar(canvas, barX, barY, Constants.ZOMBIE_LADY_MOVEMENT_SPEED, Constants.ZOMBIE_BOXER_MOVEMENT_SPEED, (width >> 1) - (width >> 3), barHeight, tPaint);

	}

	/**
	 * Draws a red full-width background, a green part proportional to currentValue/maxValue, and a
	 * white outline on top.
	 */
	private void paintBar(Canvas canvas, int x, int y, long maxValue, long currentValue, int lifeWidth, int lifeHeight, Paint paint) {
		paint.setColor(Color.RED);
		GraphicsUtil.fillRect(x, y, lifeWidth, lifeHeight, canvas, paint);

		paint.setColor(Color.GREEN);
		// The product is computed in long before the cast. With width 120, current 3 and max 6,
		// the green part is 120 * 3 / 6 = 60.
		GraphicsUtil.fillRect(x, y, (int) (lifeWidth * currentValue / maxValue), lifeHeight, canvas, paint);

		paint.setColor(Color.WHITE);
		GraphicsUtil.drawRect(x, y, lifeWidth, lifeHeight, canvas, paint);
	}

}
