/*
 * Projectile that first flies a parabolic arc from its launch point toward where the target stood
 * at init. It then homes on the locked object's current position at MISSILE_SPEED pixels per
 * update until its rectangle overlaps the target's. init must run before update, since it creates
 * the path and sets the target. After a collision, update does nothing and paint draws the blast
 * animation at the frozen position until the animation ends. The static getSlope angle helper is
 * also used by GunWeapon to aim.
 */
package com.garlevel.zombivsbaseball.view.Weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.utility.ParabolicPath;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.Utility.Utility;
import com.garlevel.zombivsbaseball.controller.LocableObject;

public class Missile {
	ParabolicPath parabolicPath;
	/**
	 * Homing step in pixels; the parabola advances by a quarter of it, 22 >> 2 = 5.
	 */
	public static int MISSILE_SPEED = 22;

	LocableObject lockedObject;

	boolean isTargetSearching = false;
	GTantra gtantra;
	GAnim gAnimMissileBlast;
	private boolean isInParabola;
	/**
	 * Arc height passed to ParabolicPath.ballInit.
	 */
	public static int LAUNCH_HEIGHT = 50;

	public Missile(GTantra gTantra, GTantra tantra) {
		this.gtantra = gTantra;
		// The blast animation comes from the second GTantra, at index 0.
		gAnimMissileBlast = new GAnim(tantra, 0);
	}

	/**
	 * Heading in degrees: 90 plus the direction of travel, or 0 before any movement.
	 */
	private int thetaPaint;
	private int currentX;
	private int currentY;

	public void init(int startX, int startY, LocableObject locable) {
		this.lockedObject = locable;
		parabolicPath = new ParabolicPath();
		isInParabola = true;
		collisionOccured = false;
		// The arc aims at the target's position at launch; the target's later movement is followed
		// only in the homing phase.
		parabolicPath.ballInit(startX, startY, locable.getX(), locable.getY(), LAUNCH_HEIGHT, 0);
		currentX = startX;
		currentY = startY;
		// -1 marks that there is no previous point yet, so the first update takes no heading from
		// a stale position.
		lastX = -1;
		isTargetSearching = true;
	}

	public void paint(Canvas canvas, Paint paint) {

		// Nothing is drawn here while the missile flies; the blast appears only after a collision
		// and stops once its animation is over.
		if (isCollisionOccured()) {
			if (!gAnimMissileBlast.isAnimationOver()) {
				gAnimMissileBlast.render(canvas, getX() - Constants.CAMERA.getCamX(), getY()
						- Constants.CAMERA.getCamY(), 0, false, paint);
			}
		}

	}

	public int getHeight() {
		return -1;
	}

	public int getWidth() {
		return -1;
	}

	public int getX() {
		return currentX;
	}

	public int getY() {
		return currentY;
	}

	private int lastX;
	private int lastY;

	public void update() {
		// Once collided, the position stays fixed, so the blast renders where the hit happened.
		if (collisionOccured) {
			return;
		}
		lockedObject.isAlive();

		if (!collisionOccured) {

			int heightGTantra = getHeight();

			int widthGTantra = getWidth();

			// Collision is tested only in the homing phase and before moving, so it checks the
			// position from the previous update.
			if (!isInParabola) {
				if (Utility.isRectCollision(getX() - (widthGTantra >> 1), getY() - (heightGTantra >> 1), getWidth(),
						getHeight(), lockedObject.getX(), lockedObject.getY(), lockedObject.getWidth(),
						lockedObject.getHeight())) {
					collided();
				}
			}

			if (isInParabola && !parabolicPath.isOnHalf()) {

				parabolicPath.update(MISSILE_SPEED >> 2);

				currentX = parabolicPath.getX();
				currentY = parabolicPath.getY();

				if (lastX != -1) {
					// Heading from the previous point to the new one; e.g. moving straight right
					// gives slope 0 and thetaPaint 90.
					thetaPaint = 90 + getSlope(lastX, lastY, getX(), getY());
				}

			} else {

				// Leaving the parabola takes one frame; homing starts on the next one
				if (isInParabola) {
					isInParabola = false;
				} else {

					// Homing re-reads the target on every update, so it follows a moving object.
					int targetX = getLockedObject().getX();
					int targetY = getLockedObject().getY();

					int angle = getSlope(currentX, currentY, targetX, targetY);

					// The cast truncates toward zero: at 45 degrees each axis gets 22 * 0.707 =
					// 15.55, so it moves 15 pixels.
					currentX = (int) (currentX + MISSILE_SPEED * Math.cos(Math.toRadians(angle)));

					currentY = (int) (currentY + MISSILE_SPEED * Math.sin(Math.toRadians(angle)));

					thetaPaint = 90 + angle;
				}

			}
			// On the first update there is no previous point, so the heading is forced to 0.
			if (lastX == -1) {
				thetaPaint = 0;
			}
			lastX = getX();
			lastY = getY();

		}

	}

	private boolean collisionOccured;

	/**
	 * Public, so code outside update can also end the flight.
	 */
	public void collided() {

		collisionOccured = true;
	}

	public boolean isCollisionOccured() {
		return collisionOccured;
	}

	private void searchLockedObject() {
	}

	// Fixed-point approximation of the angle in degrees (0-359) from (x1, y1) to (x2, y2)
	public static int getSlope(int x1, int y1, int x2, int y2) {
		int xDistance = (x2 - x1);
		int yDistance = (y2 - y1);
		int angle = 0, angleint = 0, sign = 1;
		// Vertically aligned points return 270 when the second lies above, else 90. The other
		// branches never divide by zero, because xDistance is non-zero there and the divisor is
		// always positive. Negative results are wrapped into 0-359.
		if (xDistance == 0) {
			return y2 < y1 ? 270 : 90;

		} else if (xDistance >= 0) {
			yDistance = Math.abs(yDistance);
			// Example: (0,0) to (10,10) gives angleint 12873, and 12873 * 57 >> 14 = 44, so a
			// 45-degree direction reads as 44.
			angleint = 12873 - (((xDistance - yDistance) * 12873) / (xDistance + yDistance));
		} else {
			yDistance = Math.abs(yDistance);
			// Example: (0,0) to (-10,0) gives 38619 + 12873 = 51492, which scales to 179.
			angleint = 38619 - (((xDistance + yDistance) * 12873) / (yDistance - xDistance));
		}
		if (y2 < y1) {
			sign = -1;
		}

		angleint = sign * angleint;
		// The right shift floors, so an angleint of -1 gives -1, which is then wrapped to 359.
		angle = (angleint * 57) >> 14;
		if (angle < 0) {
			angle += 360;
		}
		return angle;
	}

	public LocableObject getLockedObject() {

		return lockedObject;
	}

	public void setLockedObject(LocableObject lockedObject) {
		this.lockedObject = lockedObject;
	}

	public GAnim getgAnimMissileBlast() {
		return gAnimMissileBlast;
	}
}
