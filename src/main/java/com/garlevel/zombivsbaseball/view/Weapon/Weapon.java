/*
 * Abstract base for placeable weapons, holding world position, cost, damage, upgrade level and the
 * lock on a target. paintWeapons draws the base frame chosen by upgrade level and then hands off
 * to the subclass's paintWeapon. updateWeapons just calls updateWeapon. Targeting goes through
 * isInRange, which tests a point against half the alert diameter around the machine position,
 * while callers set the locked object and the lock flag. Positions are stored in world
 * coordinates, and the getMachineX and getMachineY getters subtract the camera.
 */
package com.garlevel.zombivsbaseball.view.Weapon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.Utility.MathUtility;
import com.garlevel.zombivsbaseball.controller.LocableObject;
import com.garlevel.zombivsbaseball.controller.YPositionar;

public abstract class  Weapon implements YPositionar {

	protected int weaponCost = 0;

	protected int damageRating = 1;
	protected int CURRENT_UPGRADE_LEVEL = 0;
	/**
	 * upgradeWeapon moves the level from 0 up to this value; setCURRENT_UPGRADE_LEVEL does not
	 * check it.
	 */
	protected final int MAX_UPGRADE_LEVEL = 2;
	/**
	 * Full width of the alert area; isInRange uses half of it, e.g. 150 gives 75.
	 */
	protected int alertDiameter = 150;
	public int machineX;
	protected int machineY;
	/**
	 * While false, paintWeapons only sets the preview colour, and GunWeapon draws at the cursor
	 * tile.
	 */
	protected boolean isMachinePlanted = true;
	protected boolean isWeaponLocked = false;
	protected boolean isStandinTileValid = false;
	private boolean isWeaponSold = false;

	protected GTantra weaponGTantra;

	protected GAnim gAnimWeaponInactive, gAnimWeaponActive;

	protected LocableObject lockedObject;

	public Weapon(GTantra gTantra) {
		super();

		this.weaponGTantra = gTantra;
	}

	@Override
	public int getObjectPositionY(){		
		// World Y with no camera offset, unlike getMachineY.
		return machineY;
	}

	public void upgradeWeapon() {

		// Upgrades stop at MAX_UPGRADE_LEVEL, so further calls do nothing. Each one multiplies the
		// damage by the new level plus one: by 2, then by 3.
		if (CURRENT_UPGRADE_LEVEL < MAX_UPGRADE_LEVEL) {
			// For GunWeapon's 6000 this gives 12000, then 36000.
			damageRating *= CURRENT_UPGRADE_LEVEL + 2;
			CURRENT_UPGRADE_LEVEL++;

		}

	}

	public abstract int getUpgradationCost();

	public void paintWeapons(Canvas canvas, Paint paint) {

		// Unplanted, nothing is drawn here; only the paint colour is set, green for a valid tile
		// and red otherwise, before paintWeapon runs.
		if (!isMachinePlanted) {
			if (isStandinTileValid) {

				paint.setColor(Color.GREEN);
			} else {
				paint.setColor(Color.RED);
			}

		} else {

			// Planted weapons show frame 0, 1 or 2 by upgrade level, offset by half a tile to
			// centre them; any level above 1 uses frame 2.
			if (CURRENT_UPGRADE_LEVEL == 0) {
				weaponGTantra.DrawFrame(canvas, 0, machineX - Constants.CAMERA.getCamX() + (Constants.TILE_WIDTH >> 1),
						machineY - Constants.CAMERA.getCamY() + (Constants.TILE_HEIGHT >> 1), 0);
			} else if (CURRENT_UPGRADE_LEVEL == 1) {
				weaponGTantra.DrawFrame(canvas, 1, machineX - Constants.CAMERA.getCamX() + (Constants.TILE_WIDTH >> 1),
						machineY - Constants.CAMERA.getCamY() + (Constants.TILE_HEIGHT >> 1), 0);
			} else {
				weaponGTantra.DrawFrame(canvas, 2, machineX - Constants.CAMERA.getCamX() + (Constants.TILE_WIDTH >> 1),
						machineY - Constants.CAMERA.getCamY() + (Constants.TILE_HEIGHT >> 1), 0);
			}

		}

		// Subclass drawing runs after the base frame, so it is layered on top.
		paintWeapon(canvas, paint);

	}

	abstract public void paintWeapon(Canvas canvas, Paint paint);

	public void updateWeapons() {

		updateWeapon();

	}

	abstract public void updateWeapon();

	public void setIsStandinTileValid(boolean isStandinTileValid) {

		this.isStandinTileValid = isStandinTileValid;
	}

	public boolean isIsStandinTileValid() {

		return isStandinTileValid;
	}

	public boolean isIsMachinePlanted() {

		return isMachinePlanted;
	}

	public void setIsMachinePlanted(boolean isMachinePlanted) {

		this.isMachinePlanted = isMachinePlanted;
	}

	public boolean isIsWeaponLocked() {
		return isWeaponLocked;
	}

	public void setIsWeaponLocked(boolean isWeaponLocked) {
		this.isWeaponLocked = isWeaponLocked;
	}

	public LocableObject getLockedObject() {
		return lockedObject;
	}

	public void setLockedObject(LocableObject lockedObject) {
		this.lockedObject = lockedObject;
	}

	public void setMachineX(int x) {
		machineX = x;
	}

	public void setMachineY(int y) {
		machineY = y;
	}

	public int getMachineX() {
		return machineX - Constants.CAMERA.getCamX();
	}

	public int getMachineY() {
		return machineY - Constants.CAMERA.getCamY();
	}

	public GTantra getWeaponGTantra() {
		return weaponGTantra;
	}

	public int getAlertDiameter() {
		return alertDiameter;
	}

	public boolean isInRange(int objectX, int objectY) {
		// Passes half the alert diameter as the size around the world machine position, so objectX
		// and objectY are compared in the same world coordinates as machineX.
		if (MathUtility.isCollisionWithRectangle(machineX, machineY, getAlertDiameter() >> 1, objectX, objectY)) {
			return true;
		} else {
			return false;
		}

	}

	public boolean isUpdatable() {
		// Follows isIsWeaponLocked, so a subclass override of that method also changes this
		// result.
		return isIsWeaponLocked();
	}

	public void setWeaponCost(int weaponCost) {
		this.weaponCost = weaponCost;
	}

	public int getWeaponCost() {
		return weaponCost;
	}

	public void setCURRENT_UPGRADE_LEVEL(int upgradeLevel) {
		// No range check here; paintWeapons treats any value above 1 as frame 2, and upgradeWeapon
		// does nothing at or above MAX_UPGRADE_LEVEL.
		CURRENT_UPGRADE_LEVEL = upgradeLevel;
	}

	public int getCURRENT_UPGRADE_LEVEL() {
		return CURRENT_UPGRADE_LEVEL;
	}

	public int getWeaponSellCost() {

		// Half the cost, rounded down: 25 gives 12.
		return weaponCost >> 1;

	}

	public void setAlertDiameter(int alertDiameter) {
		this.alertDiameter = alertDiameter;
	}

	public int getDamageRating() {
		return damageRating;
	}

	public void setDamageRating(int damageRating) {
		this.damageRating = damageRating;
	}

	public boolean isIsWeaponSold() {
		return isWeaponSold;
	}

	public void setIsWeaponSold(boolean isWeaponSold) {
		this.isWeaponSold = isWeaponSold;
	}

	/**
	 * Stored for callers; nothing in this class reads it.
	 */
	private int bombsShot;

	public void setBombsShot(int bombsShot) {
		this.bombsShot = bombsShot;
	}

	public int getBombsShot() {
		return bombsShot;
	}

	public int getSoundID() {
		return -1;
	}

	public int getMAX_UPGRADE_LEVEL() {
		return MAX_UPGRADE_LEVEL;
	}

	public int getMaxAllowedBombs() {
		// Base default of 0; a subclass can override it to allow bombs.
		return 0;
	}

}
