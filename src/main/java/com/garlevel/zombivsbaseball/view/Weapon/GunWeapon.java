/*
 * Turret weapon that, once planted, turns toward a target point and damages the locked object on
 * every update in which its current angle equals its target angle. isInRange tests the alert area
 * and also records the target angle. updateWeapon applies damage, then steps the current angle
 * toward that target. paintWeapon draws the frame for the current angle and adds a muzzle flash
 * when the two angles match. Before planting it draws at the cursor tile instead, and angles are
 * kept as buckets: getSlope degrees divided by 8.
 */
package com.garlevel.zombivsbaseball.view.Weapon;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnimGroup;
import com.garlevel.gtantra.GTantra;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;

public class GunWeapon extends Weapon {

    /**
     * Base damage; upgradeWeapon raises it to 12000 and then 36000.
     */
    public static final int DAMAGE_RATING_OF_MMG = 6000;

    private int currentRenderingWeaponFrameID = 0;

    /**
     * Angle bucket the gun currently shows, used as the index into mmgRedirectionalArray.
     */
    private int weaponCurrentAngle;

    /**
     * Bucket the gun turns toward, set by isInRange; damage and the flash only happen while this
     * equals weaponCurrentAngle.
     */
    private int weaponTargetAngle;

    /**
     * Filled by getCollisionRect on each aligned frame; elements 0 and 1 give the flash offset
     * from the machine position.
     */
    int[] flashRect = new int[4];

    private GAnimGroup gAnimGroupMMGBom;

    /**
     * Maps an angle bucket to the frame drawn; the 46 entries cover buckets 0 to 44, since
     * getSlope's 0-359 divided by 8 tops out at 44, e.g. 100 degrees gives bucket 12.
     */
    static private int[] mmgRedirectionalArray = new int[] { 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            10, 10, 10, 10, 10, 10, 10, 10, 0, 0, 1, 2, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 10, 10, 10, 10, 10, 10, 10,
            10 };
    /**
     * Only entry 0 is ever read, so the flash always uses anim index 1.
     */
    static private int[] mmgFlames = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
    static private int division_angles = 8;

    public GunWeapon(GTantra gTantra) {
        super(gTantra);
        this.damageRating = DAMAGE_RATING_OF_MMG;
        this.alertDiameter = Constants.WEAPON_GUN_ALERT_DIAMETER;
        // The flash animation group is built from the same GTantra as the gun frames.
        gAnimGroupMMGBom = new GAnimGroup(weaponGTantra);
        // A zero cost also makes getWeaponSellCost return 0.
        weaponCost = 0;
    }

    @Override
    public void paintWeapon(Canvas canvas, Paint paint) {
        // Unplanted, frame 0 follows the cursor tile, centred by half a tile; e.g. column 3 with
        // 64-pixel tiles and camera 0 gives x = 3 * 64 + 32 = 224.
        if (!isMachinePlanted) {
            weaponGTantra.DrawFrame(canvas, 0, Constants.CURSOR_CURRENT_COL_TILE * Constants.TILE_WIDTH
                    - Constants.CAMERA.getCamX() + (Constants.TILE_WIDTH >> 1), Constants.CURSOR_CURRENT_ROW_TILE
                    * Constants.TILE_HEIGHT - Constants.CAMERA.getCamY() + (Constants.TILE_HEIGHT >> 1), 0);

        } else {

            // The flash path needs a living target; otherwise only the frame for the current angle
            // is drawn, so the gun keeps pointing where it last turned.
            if (getLockedObject() != null && getLockedObject().isAlive()) {
                renderWeaponWithFireAnim(canvas, paint);
            } else {
                weaponGTantra.DrawFrame(canvas, mmgRedirectionalArray[weaponCurrentAngle], machineX
                        - Constants.CAMERA.getCamX(), machineY - Constants.CAMERA.getCamY(), 0);
            }

        }
    }

    @Override
    public void updateWeapon() {
        if (!isMachinePlanted) {
            // An unplanted gun marks its tile valid on every update, so paintWeapons picks green
            // for it.
            isStandinTileValid = true;
        }

        if (isIsWeaponLocked()) {
            // Damage comes before turning, so it uses the alignment reached on the previous
            // update, and it repeats on every update while aligned.
            if (weaponCurrentAngle == weaponTargetAngle) {
                getLockedObject().reduceHelth(damageRating);
            }

            setWeaponDirection();
        }
    }

    @Override
    public boolean isInRange(int x, int y) {

        boolean inRange = super.isInRange(x, y);
        if (inRange) {
            // Each in-range point re-aims the gun, so the last in-range point passed decides the
            // target angle.
            weaponTargetAngle = getAngleInsideCircle(x, y);
        }

        return inRange;
    }

    private int getAngleInsideCircle(int oppX, int oppY) {

        // Measured from the centre of frame 0, offset from the machine position, not from machineX
        // and machineY themselves.
        int angle = Missile.getSlope(machineX + (weaponGTantra.getFrameWidth(0) >> 1), machineY
                + (weaponGTantra.getFrameHeight(0) >> 1), oppX, oppY);

        return (angle / division_angles);

    }

    @Override
    public void setIsStandinTileValid(boolean isStandinTileValid) {
        this.isStandinTileValid = isStandinTileValid;
    }

    @Override
    public boolean isIsStandinTileValid() {
        return isStandinTileValid;
    }

    @Override
    public boolean isIsMachinePlanted() {
        return isMachinePlanted;
    }

    @Override
    public void setIsMachinePlanted(boolean isMachinePlanted) {
        this.isMachinePlanted = isMachinePlanted;
    }

    @Override
    public boolean isIsWeaponLocked() {
        return isWeaponLocked;
    }

    public int getWeaponCurrentAngle() {
        return weaponCurrentAngle;
    }

    public int getWeaponTargetAngle() {
        return weaponTargetAngle;
    }

    @Override
    public void setMachineX(int x) {
        machineX = x;
    }

    @Override
    public void setMachineY(int y) {
        machineY = y;
    }

    @Override
    public int getMachineX() {
        // Screen coordinate: world X minus camera X, unlike the world value that setMachineX
        // stores.
        return machineX - Constants.CAMERA.getCamX();
    }

    @Override
    public int getMachineY() {
        return machineY - Constants.CAMERA.getCamY();
    }

    private void renderWeaponWithFireAnim(Canvas canvas, Paint paint) {

        if (weaponCurrentAngle == weaponTargetAngle) {
            // The current frame's collision rect places the flash, so the flash moves with the
            // frame drawn for each angle.
            weaponGTantra.getCollisionRect(mmgRedirectionalArray[weaponCurrentAngle], flashRect, 0);
            gAnimGroupMMGBom.getAnim(mmgFlames[0]).render(canvas,
                    (machineX - Constants.CAMERA.getCamX() + flashRect[0]),
                    (machineY - Constants.CAMERA.getCamY() + flashRect[1]), 0, true, paint);
        }

        // Drawn after the flash, so the gun sits on top of it.
        weaponGTantra.DrawFrame(canvas, mmgRedirectionalArray[weaponCurrentAngle], machineX - Constants.CAMERA.getCamX(),
                machineY - Constants.CAMERA.getCamY(), 0);
    }

    private void setWeaponDirection() {
        // Util.getNextFrame receives the current bucket, the target bucket and the table length,
        // and its result replaces the current bucket.
        weaponCurrentAngle = Util.getNextFrame(weaponCurrentAngle, weaponTargetAngle, mmgRedirectionalArray.length);
    }

    @Override
    public int getObjectTileID() {

        if (Constants.TILE_WIDTH != 0) {
            // World column from world X; e.g. machineX 130 with 64-pixel tiles gives 2. A zero
            // tile width returns 0 instead of dividing.
            return (machineX) / Constants.TILE_WIDTH;
        }

        return 0;
    }

    public static void resetSoundRelated() {

    }

    public int getSoundMMGUID() {
        return -1;
    }

    @Override
    public boolean isLoacked() {
        // Same condition as the muzzle flash: a living target and an aligned angle.
        return (getLockedObject() != null && getLockedObject().isAlive() && weaponCurrentAngle == weaponTargetAngle);

    }

    public void resetWaveSound() {

    }

    @Override
    public int getUpgradationCost() {
        return 0;
    }

}
