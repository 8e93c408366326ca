/*
 * Runs a grass-cutter power-up that moves along the player lane and sets any zombie it touches to
 * zero health. The constructor reads a collision rectangle from the grass-cutter frame once and
 * keeps it as offsets. It then builds the path with the lane height and starts the cutter sound.
 * updateGrassCutter tests every zombie before advancing the path, and paintGrassCutter draws at
 * the path position minus the camera.
 */
package com.garlevel.zombivsbaseball.view.yeehaw;

import android.graphics.Canvas;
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

public class GrassCutter implements YPositionar{
	private int movementSpeed = Constants.YEE_HAW__GRASSCUTTER_MOVEMENT_SPEED; 
	
	private GTantra gtGrassCutter = ZombiEngine.getInstace().getYeeHawGTantra_GrassCutter();
	private GAnim gaGrassCutter;
	
	/**
	 * Hit box offsets and size from the frame, relative to the cutter's path position.
	 */
	private int collisionX;
	private int collisionY;
	private int collisionWidth;
	private int collisionHeight;

	private WalkingPath walkingPath;
	
	public GrassCutter() {
		gaGrassCutter = new GAnim(gtGrassCutter, 0);
		
		int[] collisionRect = new int[4];
		// Fills the four slots as x, y, width, height in that order, which is how they are read
		// below.
		gtGrassCutter.getCollisionRect(Constants.FRAME_ID_YEE_HAW_GRASS_CUTTER, collisionRect, 0);
		collisionX = collisionRect[0];
		collisionY = collisionRect[1];
		collisionWidth = collisionRect[2];
		collisionHeight = collisionRect[3];

		
		
		walkingPath = new WalkingPath(Constants.WALKING_PATH_PLAYER_START_X, movementSpeed, true, gtGrassCutter.getFrameWidth(1), Constants.WALKING_PATH_HEIGHT, 0, null);

		SoundManager.getInstance().playSound(SoundManager.SOUND_GRASS_CUTTER, true);

	}

	public void paintGrassCutter(Canvas canvas, Paint paint) {

		gaGrassCutter.render(canvas, getCutterX() - Constants.CAMERA.getCamX(), getCutterY() - Constants.CAMERA.getCamY(), 0, true, paint);

		
	}
	public void updateGrassCutter() {
		
		for(int i=0; i<ZombiEngine.getInstace().getZombieVector().size(); i++){
			Zombies zombi = (Zombies)(ZombiEngine.getInstace().getZombieVector().elementAt(i));
			// Tests against the offset box, so a cutter at x 100 with collisionX 10 and
			// collisionWidth 30 hits zombies overlapping x 110 to 140.
			boolean isCollideWithZombie = Util.isRectCollision(zombi.getCurrentPathX1(), zombi.getCurrentPathY1(), zombi.getZombiWidth(), zombi.getZombiHeight(),
									getCutterX()+collisionX ,getCutterY()+ collisionY, collisionWidth , collisionHeight);
			if(isCollideWithZombie){
				zombi.setHelth(0);
			}
		}
		// Advances after testing, so this frame's hits use the previous position.
		walkingPath.updatePath(movementSpeed);
	}

	

	@Override
	public int getObjectPositionY() {
		
		return  walkingPath.getPathY();
		
	}
	@Override
	public int getObjectTileID() {
		// Avoids dividing by zero by reporting tile 0.
		if(Constants.TILE_WIDTH != 0)
		return walkingPath.getPathX() /Constants.TILE_WIDTH;
		else
			return 0;
	}
	
	@Override
	public boolean isLoacked() {
		return !walkingPath.isPathOver();
	}

	public int getCutterX() {
		return walkingPath.getPathX();

	}

	public int getCutterY() {
		return walkingPath.getPathY();
	}

	public WalkingPath getWalkingPath() {
		return walkingPath;
	}
}
