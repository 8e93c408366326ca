/*
 * Holds the state that every player unit shares: the walking path, the animation set, health in
 * life and helth, the locked target, and a timer for the coach effect. The final methods
 * updatePlayers and paintPlayers wrap the abstract hooks, so common steps run before each
 * subclass's logic. Through LocableObject the unit gives out its position, health and liveness and
 * takes damage, and target locking is based only on whether locableObjectZombie is set.
 */
package com.garlevel.zombivsbaseball.view.Player;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.controller.LocableObject;
import com.garlevel.zombivsbaseball.controller.WalkingPath;
import com.garlevel.zombivsbaseball.controller.YPositionar;
import com.garlevel.zombivsbaseball.view.Weapon.Weapon;

/**
 * Base class for player units such as the hitter.
 */
public abstract class Player implements LocableObject, YPositionar {
	protected int playerTypeID;

	public GTantra gTantraPlayer;

	protected GAnim gAnimPlayerWalking;
	protected GAnim gAnimPlayerAttacking;
	protected GAnim gAnimPlayerKilling;
	protected GAnim gAnimKillingFog;
	protected GAnim gAnimPlayerActivating;
	protected GAnim gAnimPlayerWins;

	protected WalkingPath playerWalkingPath;
	protected boolean isTargetFound;

	/**movement speed, set by the subclass*/
	protected int movementSpeed = 0;
	/**
	 * Maximum health set by the subclass; helth holds the current value.
	 */
	protected int life;
	protected int helth;
	protected int targetX;
	protected int targetY;

	protected LocableObject locableObjectZombie;

	protected boolean isUnderCoatchEffect = false;

	/**
	 * Time in milliseconds, from System.currentTimeMillis, at which the coach effect began; set
	 * through setHoldTime.
	 */
	private long holdTime = 0;
	protected int damageValue;
	/**
	 * Stays -1 until setWinsState is called, so subclasses compare the engine state against -1
	 * until then.
	 */
	protected int winsState = -1;

	public Player( int playerTypeID) {
		this.playerTypeID = playerTypeID;
	}

	public final void updatePlayers() {
		// The coach effect ends on its own once COATCH_ACTIVE_TIME has passed since holdTime.
		// CoachPlayer is left out of this check. The expiry runs before updatePlayer, so movement
		// in the same tick already uses the cleared flag.
		if (!(this instanceof CoachPlayer)) {
			if (isUnderCoatchEffect) {
				if (System.currentTimeMillis() - holdTime > Constants.COATCH_ACTIVE_TIME) {
					isUnderCoatchEffect = false;
				}
			}
		}
		updatePlayer();
	}



	public final void paintPlayers(Canvas canvas, Paint paint) {
		paintPlayer(canvas, paint);
	}

	protected abstract void updatePlayer();

	protected abstract void paintPlayer(Canvas canvas, Paint paint);

	public abstract int getPlayerWidth();

	public abstract int getPlayerHeight();

	public abstract int getPlayerPopulation();

	public abstract boolean isUpdatable();

	public abstract boolean isZombiInRange(int zombieX, int zombieY, int zombiwWidth, int zombiHeight);

	public int getObjectPositionY() {
		return playerWalkingPath.getPathY();
	}

	public int getObjectTileID() {
		// Divides path X by the tile width and returns 0 when that width is zero, e.g. x 130 with
		// tile width 64 gives tile 2.
		return Constants.TILE_WIDTH!=0?(playerWalkingPath.getPathX() / Constants.TILE_WIDTH):0;
	}

	@Override
	public boolean isLoacked() {
		// A unit counts as locked whenever it has a target zombie, whether or not that zombie is
		// still alive.
		if (getLocableObjectZombie() != null) {
			return true;
		}
		return false;
	}
	
	@Override
	public void setBallAttack(boolean isBallAttack, int x, int y) {

	}
	

	@Override
	public boolean isAttacking() {
		return false;
	}

	@Override
	public int getX() {
		return playerWalkingPath.getPathX();
	}

	@Override
	public int getY() {
		return playerWalkingPath.getPathY();
	}

	@Override
	public int getHelth() {
		return helth;
	}

	@Override
	public void reduceHelth(int damageValue) {
		// A hit on health that is already negative clamps it to -1 instead of subtracting.
		// Otherwise the damage is subtracted, so 81920 hit by 32768 three times goes 49152, 16384,
		// -16384, and a fourth hit sets -1.
		if(helth < 0) {
			helth = -1;
		}else {
			helth -= damageValue;
		}
	}

	@Override
	public void setIslockedByMMG(boolean isTrue, Weapon weapon) {
		
	}

	@Override
	public boolean isAlive() {
		// Health of exactly zero counts as dead.
		if (helth > 0) {
			return true;
		}
		return false;
	}

	protected void characterPath() {
		// the coach effect doubles the walking speed
		if(isUnderCoatchEffect){
			playerWalkingPath.updatePath(movementSpeed * 2);
		}else{
			playerWalkingPath.updatePath(0);
		}
		
		
	}

	public int getPlayerTypeID() {
		return playerTypeID;
	}

	public int getCurrentPathY1() {
		return playerWalkingPath.getPathY();
	}

	public int getCurrentPathX1() {
		return playerWalkingPath.getPathX();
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

	public void setHelth(int helth) {
		this.helth = helth;
	}

	public void setLocableObjectZombie(LocableObject locableObjectZombie) {
		this.locableObjectZombie = locableObjectZombie;
	}

	public LocableObject getLocableObjectZombie() {
		return locableObjectZombie;
	}

	public GTantra getgTantraPlayer() {
		return gTantraPlayer;
	}

	public void setIsUnderCoatchEffect(boolean isUnderCoatchEffect) {
		this.isUnderCoatchEffect = isUnderCoatchEffect;
	}

	public void setHoldTime(long holdTime) {
		this.holdTime = holdTime;
	}

	public boolean isUnderCoatchEffect() {
		return isUnderCoatchEffect;
	}

	public WalkingPath getPlayerWalkingPath() {
		return playerWalkingPath;
	}

	public int getMovementSpeed() {
		return movementSpeed;
	}

	public void setWinsState(int winsState) {
		this.winsState = winsState;
	}
}
