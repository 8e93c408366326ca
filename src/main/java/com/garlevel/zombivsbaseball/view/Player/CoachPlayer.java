/*
 * Defines a player that walks the path and, each time its attack animation completes, hits a
 * locked zombie, or the zombie base once the path is over. It also runs a timed whistle. When the
 * coach is ready, isZombiInRange arms the whistle as soon as a non-coach player is close. The
 * activating animation then plays and walking halts. After a longer wait, updatePlayer applies the
 * coach effect to every non-coach player and the coach becomes ready again. Timing uses wall-clock
 * milliseconds kept in holdTime, not ticks.
 */
package com.garlevel.zombivsbaseball.view.Player;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GAnim;
import com.garlevel.inventrylayer.custom.PlayerUpgrade;
import com.garlevel.utility.SoundManager;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.Utility.MathUtility;
import com.garlevel.zombivsbaseball.controller.WalkingPath;

public class CoachPlayer extends Player {

	public static final int COATCH_POPULATION_FACTOR = 5;
	public static final int COATCH_PURCHASE_COST = 1000;
	
	/**
	 * True while the whistle is active; walking waits for the activating animation to finish.
	 */
	private boolean isCoachActivated = false;
	/**
	 * True when isZombiInRange may arm a new activation; false from arming until the effect is
	 * applied.
	 */
	private boolean isCoachActivationTimeOut = true;
	/**
	 * Start of the current timing window in milliseconds; both activation phases compare against
	 * it.
	 */
	private long holdTime  = System.currentTimeMillis();
	
	public CoachPlayer(int playerTypeID, boolean isUpdatePath) {
		super(playerTypeID);
		this.gTantraPlayer = ZombiEngine.getInstace().getPlayerGTantra_Coatch();
		this.gAnimPlayerWalking = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_Coatch(), 0);
		this.gAnimPlayerActivating = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_Coatch(), 1);
		this.gAnimPlayerAttacking = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_Coatch(), 2);
		this.gAnimPlayerKilling = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_Coatch(), 3);
		this.gAnimKillingFog = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_01(), 3);
		this.gAnimPlayerWins = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_Coatch(), 4);
		movementSpeed = Constants.PLAYER_COATCH_MOVEMENT_SPEED;
		// The upgrade level scales life and damage, shifted by 14 like the other players. At level
		// 0, life is 25 << 14 = 409600 and damage is 5 << 14 = 81920. At level 1, life is 43 << 14
		// and damage is 10 << 14.
		life = (PlayerUpgrade.PLAYER_LIFE_COATCH_CURRENT_UPGRADE * 18 + 25)<<14;
		helth = life;
		damageValue =(PlayerUpgrade.PLAYER_DAMAGE_COATCH_CURRENT_UPGRADE * 5 + 5)<<14;
		playerWalkingPath = new WalkingPath(Constants.WALKING_PATH_PLAYER_START_X, movementSpeed, true, Constants.RANGE_PLAYER_COATCH, this);
		holdTime  = System.currentTimeMillis();
	}
	
	@Override
	protected void updatePlayer() {
		// At the path end, each finished attack cycle damages the zombie base, and the reset here
		// means the next block sees a running animation in the same update.
		if(isAlive() && playerWalkingPath.isPathOver() && gAnimPlayerAttacking.isAnimationOver()){
			SoundManager.getInstance().playSound(SoundManager.SOUND_BALL_MACHINE_SHOOT);
			ZombiEngine.getInstace().reduceZombiesBaseHelth(damageValue);
			gAnimPlayerAttacking.reset();
		}
		
		// Locked-zombie hits use the same completion test, so in any one update a finished cycle
		// damages either the base or the zombie, never both.
		if(gAnimPlayerAttacking.isAnimationOver()){
			if(getLocableObjectZombie() != null){
				if(getLocableObjectZombie().isAlive()){
					SoundManager.getInstance().playSound(SoundManager.SOUND_BALL_MACHINE_SHOOT);
					getLocableObjectZombie().reduceHelth(damageValue);
				}
			}
			gAnimPlayerAttacking.reset();
		}
		
		// Walking halts while the activating animation plays after arming.
		if(!playerWalkingPath.isPathOver() && getLocableObjectZombie() == null && (gAnimPlayerActivating.isAnimationOver() || !isCoachActivated)){
			characterPath();
		}
		
		if(getLocableObjectZombie() == null){
			// isCoachActivationTimeOut true means ready; isZombiInRange clears it and sets
			// isCoachActivated. Both timers measure from holdTime, which is set at construction,
			// in this branch and when activation starts. Because of the else, deactivation is
			// checked only when this branch does not fire.
			if(isAlive() && !isCoachActivationTimeOut && System.currentTimeMillis() - holdTime > Constants.COATCH_TIME_INTERVAL + Constants.COATCH_ACTIVE_TIME){
				// Example: arming at time t ends the active phase through the else branch after t
				// + COATCH_ACTIVE_TIME, and this branch fires after t + COATCH_TIME_INTERVAL +
				// COATCH_ACTIVE_TIME, applying the effect and making the coach ready again.
				isCoachActivationTimeOut = true;
				holdTime = System.currentTimeMillis();
				// put every other player under the coach effect
				for(int i=0; i< ZombiEngine.getInstace().getPlayersVector().size(); i++){
					Player temp = (Player)ZombiEngine.getInstace().getPlayersVector().elementAt(i);
					if(!(temp instanceof CoachPlayer)){
						// Each affected player's own hold time is set here, so the effect starts
						// at the same moment for all of them.
						temp.setHoldTime(System.currentTimeMillis());
						temp.setIsUnderCoatchEffect(true);
					}
				}
				holdTime = System.currentTimeMillis();
			}else if(isCoachActivated && System.currentTimeMillis() - holdTime > Constants.COATCH_ACTIVE_TIME){
				// Resetting the activating animation lets it play from its start at the next
				// activation.
				isCoachActivated = false;
				gAnimPlayerActivating.reset();
			}
		}
		
	}
	
	@Override
	protected void paintPlayer(Canvas g, Paint paint) {
		if(isAlive())
		{
		ZombiEngine.getInstace().getZombieGTantra_Dog().DrawFrame(g, Constants.FRAME_ID_SHADOW_SMALL, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()  - Constants.CAMERA.getCamY(), 0);
		}
		
		if(winsState == ZombiEngine.getEngnieState())
		{
			gAnimPlayerWins.render(g, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()  - Constants.CAMERA.getCamY(), 0, true, paint);
			return;
		}
		
		
		// Walking is drawn while moving with no live target and no whistle playing; the activating
		// pose replaces it while activated, and otherwise the attack pose shows at the path end or
		// when a target is held.
		if(isAlive() && !playerWalkingPath.isPathOver() && (getLocableObjectZombie() == null || getLocableObjectZombie() != null && !getLocableObjectZombie().isAlive()) && (gAnimPlayerActivating.isAnimationOver() || !isCoachActivated) && !playerWalkingPath.isPathOver()){
			gAnimPlayerWalking.render(g, playerWalkingPath.getPathX() -  Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()  - Constants.CAMERA.getCamY(), 0, true, paint);
		}else if(!playerWalkingPath.isPathOver() && isAlive() && isCoachActivated && getLocableObjectZombie() == null){
			gAnimPlayerActivating.render(g, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()  - Constants.CAMERA.getCamY(), 0, false, paint);
			// The whistle sound is triggered from paint, whenever the activating animation is on
			// frame index 1.
			if(gAnimPlayerActivating.getAnimationCurrentCycle() == 1){
				SoundManager.getInstance().playSound(SoundManager.SOUND_COATCH_WHISALE);
			}
		}else if(isAlive() && (getLocableObjectZombie() != null || playerWalkingPath.isPathOver())){
			gAnimPlayerAttacking.render(g, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()  - Constants.CAMERA.getCamY(), 0, false, paint);
		}
		
		if(!isAlive()){
			if(!gAnimPlayerKilling.isAnimationOver()){
				gAnimPlayerKilling.render(g, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()  - Constants.CAMERA.getCamY(), 0, false, paint);
			}
			
			if(!isAlive() && gAnimPlayerKilling.getAnimationCurrentCycle() >= gAnimPlayerKilling.getNumberOfFrames() - 1 ){
					gAnimKillingFog.render(g, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()  - Constants.CAMERA.getCamY(), 0, false, paint);
			}
		}
	
	}

	@Override
	public int getPlayerWidth() {
		return gTantraPlayer.getFrameWidth(0);
	}

	@Override
	public int getPlayerHeight() {
		return gTantraPlayer.getFrameHeight(0);
	}

	@Override
	public boolean isUpdatable() {
		if(gAnimPlayerKilling.isAnimationOver() && gAnimKillingFog.isAnimationOver()){
			// Marks the coach ready again once both death animations end, then stops updates.
			isCoachActivationTimeOut = true;
			return false;
		}
		return true;
	}
	
	@Override
	public boolean isZombiInRange(int x2, int y2, int width, int height) {
		int x1 = getCurrentPathX1();
		int y1 = getCurrentPathY1();
		
		int player_width = getPlayerWidth();
		int player_height = getPlayerHeight();
		
		// A rectangle overlap with the zombie is the only way this method returns true.
		if (Util.isRectCollision(x1, y1, player_width, player_height, x2, y2, width, height))
		{
			return true;
		}
		
		
		// The rest is a side effect. When the coach is ready and any non-coach player passes
		// MathUtility.isCollisionWithRectangle against the coach with size 50, the whistle is
		// armed and holdTime restarts, yet the zombie still counts as out of range.
		if(isAlive() && isCoachActivationTimeOut){
			for(int i=0; i< ZombiEngine.getInstace().getPlayersVector().size(); i++){
				Player temp = (Player)ZombiEngine.getInstace().getPlayersVector().elementAt(i);
				if(!(temp instanceof CoachPlayer)){
					if(MathUtility.isCollisionWithRectangle(getCurrentPathX1(), getCurrentPathY1(), 50, temp.getCurrentPathX1(), temp.getCurrentPathY1())){
						isCoachActivationTimeOut = false;
						isCoachActivated = true;
						holdTime = System.currentTimeMillis();
						return false;
					}
				}
			}
		}
		return false;
	}

	@Override
	public int getWidth() {
		return gTantraPlayer.getFrameWidth(0);
	}

	@Override
	public int getHeight() {
		return gTantraPlayer.getFrameHeight(0);
	}
	
	@Override
	public int getPlayerPopulation() {
		return COATCH_POPULATION_FACTOR;
	}
}
