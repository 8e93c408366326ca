/*
 * Runs a helicopter power-up that flies along a WalkingPath above the player lane and sets the
 * health of any zombie under it to zero. The constructor builds the body and spark animations,
 * places the path and starts the chopper sound. Each frame the owner calls updateChopperAttack to
 * move and test hits, then paintChopperAttack to draw. The YPositionar methods report its sort
 * position and tile, and whether it is still on its path.
 */
package com.garlevel.zombivsbaseball.view.yeehaw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.utility.SoundManager;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.controller.WalkingPath;
import com.garlevel.zombivsbaseball.controller.YPositionar;
import com.garlevel.zombivsbaseball.view.Zombies.Zombies;

public class ChopperAttack implements YPositionar{
	private int movementSpeed = Constants.YEE_HAW_FCHOPPER_MOVEMENT_SPEED; 
	
	

	private WalkingPath walkingPath;

	private GTantra gTantra = ZombiEngine.getInstace().getYeeHawGTantra_Helicoptor();
	private GAnim gAnimChopper;
	
	private GAnim gAnimChopperSpark;
	
	public ChopperAttack() {
		gAnimChopper = new GAnim(gTantra, 0);
		gAnimChopperSpark = new GAnim(gTantra, 1);
		walkingPath = new WalkingPath(Constants.WALKING_PATH_PLAYER_START_X, movementSpeed, true, getChopperWidth(), getChopperHeight(), 0, null);
		// Raises the path by one and a half frame heights, so with a height of 40 the chopper
		// flies 60 pixels above the player start Y.
		walkingPath.setPathY(Constants.WALKING_PATH_PLAYER_START_Y - (getChopperHeight()+(getChopperHeight()>>1)) );

		SoundManager.getInstance().playSound(SoundManager.SOUND_CHOOPPER, true);

	}

	public void paintChopperAttack(Canvas canvas, Paint paint) {

		
		paint.setColor(Color.BLUE);

		gAnimChopper.render(canvas, getChopperX() - Constants.CAMERA.getCamX(), getChopperY() - Constants.CAMERA.getCamY(), 0, true, paint);

		// The spark sits at the chopper's right edge but at a fixed Y just below the walking lane,
		// and the camera's Y is not subtracted.
		gAnimChopperSpark.render(canvas, getChopperX() +getChopperWidth()- Constants.CAMERA.getCamX(), Constants.WALKING_PATH_PLAYER_START_Y+Constants.WALKING_PATH_HEIGHT, 0, true, paint);

	}
	
	public void updateChopperAttack() {
		// Moves before testing, so hits use this frame's new position.
		walkingPath.updatePath(movementSpeed);

		for(int i=0; i<ZombiEngine.getInstace().getZombieVector().size(); i++){
			Zombies zombi = (Zombies)(ZombiEngine.getInstace().getZombieVector().elementAt(i));
			// The hit box starts half a width left of the chopper and spans 1.5 widths and two
			// heights, so width 40 at x 100 covers x 80 to 140.
			boolean isCollideWithZombie = Util.isRectCollision(getChopperX()-(getChopperWidth()>>1), getChopperY(), getChopperWidth()+(getChopperWidth()>>1), getChopperHeight()*2,
					zombi.getCurrentPathX1(), zombi.getCurrentPathY1(), zombi.getZombiWidth(), zombi.getZombiHeight());
			if(isCollideWithZombie){
				zombi.setHelth(0);
			}
		}
			
	
	}

	@Override
	public int getObjectPositionY() {
		return  walkingPath.getPathY() + Constants.SCREEN_HEIGHT;
		
	}
	@Override
	public int getObjectTileID() {
		
		// Guards against division by zero by reporting tile 0.
		if(Constants.TILE_WIDTH != 0)
		return walkingPath.getPathX() / Constants.TILE_WIDTH;
		else
			return 0;
	}
	
	@Override
	public boolean isLoacked() {
		
		return !walkingPath.isPathOver();
	}

	public int getChopperX() {
		return walkingPath.getPathX();

	}

	public int getChopperY() {
		return walkingPath.getPathY();

	}

	public int getChopperWidth() {
		return (gTantra.getFrameWidth(1));
	}

	public int getChopperHeight() {
		
		return (gTantra.getFrameHeight(1));
		
	}

	public WalkingPath getWalkingPath() {
		
		return walkingPath;
	}
	
	

}
