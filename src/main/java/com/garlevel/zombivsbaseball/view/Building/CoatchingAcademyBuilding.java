/*
 * Draws the coaching academy from the shared building sprite sheet and plays the build sound near
 * the end of its animation. When the animation finishes, it advances the camera help on level 4
 * and starts a blinker once. A press then release inside its hit box becomes a blink request on
 * the building producer popup. Its reported Y sits a frame height below its anchor.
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

public class CoatchingAcademyBuilding extends Building {
    public static final int COATCHING_ACADEMY_COST = 1500;
    private GTantra gTantra;
    private GAnim gAnim;
    /**
     * Static and separate from the flags of the other building classes, so the camera help advance
     * happens once across all coaching academy instances.
     */
    public static boolean isBuildingCameraHelpOver = false;
    private boolean isSlideHelpShown = false;
    private boolean isPointerPressed = false;

    public CoatchingAcademyBuilding(int x, int y) {
        this.buildingX = x;
        this.buildingY = y;
        gTantra = ZombiEngine.getInstace().getBuildingGTantra();
        gAnim = new GAnim(gTantra, 2);
        isSlideHelpShown = false;
    }

    @Override
    protected void updateBuilding() {

    }

    @Override
    protected void paintBuilding(Canvas canvas, Paint paint) {
        // Drawn half the coach room frame width to the right of buildingX and a full frame height
        // below buildingY, then moved by the camera.
        gAnim.render(
                canvas,
                buildingX + (gTantra.getFrameWidth(Constants.FRAME_ID_BUILDING_COATCH_ROOM) >> 1) - Constants.CAMERA.getCamX(),
                buildingY + gTantra.getFrameHeight(Constants.FRAME_ID_BUILDING_COATCH_ROOM) - Constants.CAMERA.getCamY(), 0,
                false, paint);

        if(!SoundManager.getInstance().isSoundOff){
			// Sounds while the animation is on its second-to-last frame, unless sound is off.
			if (gAnim.getAnimationCurrentCycle() == (gAnim.getNumberOfFrames()-2)) {
				SoundManager.getInstance().soundPlay(SoundManager.SOUND_BASEBALL_ZOMBI_BUILDING_PLANT,
						false);
			}
		}

        // Engine states 17 and 15: camera help advances once the building animation finishes on level 4
        if((ZombiEngine.getEngnieState()==Constants.INGAME_HELP_CONTINUE
        		|| ZombiEngine.getEngnieState()==Constants.INGAME_CAMERA_HELP_STATE) && Constants.USER_CURRENT_LEVEL_ID == 4) {
            if (gAnim.isAnimationOver() && !isBuildingCameraHelpOver) {
                HightlightHelp.getInstance().setCameraGameNextState();
                isBuildingCameraHelpOver = true;
            }
        }
        
        if(gAnim.isAnimationOver() && !isSlideHelpShown){
        	isSlideHelpShown = true;
        	BlinkingMessenger.getInstance().initBlinker(4);
        }
    }

    @Override
    public void pointePressed(int x, int y) {
        int width = gTantra.getFrameWidth(Constants.FRAME_ID_BUILDING_COATCH_ROOM);
        int hight = gTantra.getFrameHeight(Constants.FRAME_ID_BUILDING_COATCH_ROOM);
        // The hit box differs from the draw position. It starts at buildingX and a quarter frame
        // height below buildingY, keeps the full frame size, and only the camera's X scroll shifts
        // it. A 120x80 frame at 310,175 with camX 0 spans x 310 to 430 and y 195 to 275.
        if (Util.isInRect(buildingX - Constants.CAMERA.getCamX(), buildingY + (hight >> 2), width, hight, x, y)) {
            isPointerPressed = true;
        }
    }

    @Override
    public void pointeReleased(int x, int y) {
        int width = gTantra.getFrameWidth(Constants.FRAME_ID_BUILDING_COATCH_ROOM);
        int hight = gTantra.getFrameHeight(Constants.FRAME_ID_BUILDING_COATCH_ROOM);
        if (isPointerPressed) {
            if (Util.isInRect(buildingX - Constants.CAMERA.getCamX(), buildingY + (hight >> 2), width, hight, x, y)) {
                ZombiEngine.getInstace().getPopupProducer().buildingProducer.setBlinkingAnim(5);
            }
        }
        // Reset on every release, so a tap must both start and end inside the box.
        isPointerPressed = false;
    }

    @Override
    public int getObjectPositionY() {
        // Adds the height of frame 15 to buildingY, so the reported Y lies below the anchor.
        return buildingY + gTantra.getFrameHeight(15);
    }
}
