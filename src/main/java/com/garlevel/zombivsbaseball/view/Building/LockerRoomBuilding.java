/*
 * Draws the locker room as a stack raised by one floor height for each locker room used, where
 * used is the level maximum minus the count still available. While the animation plays,
 * frameUpdateY follows the stack top. Once it ends, updateBuilding lifts frameUpdateY and
 * paintBuilding draws the cost-box frame there until it has risen lckWidth above that top. The
 * finished animation also advances the camera help and starts a blinker.
 */
package com.garlevel.zombivsbaseball.view.Building;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Util;
import com.garlevel.utility.SoundManager;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.help.BlinkingMessenger;
import com.garlevel.zombivsbaseball.help.HightlightHelp;

public class LockerRoomBuilding extends Building{
	public static final int LOCKER_ROOM_COST = 250;
	private int frameUpdateY;
	private int lockerRoom = -1;
	private int lckWidth, lckHeight;
	private GTantra gTantra;
	public static boolean isBuildingCameraHelpOver = false;
	private GAnim gAnimLockerRoom;
	private int maxLckForLevel;
	private boolean isSlideHelpShown = false;
	private boolean isPointerPressed = false;  

	public LockerRoomBuilding(int x,int y) {
		this.buildingX = x;
		this.buildingY = y;
		// Read once here, so the drawn stack height stays fixed for this object, whereas the hit
		// box rereads availability on each event.
		lockerRoom = ZombiEngine.getInstace().getLevelCreator().getMAX_LOCKER_ROOM_AVAILABLE();
		gTantra = ZombiEngine.getInstace().getBuildingGTantra();
		lckWidth = gTantra.getFrameWidth(Constants.FRAME_ID_BUILDING_LKR_ROOM_BASE);
		lckHeight = gTantra.getFrameHeight(Constants.FRAME_ID_BUILDING_LKR_ROOM_FLOOR);
		// Indexed by the current level ID, so that level's entry must exist in the array.
		maxLckForLevel = ZombiEngine.getInstace().getLevelCreator().getMaxLockerRoomAvailabeForLevels()[Constants.USER_CURRENT_LEVEL_ID];
		gAnimLockerRoom=new GAnim(gTantra, 3);
		isSlideHelpShown = false;
	}

	@Override
	protected void updateBuilding() {
		// Rises by an eighth of lckWidth per update while still less than lckWidth above the stack
		// top; with lckWidth 64 and a top at 300 it goes 300, 292 … 236 and stops after 8 steps.
		if (gAnimLockerRoom.isAnimationOver()&& frameUpdateY + lckWidth >( buildingY - gTantra.getFrameHeight(Constants.FRAME_ID_BUILDING_LKR_ROOM_FLOOR) - (maxLckForLevel - lockerRoom) * lckHeight)) 
		frameUpdateY -= lckWidth>>3;

	}

	@Override
	protected void paintBuilding(Canvas canvas, Paint paint) {
		 int yPos = buildingY - gTantra.getFrameHeight(Constants.FRAME_ID_BUILDING_LKR_ROOM_FLOOR);
		 // With no locker room used, only the base frame is drawn and the animation is not
		 // rendered.
		 if(lockerRoom== maxLckForLevel)
		 {
			 gTantra.DrawFrame(canvas, Constants.FRAME_ID_BUILDING_LKR_ROOM_BASE, buildingX-Constants.CAMERA.getCamX(), buildingY - Constants.CAMERA.getCamY(), 0);
		 }else{
			 gAnimLockerRoom.render(canvas, buildingX-Constants.CAMERA.getCamX(),yPos - (maxLckForLevel - lockerRoom)*lckHeight- Constants.CAMERA.getCamY(),0,false, paint);
			 if(!gAnimLockerRoom.isAnimationOver()){
				 // Holds the popup's start at the stack top until the animation ends, so the rise
				 // in updateBuilding begins there.
				 frameUpdateY = yPos -(maxLckForLevel- lockerRoom)* lckHeight;
			 }
		 }
		 if (gAnimLockerRoom.isAnimationOver()
				&& frameUpdateY + lckWidth >( buildingY - gTantra.getFrameHeight(Constants.FRAME_ID_BUILDING_LKR_ROOM_FLOOR) - (maxLckForLevel - lockerRoom) * lckHeight))
			 ZombiEngine.getInstace().getPopupGtantra_cost_box().DrawFrame(canvas, 16, buildingX -Constants.CAMERA.getCamX(), frameUpdateY - Constants.CAMERA.getCamY(), 0);
		 
		 if(!SoundManager.getInstance().isSoundOff){
				if (gAnimLockerRoom.getAnimationCurrentCycle() == (gAnimLockerRoom.getNumberOfFrames()-2)) {
					SoundManager.getInstance().soundPlay(SoundManager.SOUND_BASEBALL_ZOMBI_BUILDING_PLANT,
							false);
				}
			}

		// Engine states 17 and 15: camera help advances once the building animation finishes
		if((ZombiEngine.getEngnieState()==Constants.INGAME_HELP_CONTINUE
				|| ZombiEngine.getEngnieState()==Constants.INGAME_CAMERA_HELP_STATE) && gAnimLockerRoom.isAnimationOver()) {
			// Unlike the ball factory and coaching academy checks, this one is not tied to a level
			// ID.
			if (!isBuildingCameraHelpOver) {
				HightlightHelp.getInstance().setCameraGameNextState();
				isBuildingCameraHelpOver = true;
			}
		}
		
		if(gAnimLockerRoom.isAnimationOver() && !isSlideHelpShown){
        	isSlideHelpShown = true;
        	BlinkingMessenger.getInstance().initBlinker(1);
        }
	}
	

	@Override
	public void pointePressed(int x, int y) {
		int width = gTantra.getFrameWidth(Constants.FRAME_ID_BUILDING_LKR_ROOM_FLOOR);
		// Recomputed on each event, so the tap area is filled floor heights tall ending at
		// buildingY and has zero height when no locker room is used.
		int filled = maxLckForLevel - ZombiEngine.getInstace().getLevelCreator().getMAX_LOCKER_ROOM_AVAILABLE();
        int currnetlkrHeight = filled * lckHeight;
		if (Util.isInRect(buildingX - (width >> 1) - Constants.CAMERA.getCamX(), buildingY - currnetlkrHeight, width, currnetlkrHeight, x,
                 y)) {
			isPointerPressed = true;
		}
	}

	@Override
	public void pointeReleased(int x, int y) {
		int width = gTantra.getFrameWidth(Constants.FRAME_ID_BUILDING_LKR_ROOM_FLOOR);
		int filled = maxLckForLevel
				- ZombiEngine.getInstace().getLevelCreator()
						.getMAX_LOCKER_ROOM_AVAILABLE();
		int currnetlkrHeight = filled * lckHeight;
		if (isPointerPressed) {

			if (Util.isInRect(buildingX - (width >> 1) - Constants.CAMERA.getCamX(),
					buildingY - currnetlkrHeight, width, currnetlkrHeight,
					x, y)) {
				// Only a release inside the area after an armed press sends blink 2.
				ZombiEngine.getInstace().getPopupProducer().buildingProducer.setBlinkingAnim(2);
			}
		}
		isPointerPressed = false;
    
	}

}
