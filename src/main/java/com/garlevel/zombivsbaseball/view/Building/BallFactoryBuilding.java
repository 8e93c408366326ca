/*
 * Draws the ball factory from the shared building sprite sheet and plays the build sound near the
 * end of its animation. When that animation ends, it drives the tutorial steps. A press inside the
 * hit box arms isPointerPressed. A release that also lands inside the box asks the engine's
 * building producer popup to blink.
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

public class BallFactoryBuilding extends Building {
    public static final int BALL_FACTORY_COST = 1000;
    private GTantra gTantra;
    private GAnim gAnim;
    /**
     * Static, so every ball factory instance shares it; once one of them advances the camera help,
     * none advances it again, and nothing in this class clears it.
     */
    public static boolean isBuildingCameraHelpOver = false;
    private boolean isSlideHelpShown = false;
    private boolean isPointerPressed = false;

    public BallFactoryBuilding(int x, int y) {
        this.buildingX = x;
        this.buildingY = y;
        gTantra = ZombiEngine.getInstace().getBuildingGTantra();
        // Animation 0 of the shared sheet; its progress drives the sound, the camera help and the
        // blinker below.
        gAnim = new GAnim(gTantra, 0);
        isSlideHelpShown = false;
    }

    @Override
    protected void updateBuilding() {

    }

    @Override
    protected void paintBuilding(Canvas canvas, Paint paint) {

        if(!SoundManager.getInstance().isSoundOff){
			// Fires while the animation is on its second-to-last frame, e.g. cycle 8 of a 10-frame
			// animation, and is skipped entirely when sound is off.
			if (gAnim.getAnimationCurrentCycle() == (gAnim.getNumberOfFrames()-2)) {
				SoundManager.getInstance().soundPlay(SoundManager.SOUND_BASEBALL_ZOMBI_BUILDING_PLANT,
						false);
			}
		}
        gAnim.SpcialStaterender(canvas, buildingX - Constants.CAMERA.getCamX(), buildingY - Constants.CAMERA.getCamY(), 0, false,
                paint);

        // Engine states 17 and 15: camera help advances once the building animation finishes on level 2
        if((ZombiEngine.getEngnieState()==Constants.INGAME_HELP_CONTINUE
        		|| ZombiEngine.getEngnieState()==Constants.INGAME_CAMERA_HELP_STATE) && Constants.USER_CURRENT_LEVEL_ID==2) {
            if (gAnim.isAnimationOver() && !isBuildingCameraHelpOver) {
                HightlightHelp.getInstance().setCameraGameNextState();
                isBuildingCameraHelpOver = true;
            }
        }
        
        // Per-instance guard, so blinker 2 starts once per building object after its animation
        // ends.
        if(gAnim.isAnimationOver() && !isSlideHelpShown){
        	isSlideHelpShown = true;
        	BlinkingMessenger.getInstance().initBlinker(2);
        }
    }


    @Override
    public void pointePressed(int x, int y) {
        int width = gTantra.getFrameWidth(Constants.FRAME_ID_BUILDING_BALL_FACTORY);
        int hight = gTantra.getFrameHeight(Constants.FRAME_ID_BUILDING_BALL_FACTORY);
        // The box is centred on buildingX and covers the half frame height that ends at buildingY;
        // only the camera's X scroll shifts it. For example, a 100x80 frame at x 450 with camX 0
        // covers x 400 to 500 and y buildingY-40 to buildingY.
        if (Util.isInRect(buildingX - (width >> 1) - Constants.CAMERA.getCamX(), buildingY - (hight >> 1), width, hight >> 1, x,
                y)) {
            isPointerPressed = true;
        }
    }

    @Override
    public void pointeReleased(int x, int y) {
        int width = gTantra.getFrameWidth(Constants.FRAME_ID_BUILDING_BALL_FACTORY);
        int hight = gTantra.getFrameHeight(Constants.FRAME_ID_BUILDING_BALL_FACTORY);
        if (isPointerPressed) {
            if (Util.isInRect(buildingX - (width >> 1) - Constants.CAMERA.getCamX(), buildingY - (hight >> 1), width, hight >> 1, x,
                    y)) {
                ZombiEngine.getInstace().getPopupProducer().buildingProducer.setBlinkingAnim(3);
            }
        }
        // Cleared on every release, hit or miss, so each tap needs a fresh press inside the box.
        isPointerPressed = false;
    }
}
