/*
 * Shared base for every zombie type. It holds the animations, walking path, health, damage and
 * locked player target that subclasses fill in. updateZombies and paintZombies are final entry
 * points: the first delegates to updateZombi, and the second calls paintZombi and then overlays
 * the blood effects from gun and ball hits. Weapons switch those effects on through
 * setIslockedByMMG and setBallAttack. A zombie counts as alive while helth is above zero.
 */
package com.garlevel.zombivsbaseball.view.Zombies;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.controller.LocableObject;
import com.garlevel.zombivsbaseball.controller.WalkingPath;
import com.garlevel.zombivsbaseball.controller.YPositionar;
import com.garlevel.zombivsbaseball.view.Weapon.GunWeapon;
import com.garlevel.zombivsbaseball.view.Weapon.Weapon;

public abstract class Zombies implements LocableObject, YPositionar {

	protected GTantra gTantraZombie;
	protected GAnim gAnimZombieWalking;
	protected GAnim gAnimZombieAttacking;
	protected GAnim gAnimZombieKilling;
	protected GAnim gAnimZombieStunning;
	protected GAnim gAnimZombieWins;

	protected WalkingPath zombiesWalkingPath;
	protected int life;
	protected int damageValue;
	protected int movementSpeed = 0;
	protected int helth;
	protected LocableObject locableObjectPlayer;
	
	private int pathTileIndex = 0;
	protected int targetX;
	protected int targetY;
	protected boolean isTargetFound;
	protected int winsState = -1;
	protected GAnim bloodAnimMmg;
	protected GAnim bloodAnimBall;
	protected int bloodByMmgX;
	protected int bloodByMmgY;
	protected int bloodByBallX;
	protected int bloodByBallY;

	protected boolean isLockedByMmg = false;
	protected boolean isLockedByBall = false;

	/**
	 * Counts calls to isUpdatable after the death animation has ended; subclasses reset it when
	 * they report removal.
	 */
	protected int deadTickCounter = 0;
	public boolean isUnderEffectOFCheerGirl = false;
	public abstract int getYeeHawScore();
	public abstract void resetYeeHawScore(int newValue);
	protected Weapon mmgWeapon;
	protected long holdTick= 0;

	protected int ZombieTypeID;
	
	/**
	 * Static and not final, so a change applies to every zombie.
	 */
	protected static int MAX_DEAD_TICKS = 120;

	public Zombies(int zombieTypeID) {

		ZombieTypeID = zombieTypeID;

		// Separate GAnim objects from the same weapon frame index give the gun and ball blood
		// effects independent frame progress.
		bloodAnimMmg = new GAnim(ZombiEngine.getInstace().getWaponsGTantra(),
				2);

		bloodAnimBall = new GAnim(ZombiEngine.getInstace().getWaponsGTantra(),
				2);

	}

	

	public final void updateZombies() {

		updateZombi();

	}

	public final void paintZombies(Canvas canvas, Paint paint) {

		paintZombi(canvas, paint);

		if (isAlive() && isLockedByMmg()) {

			// Gun blood restarts only after the previous run ends and the gun's current angle
			// equals its target angle. The position is sampled then, at half the zombie's height
			// above its path point, so the effect stays put while it plays.
			if (bloodAnimMmg.isAnimationOver()) {
				
				// restart the blood only once the gun has turned onto its target
				if(mmgWeapon!=null){
					if(((GunWeapon)mmgWeapon).getWeaponCurrentAngle() ==((GunWeapon)mmgWeapon). getWeaponTargetAngle()){
						bloodAnimMmg.reset();
						bloodByMmgX = zombiesWalkingPath.getPathX();
						bloodByMmgY = zombiesWalkingPath.getPathY() - (getZombiHeight() >> 1);
					}
				}
				
			}

			bloodAnimMmg.render(canvas, bloodByMmgX
					- Constants.CAMERA.getCamX(), bloodByMmgY
					- Constants.CAMERA.getCamY(), 0, false, paint);

		}
		
		
		if (isAlive() && isLockedByBall() ) {

				bloodAnimBall.render(canvas, bloodByBallX 
						- Constants.CAMERA.getCamX(), bloodByBallY
						- Constants.CAMERA.getCamY(), 0, false, paint);
				// Once a ball hit's blood finishes, the flag is cleared, which lets setBallAttack
				// accept the next hit.
				if(bloodAnimBall.isAnimationOver()){
				
					bloodAnimBall.reset();
					isLockedByBall = false;
			}

		}
	}

	abstract public boolean isUpdatable();

	protected abstract void updateZombi();

	protected abstract void paintZombi(Canvas g, Paint p);

	public abstract int getZombiWidth();

	public abstract int getZombiHeight();

	
	
	public int getObjectPositionY() {
		// A dead zombie reports a y smaller than its path y by WALKING_PATH_HEIGHT.
		if (!isAlive()) {
			return zombiesWalkingPath.getPathY() - Constants.WALKING_PATH_HEIGHT;
		} else {
			return zombiesWalkingPath.getPathY();
		}
	}

	@Override
	public int getObjectTileID() {
		// Tile index is x divided by tile width; for example, x 250 with width 64 gives 3. A width
		// of 0 gives tile 0 rather than dividing by zero.
		if(Constants.TILE_WIDTH!=0){
		return zombiesWalkingPath.getPathX() / Constants.TILE_WIDTH;
		}
		return 0;
	}

	public boolean isLockedByMmg() {
		return isLockedByMmg;
	}
	public boolean isLockedByBall() {
		return isLockedByBall;
	}

	@Override
	public void setIslockedByMMG(boolean isLocked, Weapon weapon) {
		isLockedByMmg = isLocked;
		mmgWeapon = weapon;
	}

	@Override
	public void setBallAttack(boolean isLockedByBall, int bloodByBallX, int bloodByBallY) {

		
		// A new ball hit is taken only while no ball hit is in progress and the blood animation is
		// not over. A hit arriving during a running effect is dropped.
		if(!bloodAnimBall.isAnimationOver() && !this.isLockedByBall){	
			this.isLockedByBall = isLockedByBall;
			this.bloodByBallX = bloodByBallX;
			this.bloodByBallY = bloodByBallY ;
		}

	}

	public void setWinsState(int winsState) {
		this.winsState = winsState;

	}
	
	public int getWinsState() {
		return winsState;

	}
	

	@Override
	public boolean isLoacked() {
		return getLocableObjectPlayer() == null ? false : true;
	}

	

	@Override
	public boolean isAttacking() {
		return false;
	}

	@Override
	public int getX() {
		return zombiesWalkingPath.getPathX();
	}

	@Override
	public int getY() {
		return zombiesWalkingPath.getPathY();
	}

	@Override
	public boolean isAlive() {
		return (helth > 0);
	}

	public abstract boolean isPlayerInRange(int playerX, int playerY,
			int playerWitdh, int playerHeight);

	/**
	 * The cheer effect freezes the zombie in place by skipping the path update.
	 */
	protected void characterPath() {
		if (!isUnderEffectOFCheerGirl) {
			zombiesWalkingPath.updatePath(0);
		}
	}

	public int getZombieTypeID() {
		return ZombieTypeID;
	}

	
	
	public int getCurrentPathY1() {
		return zombiesWalkingPath.getPathY();
	}

	public int getCurrentPathX1() {
		return zombiesWalkingPath.getPathX();
	}

	public int getTargetX() {
		return targetX;
	}

	public int getTargetY() {
		return targetY;
	}

	public boolean isTargetFound() {
		return isTargetFound;
	}

	public int getLife() {
		return life;
	}

	public int getDamageValue() {
		return damageValue;
	}

	public int getHelth() {
		return helth;
	}

	public void setHelth(int helth) {
		this.helth = helth;
	}

	public void reduceHelth(int value) {

		// Once helth is negative, further calls pin it to -1 instead of subtracting. At exactly 0
		// it still subtracts. For example, 10 minus 15 gives -5, and the next call gives -1.
		if (helth < 0) {
			helth = -1;
		} else {
			helth = helth - value;
		}

	}

	public void setMovementSpeed(int movementSpeed) {
		this.movementSpeed = movementSpeed;
	}

	public int getMovementSpeed() {
		return movementSpeed;
	}

	public void setLocableObjectPlayer(LocableObject locableObjectPlayer) {
		this.locableObjectPlayer = locableObjectPlayer;
	}

	public LocableObject getLocableObjectPlayer() {
		return locableObjectPlayer;
	}

	public WalkingPath getZombiesWalkingPath() {
		return zombiesWalkingPath;
	}

	public GAnim getgAnimZombieStunning() {
		return gAnimZombieStunning;
	}	

}
