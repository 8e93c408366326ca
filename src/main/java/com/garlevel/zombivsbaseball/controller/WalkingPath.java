/*
 * Moves a character's x position toward a fixed target along the walking path and decides when the
 * walk is finished. Forward paths head for the player target and backward paths head for the
 * zombie target. updatePath steps the position, and isPathOver reports arrival within rangeWidth.
 * For forward paths, arrival is held back while a live cannon zombie is in the player's range, and
 * that zombie becomes the player's lock object as a side effect.
 */
package com.garlevel.zombivsbaseball.controller;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.view.Player.Player;
import com.garlevel.zombivsbaseball.view.Zombies.CannonZombi;
import com.garlevel.zombivsbaseball.view.Zombies.Zombies;

/**
 * 'pathX' is used to maneage x position of character for walking path.
 */
public class WalkingPath {

	private int pathX, pathY;

	private int movementSpeed = 0;
	private boolean isForwardDirection = false;

	/**
	 * Offset added to both targets; the random-y constructor leaves it at 0.
	 */
	private int characterWidth = 0;
	private int rangeWidth;

	private Player player;

	
	/**
	 * Walking path placed at a fixed y offset from the walking path start.
	 */
	public WalkingPath(int pathX, int movementSpeed, boolean isForwardDirection, int characterWidth, int pathY, int rangeWidth, Player player) {
		this.pathX = pathX;
		this.pathY = Constants.WALKING_PATH_PLAYER_START_Y + pathY;
		this.movementSpeed = movementSpeed;
		this.isForwardDirection = isForwardDirection;
		this.characterWidth = characterWidth;
		this.rangeWidth = rangeWidth;
		this.player = player;
	}

	/**
	 * Walking path placed at a random y inside the walking path height.
	 */
	public WalkingPath(int pathX, int movementSpeed, boolean isForwardDirection, int rangeWidth, Player player) {
		this.pathX = pathX;
		// Picks a y between the walking path start y and that start plus WALKING_PATH_HEIGHT.
		this.pathY = Util.getRandomNumber(Constants.WALKING_PATH_PLAYER_START_Y,
				Constants.WALKING_PATH_PLAYER_START_Y + Constants.WALKING_PATH_HEIGHT);
		this.movementSpeed = movementSpeed;
		this.isForwardDirection = isForwardDirection;
		this.rangeWidth = rangeWidth;
		this.player = player;
	}

	/**
	 * A non-zero speed overrides movementSpeed for this step. Movement stops once the target plus
	 * characterWidth is reached, though the last step may pass it.
	 */
	public void updatePath(int speed) {
		if (isForwardDirection) {
			if (pathX < Constants.WALKING_PATH_PLAYER_TARGET_X + characterWidth) {
				if (speed != 0) {
					pathX += speed;
				} else {
					pathX += movementSpeed;					
				}
			}
		} else {
			if (pathX > Constants.WALKING_PATH_ZOMBIES_TARGET_X + characterWidth) {
				if (speed != 0) {
					pathX -= speed;
				} else {
					pathX -= movementSpeed;					
				}
			}
		}
	}

	public boolean isPathOver() {
		if (isForwardDirection) {
			// Forward walks count as over from rangeWidth before the target, e.g. target 600,
			// characterWidth 0 and range 50 end at x 550.
			if (pathX < (Constants.WALKING_PATH_PLAYER_TARGET_X + characterWidth) - rangeWidth) {
				return false;
			}
		} else {
			// Backward walks mirror this: they are over once pathX + rangeWidth is at or below the
			// zombie target plus characterWidth.
			if (pathX + rangeWidth > Constants.WALKING_PATH_ZOMBIES_TARGET_X + characterWidth){
				return false;
			}
		}
		
		if (isForwardDirection) {
			// This call also sets the player's lock object when a cannon zombie is found, so
			// isPathOver has side effects.
			if (getAvailableCannonZombieInstance() != null) {
				return false;
			}
		}	
		
		return true;
	}

	public int getPathX() {
		return pathX;
	}

	public int getPathY() {
		return pathY;
	}

	public void setPathY(int pathY) {
		this.pathY = pathY;
	}
	
	public void setPathX(int pathX) {
		this.pathX = pathX;
	}
	
	
	/**
	 * Returns the first live CannonZombi in the engine's zombie vector that the player has in
	 * range, locking the player onto it; returns null when none qualifies.
	 */
	private CannonZombi getAvailableCannonZombieInstance() {
		for (int i = 0; i < ZombiEngine.getInstace().getZombieVector().size(); i++) {
			Zombies zombie = (Zombies) ZombiEngine.getInstace().getZombieVector().elementAt(i);
			
			if (zombie instanceof CannonZombi) {
				if (zombie.isAlive()) {
					if (player.isZombiInRange(zombie.getCurrentPathX1(), zombie.getCurrentPathY1(), zombie.getZombiWidth(), zombie.getZombiHeight())) {
						CannonZombi canonZombi = (CannonZombi) zombie;
						player.setLocableObjectZombie(canonZombi);
						return canonZombi;
					}
				}
				
			}
		}
		return null;
	}

}
