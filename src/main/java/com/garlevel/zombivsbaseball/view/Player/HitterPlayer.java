/*
 * Defines the basic melee player. It walks the path until a zombie is locked, then deals damage
 * each time its attack animation reaches the second-to-last frame, and that damage is doubled
 * under the coach effect. With no target and the path over, it instead damages the zombie base
 * once per completed attack cycle. paintPlayer picks the walking, attacking, win or death
 * animation from the same state. isUpdatable ends the player after both death animations finish.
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
import com.garlevel.zombivsbaseball.controller.WalkingPath;

public class HitterPlayer extends Player {

	/**
	 * Population per hitter; getPlayerPopulation returns 0 instead while isYeeHawPower is set.
	 */
	public static final int HITTER_POPULATION_FACTOR = 1;
	public static final int HITTER_PURCHASE_COST = 50;

	private boolean isYeeHawPower = false; 
	
	public HitterPlayer(int playerTypeID, boolean isUpdatePath) {
		super(playerTypeID);
		this.gTantraPlayer = ZombiEngine.getInstace().getPlayerGTantra_01();
		this.gAnimPlayerWalking = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_01(), 0);
		this.gAnimPlayerAttacking = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_01(), 1);
		this.gAnimPlayerKilling = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_01(), 2);
		this.gAnimKillingFog = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_01(), 3);
		this.gAnimPlayerWins = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_01(), 3);
		movementSpeed = Constants.PLAYER_HITTER_MOVEMENT_SPEED;
		// With upgrade level 2, life is (2 * 3 + 3) << 14 = 147456 and damage is 3 << 14 = 49152.
		life = (PlayerUpgrade.PLAYER_LIFE_HITTER_CURRENT_UPGRADE * 3 + 3) << 14;
		helth = life;
		damageValue = (PlayerUpgrade.PLAYER_DAMAGE_HITTER_CURRENT_UPGRADE + 1) <<14;
		playerWalkingPath = new WalkingPath(Constants.WALKING_PATH_PLAYER_START_X, movementSpeed, true, Constants.RANGE_PLAYER_HITTER, this);
	}
	
	@Override
	protected void updatePlayer() {
		
		if(isAlive() && getLocableObjectZombie() != null){
			 if(getLocableObjectZombie().isAlive()){
				 // The hit lands on the second-to-last frame, not at cycle end; under the coach
				 // effect damage is doubled, so 1 << 14 becomes 32768.
				 if(isAlive() && gAnimPlayerAttacking.getAnimationCurrentCycle() == gAnimPlayerAttacking.getNumberOfFrames() - 2){
					 SoundManager.getInstance().playSound(SoundManager.SOUND_BALL_MACHINE_ATTACK);
					 if(isUnderCoatchEffect)
						 getLocableObjectZombie().reduceHelth(damageValue*2);
					 else
						 getLocableObjectZombie().reduceHelth(damageValue);
				 }
				 // Restarting only while the target lives keeps the attack looping for as long as
				 // the fight lasts.
				 if(isAlive() && gAnimPlayerAttacking.isAnimationOver()){
					 gAnimPlayerAttacking.reset();
				 }
			 }
			 // Releasing a dead target lets the next update fall through to walking or the base
			 // attack.
			 if(!getLocableObjectZombie().isAlive()){
				 locableObjectZombie = null;
			 }
		 }else if(!playerWalkingPath.isPathOver() && isAlive() && getLocableObjectZombie() == null){
			 characterPath();
		 }else if(playerWalkingPath.isPathOver()){
			 if(isAlive() && gAnimPlayerAttacking.isAnimationOver()){
				 SoundManager.getInstance().playSound(SoundManager.SOUND_BALL_MACHINE_ATTACK);
				 ZombiEngine.getInstace().reduceZombiesBaseHelth(damageValue);
				 gAnimPlayerAttacking.reset();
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
			return ;
		}
		
		// Walking is shown while moving with no live target; otherwise the attack pose shows at
		// the path end or while a target is held.
		if(isAlive() && !playerWalkingPath.isPathOver() && (getLocableObjectZombie() == null || getLocableObjectZombie()!= null && !getLocableObjectZombie().isAlive())){
			gAnimPlayerWalking.render(g, playerWalkingPath.getPathX() -  Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()  - Constants.CAMERA.getCamY(), 0, true, paint);
		}else if(isAlive() && (playerWalkingPath.isPathOver()|| getLocableObjectZombie() != null)){
			gAnimPlayerAttacking.render(g, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()  - Constants.CAMERA.getCamY(), 0, false, paint);
		}
		
		if(!isAlive()){
			if(!gAnimPlayerKilling.isAnimationOver()){
				gAnimPlayerKilling.render(g, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()  - Constants.CAMERA.getCamY(), 0, false, paint);
			}
			
			// Fog is drawn from the killing animation's last frame onward.
			if(!isAlive() && gAnimPlayerKilling.getAnimationCurrentCycle() >= gAnimPlayerKilling.getNumberOfFrames() - 1 ){
					gAnimKillingFog.render(g, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()  - Constants.CAMERA.getCamY(), 0, false, paint);
			}
		}
	}

	@Override
	public int getPlayerWidth() {
		return gTantraPlayer.getFrameWidth(2);
	}

	@Override
	public int getPlayerHeight() {
		return gTantraPlayer.getFrameHeight(2);
	}
	
	public void setIsYeeHawPower(boolean isYeeHawPower)
	{
		this.isYeeHawPower = isYeeHawPower;
	}

	@Override
	public boolean isUpdatable() {
		// Returns false only after both death animations end, and also releases the target.
		if(gAnimPlayerKilling.isAnimationOver() && gAnimKillingFog.isAnimationOver()){
			locableObjectZombie = null;
			return false;
		}
		return true;
	}

	@Override
	public boolean isZombiInRange(int x2, int y2, int width, int height) {
		int x1 = getCurrentPathX1();
		int y1 = getCurrentPathY1();
		
		// The in-range box is the sprite widened by RANGE_PLAYER_HITTER, with no minimum distance.
		int player_width = getPlayerWidth() + Constants.RANGE_PLAYER_HITTER;
		int player_height = getPlayerHeight();
		
		if (Util.isRectCollision(x1, y1, player_width, player_height, x2, y2, width, height))
		{
			return true;
		}
		return false;
	}

	@Override
	public int getWidth() {
		return gTantraPlayer.getFrameWidth(2);
	}

	@Override
	public int getHeight() {
		return gTantraPlayer.getFrameHeight(2);
	}
	
	@Override
	public int getPlayerPopulation() {
		// YeeHaw power makes this hitter count for no population.
		if(isYeeHawPower)
			return 0;
		
		return HITTER_POPULATION_FACTOR;
	}
}
