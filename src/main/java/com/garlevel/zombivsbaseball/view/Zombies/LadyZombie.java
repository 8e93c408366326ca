/*
 * Drives one lady zombie from spawn to removal. The constructor loads five animations from the
 * engine's lady frame set, sets speed, life and damage, and builds a walking path. On each tick,
 * updateZombi either walks the zombie, strikes a locked player, or strikes the base once the path
 * is over. paintZombi picks which animation to draw from that same state. After death, isUpdatable
 * pays the score once and keeps the zombie alive for a fixed number of calls. paintLadyHelp draws
 * a help page with the portrait and three stat bars.
 */
package com.garlevel.zombivsbaseball.view.Zombies;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.controller.WalkingPath;

public class LadyZombie extends Zombies {

	/**
	 * Score paid once after death; resetYeeHawScore can change it per instance.
	 */
	private int YEE_HAW_LADY_ZOMBIE = 50;
	
	public LadyZombie(int zombieTypeID) {
		super(zombieTypeID);

		gTantraZombie = ZombiEngine.getInstace().getZombieGTantra_Lady();

		// Animation indices 0 to 4 in the lady frame set are walking, attacking, killing, stunning
		// and wins, in that order.
		gAnimZombieWalking = new GAnim(ZombiEngine.getInstace()
				.getZombieGTantra_Lady(), 0);
		gAnimZombieAttacking = new GAnim(ZombiEngine.getInstace()
				.getZombieGTantra_Lady(), 1);
		gAnimZombieKilling = new GAnim(ZombiEngine.getInstace()
				.getZombieGTantra_Lady(), 2);
		gAnimZombieStunning = new GAnim(ZombiEngine.getInstace()
				.getZombieGTantra_Lady(), 3);
		gAnimZombieWins = new GAnim(ZombiEngine.getInstace()
				.getZombieGTantra_Lady(), 4);

		movementSpeed = Constants.ZOMBIE_LADY_MOVEMENT_SPEED;
		// damage and life are stored shifted left by 14 bits
		damageValue = Constants.LEVEL_DAMAGE_ZOMBIE_LADY << 14;
		life = Constants.LEVEL_LIFE_ZOMBIE_LADY << 14;
		// Health starts full, at the same shifted scale as damage, so reduceHelth(damageValue)
		// from other objects compares directly.
		helth = life;

		zombiesWalkingPath = new WalkingPath(
				(Constants.WALKING_PATH_ZOMBIES_START_X),
				movementSpeed, false, 0, null);
	}

	/**
	 * Three cases in order: path over means hit the base, a live locked player not blocked by the
	 * cheer effect means fight it, and anything else means keep walking.
	 */
	protected void updateZombi() {

		if (zombiesWalkingPath.isPathOver()) {
			// The base is hit once per full attack cycle, since the animation is reset right after
			// each hit.
			if (isAlive() && gAnimZombieAttacking.isAnimationOver()) {
				ZombiEngine.getInstace().reducePlayerBaseHelth(damageValue);
				gAnimZombieAttacking.reset();
			}

		} else {
			if (isAlive() && !isUnderEffectOFCheerGirl
					&& getLocableObjectPlayer() != null) {
				if (isAlive()) {
					// The player takes damage when the attack animation reaches its second-to-last
					// frame. For example, with 8 frames the hit lands when the current cycle is 6.
					if (gAnimZombieAttacking.getAnimationCurrentCycle() == gAnimZombieAttacking
							.getNumberOfFrames() - 2) {
						getLocableObjectPlayer().reduceHelth(damageValue);
					}
				}

				if (!zombiesWalkingPath.isPathOver() && isAlive()
						&& getLocableObjectPlayer().isAlive()) {
					if (gAnimZombieAttacking.isAnimationOver()) {
						gAnimZombieAttacking.reset();
					}
				}
				// Dropping a dead target lets the next tick fall through to characterPath and
				// resume walking.
				if (!getLocableObjectPlayer().isAlive()) {
					locableObjectPlayer = null;
				}
			} else {
				if (isAlive()) {
					characterPath();
				}
			}

		}
	}

	protected void paintZombi(Canvas canvas, Paint paint) {

		if (isAlive()) {

			// Frame 16 of the engine's dog frame set is drawn under every living zombie before any
			// lady animation.
			ZombiEngine
					.getInstace()
					.getZombieGTantra_Dog()
					.DrawFrame(
							canvas,
							16,
							zombiesWalkingPath.getPathX()
									- Constants.CAMERA.getCamX(),
							zombiesWalkingPath.getPathY()
									- Constants.CAMERA.getCamY(), 0);
		}

		// In the wins state, only the wins animation is drawn, and the method returns before any
		// other animation.
		if (winsState == ZombiEngine.getEngnieState()) {

			gAnimZombieWins.render(canvas, zombiesWalkingPath.getPathX()
					- Constants.CAMERA.getCamX(), zombiesWalkingPath
					.getPathY() - Constants.CAMERA.getCamY(), 0, true, paint);
			return;
		}

		// A zombie under the cheer effect shows a single still frame rather than an animation.
		if (isAlive() && isUnderEffectOFCheerGirl) {
			gTantraZombie.DrawFrame(canvas, Constants.FRAME_ID_ZOMBI_LADY_STUNNING, zombiesWalkingPath.getPathX()
					- Constants.CAMERA.getCamX(),
					zombiesWalkingPath.getPathY() - Constants.CAMERA.getCamY(),
					0);

		} else {
			// Walking is drawn only while the path continues and no player is locked, which
			// matches the case where updateZombi calls characterPath.
			if (isAlive() && (!zombiesWalkingPath.isPathOver())
					&& (getLocableObjectPlayer() == null)) {
				gAnimZombieWalking.render(canvas, zombiesWalkingPath.getPathX()
						- Constants.CAMERA.getCamX(), zombiesWalkingPath
						.getPathY() - Constants.CAMERA.getCamY(), 0, true, paint);
			} else {
				if (isAlive()
						&& (getLocableObjectPlayer() != null || (zombiesWalkingPath.isPathOver()))) {
					gAnimZombieAttacking.render(canvas,
							zombiesWalkingPath.getPathX()
									- Constants.CAMERA.getCamX(),
							zombiesWalkingPath.getPathY()
									- Constants.CAMERA.getCamY(), 0, false, paint);
				}
			}
		}

		// The killing animation is drawn once health is zero or below; isUpdatable watches for its
		// end.
		if (!isAlive()) {

			gAnimZombieKilling.render(canvas, zombiesWalkingPath.getPathX()
					- Constants.CAMERA.getCamX(), zombiesWalkingPath
					.getPathY() - Constants.CAMERA.getCamY(), 0, false, paint);
		}

	}

	public int getZombiWidth() {
		return gTantraZombie.getFrameWidth(1);
	}

	public int getZombiHeight() {
		return gTantraZombie.getFrameHeight(1);
	}

	/**
	 * Rectangle test between the zombie, using its path position and the size of frame 1, and the
	 * given player box.
	 */
	public boolean isPlayerInRange(int playerX, int playerY, int playerWitdh,
			int playerHeight) {

		if (Util.isRectCollision(

				getCurrentPathX1(), getCurrentPathY1(), getZombiWidth(),
				getZombiHeight(),
				playerX, playerY, playerWitdh, playerHeight)) {

			return true;
		}
		return false;

	}
	
	public void unlockPlayerLockedObject() {
		locableObjectPlayer = null;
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
		// After the death animation ends, the score is paid on the second call (counter 1), and
		// false is returned on the call that lifts the counter past MAX_DEAD_TICKS. With 120, that
		// is 120 more true returns and false on the 121st. The counter then resets to 0.
		if (gAnimZombieKilling.isAnimationOver()) {
			if(deadTickCounter == 1){
				ZombiEngine.getInstace().YeeHawScoreUpdate(getYeeHawScore());
			}
			deadTickCounter++;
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
		return YEE_HAW_LADY_ZOMBIE;
	}

	@Override
	public void resetYeeHawScore(int newValue) {
		YEE_HAW_LADY_ZOMBIE = newValue;
	}

	/**
	 * Lays the page out top to bottom: the wrapped help text, then frame 1 centred half a page
	 * across, then three labelled bars. Each row sits 1.25 font heights below the last, and each
	 * bar is three-eighths of the page width.
	 */
	public void paintLadyHelp(Canvas canvas, int x, int y, int pageWidth,
			int pageHeight, GFont gFont, String helpMessage, Paint paint) {
		String str1;
		int yTemp;
		yTemp = y + gFont.getFontHeight();
		gFont.drawPage(canvas, helpMessage, x, yTemp, pageWidth, pageHeight, 20, paint);
		yTemp = yTemp + (gFont.getFontHeight() + gTantraZombie.getFrameHeight(1));
		gTantraZombie.DrawFrame(canvas, 1, x + (pageWidth >> 1), yTemp , 0);

		int heightBar = Constants.BASE_LIFE_BAR_HEIGHT;
		// Labels come from fixed indices in the canvas's shared string vector.
		str1 = (String) ZombiCanvas.getInstance().getVector().elementAt(83);
		gFont.drawString(canvas, str1, x, yTemp + (gFont.getFontHeight() >> 1),  0, paint);
		
		// The life bar takes the cannon zombie's life as its full scale and the lady's life as the
		// filled part.
		paintBar(canvas, x + (gFont.getStringWidth(str1)),
				((yTemp + (((gFont.getFontHeight() >> 1))))
						- (heightBar >> 1)),
						Constants.LEVEL_LIFE_ZOMBIE_CANNON, 
						Constants.LEVEL_LIFE_ZOMBIE_LADY, 
						(pageWidth >> 1) - (pageWidth >> 3),
						heightBar, paint);

		int newY = (yTemp + (((gFont.getFontHeight() >> 1))))	+ (gFont.getFontHeight() + (gFont.getFontHeight()>>2));
		str1 = (String) ZombiCanvas.getInstance().getVector().elementAt(82);
		gFont.drawString(canvas, str1, x, newY,  0, paint);
		
		// For damage and speed, value equals total, so the green fill covers the whole bar.
		paintBar(canvas, x + (gFont.getStringWidth(str1)),
				((newY + (((gFont.getFontHeight() >> 1))))
						- (heightBar >> 1)),
						Constants.LEVEL_DAMAGE_ZOMBIE_LADY, 
						Constants.LEVEL_DAMAGE_ZOMBIE_LADY, 
						(pageWidth >> 1) - (pageWidth >> 3),
						heightBar, paint);
		newY = newY + (gFont.getFontHeight() + (gFont.getFontHeight()>>2));
		str1 = (String) ZombiCanvas.getInstance().getVector().elementAt(85);
        gFont.drawString(canvas, str1, x, newY, 0, paint);
		
		paintBar(canvas, x + (gFont.getStringWidth(str1)),
				(newY + ((gFont.getFontHeight() >> 1)))
						- (heightBar >> 1),
						Constants.ZOMBIE_LADY_MOVEMENT_SPEED, 
						Constants.ZOMBIE_LADY_MOVEMENT_SPEED, 
						(pageWidth >> 1) - (pageWidth >> 3),
						heightBar, paint);
		
	}
	
	/**
	 * Draws a red background, then a green fill sized value/totalValue, then a white outline. The
	 * product is computed as a long before dividing. For example, width 100, value 30 and total 60
	 * give a green width of 50. A totalValue of 0 makes the long division throw.
	 */
	private void paintBar(Canvas g, int x, int y, long totalValue, long value,
			int barWidth, int barHeight, Paint p) {

		p.setColor(Color.RED);
		GraphicsUtil.fillRect(x, y, barWidth, barHeight, g, p);

		p.setColor(Color.GREEN);
		GraphicsUtil.fillRect(x, y, (int) ((barWidth * value) / totalValue),
				barHeight, g, p);
		p.setColor(Color.WHITE);
		GraphicsUtil.drawRect(x, y, barWidth, barHeight, g, p);

	}
}
