/*
 * Defines a support player that walks the path until a zombie is locked. It then throws a bomb
 * when its attack animation reaches the second-to-last frame, adding the bomb to the engine's bomb
 * list. The bomb calls back bomBlastComplete, which starts a tick countdown in updatePlayer, and
 * only after that countdown can the player throw again. paintPlayer reads the same flags to choose
 * among the win, steady, walking, attacking and death animations. isUpdatable ends the player once
 * both death animations finish.
 */
package com.garlevel.zombivsbaseball.view.Player;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GAnim;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.controller.Conflit;
import com.garlevel.zombivsbaseball.controller.OnBomBlastCompleteListener;
import com.garlevel.zombivsbaseball.controller.WalkingPath;

public class ChearGirlPlayer extends Player implements OnBomBlastCompleteListener{
	
	public static final int CHEAR_GIRL_POPULATION_FACTOR = 4;
	public static final int CHEAR_GIRL_PURCHASE_COST = 500;
	
	protected GAnim gAnimPlayerFightting;
	/**
	 * Set by the bomb's completion callback and cleared when the next bomb is thrown; while it is
	 * true, holdTick counts updates.
	 */
	private boolean isConflitBomComplete = false;

	/**
	 * True when a new bomb may be thrown; false from the throw until the post-blast countdown
	 * ends, which also keeps the attack animation from looping.
	 */
	private boolean isAttackingConflity = true;
	private int holdTick = 0;
	private GAnim gAnimChearGirlSteady;
	
	/**
	 * First two values of the collision rectangle read from the sprite set in the constructor.
	 */
	public int collisionX;
	public int collisionY;
	
	public ChearGirlPlayer(int playerTypeID, boolean isUpdatePath) {
		super(playerTypeID);
		this.gTantraPlayer = ZombiEngine.getInstace().getPlayerGTantra_ChearGirl();
		this.gAnimPlayerWalking = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_ChearGirl(), 0);
		this.gAnimPlayerAttacking = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_ChearGirl(), 1);
		this.gAnimPlayerKilling = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_ChearGirl(), 2);
		this.gAnimKillingFog = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_01(), 3);
		this.gAnimPlayerWins = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_ChearGirl(), 17);
		this.gAnimChearGirlSteady = new GAnim(ZombiEngine.getInstace().getPlayerGTantra_ChearGirl(), 18);
		movementSpeed = Constants.PLAYER_CHEAR_GIRL_MOVEMENT_SPEED;
		// Life and damage use the same << 14 scale as the other players: 49152 is 3 << 14 and
		// 16384 is 1 << 14.
		life = 49152;
		helth = life;
		damageValue = 16384;
		playerWalkingPath = new WalkingPath(Constants.WALKING_PATH_PLAYER_START_X, movementSpeed, true, Constants.RANGE_PLAYER_CHEAR_GIRL, this);
		// getCollisionRect fills this array, and only its first two entries are kept.
		int data[] = new int[4];
		gTantraPlayer.getCollisionRect(Constants.FRAME_ID_PLAYER_CHEAR_GIRL_COLLISION, data, 0);
		collisionX = data[0];
		collisionY= data[1];
		holdTick = 0;
		isConflitBomComplete = false;
		isAttackingConflity = true;
	}

	@Override
	protected void updatePlayer() {
		// wait a few ticks after the last bomb blast before attacking again
		if(isConflitBomComplete && holdTick > 10)
		{
			isAttackingConflity = true;
			holdTick = 0;
		}
		if(isConflitBomComplete)
			holdTick++;
		
		if (isAlive() && getLocableObjectZombie() != null) {
			 if(getLocableObjectZombie().isAlive()){
				 // The throw fires on the second-to-last attack frame, and clearing
				 // isAttackingConflity right after limits each attack to one bomb until the blast
				 // callback and the countdown re-arm it.
				 if(isAttackingConflity && gAnimPlayerAttacking.getAnimationCurrentCycle() == gAnimPlayerAttacking.getNumberOfFrames() - 2)
				 {
						Conflit conflit = new Conflit(this, gTantraPlayer, 3);
						conflit.initCheerGirlBom();
						// Both the engine and this player listen for the blast, and this player's
						// callback is what starts the re-arm countdown.
						conflit.setOnBomBlastCompleteListener(ZombiEngine.getInstace());
						conflit.setOnBomBlastForPlayerCompleteListener(this);
						ZombiEngine.getInstace().getBomVector().addElement(conflit);
						isAttackingConflity = false;
						isConflitBomComplete  = false;
						holdTick = 0;
				 }
			 }
			 // A dead target is released so the next update can resume walking.
			 if(!getLocableObjectZombie().isAlive()){
				 locableObjectZombie = null;
			 }
		 }
		 else if(!playerWalkingPath.isPathOver() && isAlive() && getLocableObjectZombie() == null){
			 characterPath();
		 }	
		
		// The attack animation is restarted only while armed; otherwise it stays finished, which
		// paintPlayer shows as the steady pose.
		if(isAttackingConflity)
		if(isAlive()){
			if(gAnimPlayerAttacking.isAnimationOver()){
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
		
		// Shows the steady pose at the path end, or while locked on and waiting for re-arm with a
		// finished attack animation.
		if (isAlive() && (playerWalkingPath.isPathOver() || (getLocableObjectZombie() != null && !isAttackingConflity && gAnimPlayerAttacking.isAnimationOver()))) {
			gAnimChearGirlSteady.render(g, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()  - Constants.CAMERA.getCamY(), 0, true, paint);	
			
		}
		else if(isAlive() && !playerWalkingPath.isPathOver() && (getLocableObjectZombie() == null ||  getLocableObjectZombie() != null && !getLocableObjectZombie().isAlive())){
			gAnimPlayerWalking.render(g, playerWalkingPath.getPathX() -  Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()  - Constants.CAMERA.getCamY(), 0, true, paint);
		}else if(isAlive() && (playerWalkingPath.isPathOver()|| getLocableObjectZombie() != null)){
			gAnimPlayerAttacking.render(g, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()  - Constants.CAMERA.getCamY(), 0, false, paint);
		}
		
		if(!isAlive()){
			
			if(!gAnimPlayerKilling.isAnimationOver()){
				gAnimPlayerKilling.render(g, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()  - Constants.CAMERA.getCamY(), 0, false, paint);
			}
			
			// Fog starts once the killing animation reaches its last frame.
			if(!isAlive() && gAnimPlayerKilling.getAnimationCurrentCycle() >= gAnimPlayerKilling.getNumberOfFrames() - 1 ){
					gAnimKillingFog.render(g, playerWalkingPath.getPathX() - Constants.CAMERA.getCamX(), playerWalkingPath.getPathY()  - Constants.CAMERA.getCamY(), 0, false, paint);
			}
		}
		
		if(!isAlive())
		{
			
		}
		else
		{
			
		}
		
	}

	
	
	
	@Override
	public int getPlayerWidth() {
		return gTantraPlayer.getFrameWidth(1);
	}

	@Override
	public int getPlayerHeight() {
		return gTantraPlayer.getFrameHeight(1);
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
		
		// The range box is the sprite width stretched by the throw range.
		int player_width = getPlayerWidth() + Constants.RANGE_PLAYER_CHEAR_GIRL;
		int player_height = getPlayerHeight();
		
		if (Util.isRectCollision(x1, y1, player_width, player_height, x2, y2, width, height))
		{
			// A zombie that overlaps but sits less than RANGE_PLAYER_CHEAR_GIRL_MIN_BOM ahead of
			// the player's x is not counted as in range, so targets that are too close are
			// skipped.
			if(x2 >= getCurrentPathX1() + Constants.RANGE_PLAYER_CHEAR_GIRL_MIN_BOM)
				return true;
		}
		return false;
	}

	@Override
	public int getWidth() {
		return gTantraPlayer.getFrameWidth(1);
	}

	@Override
	public int getHeight() {
		return gTantraPlayer.getFrameHeight(1);
	}

	@Override
	public void bomBlastComplete(Bom bom) {
		isConflitBomComplete = true;
	}
	
	@Override
	public int getPlayerPopulation() {
		return CHEAR_GIRL_POPULATION_FACTOR;
	}
}
