/*
 * Draws a workshop building whose single animation drives all its behaviour, since updateBuilding
 * does nothing. Painting plays the build sound on the animation's second-to-last frame. On level 3
 * it advances the camera help once the animation ends, and it starts blinker 3 once per instance.
 * A press and a release both inside the upper half of frame 0, centred on buildingX, ask the
 * building producer to blink with argument 4.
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

public class WorkShopBuilding extends Building {

    public static final int WORKSHOP_COST = 1500;
    /**
     * Static, so once any workshop advances the level-3 camera help, no later workshop instance
     * does so again.
     */
    public static boolean isBuildingCameraHelpOver = false;
    private boolean isSlideHelpShown = false;
    private boolean isPointerPressed = false;
    private GTantra gTantra;
    private GAnim gAnim;

    public WorkShopBuilding(int x, int y) {
        this.buildingX = x;
        this.buildingY = y;
        gTantra = ZombiEngine.getInstace().getBuildingGTantra();
        gAnim = new GAnim(gTantra, 1);
        isSlideHelpShown = false;
    }

    @Override
    protected void paintBuilding(Canvas canvas, Paint paint) {
        gAnim.render(canvas, buildingX - Constants.CAMERA.getCamX(), buildingY - Constants.CAMERA.getCamY(), 0, false, paint);

        if (!SoundManager.getInstance().isSoundOff) {
            if (gAnim.getAnimationCurrentCycle() == gAnim.getNumberOfFrames() - 2) {
                SoundManager.getInstance().soundPlay(SoundManager.SOUND_BASEBALL_ZOMBI_BUILDING_PLANT, false);
            }
        }
        // The finished animation moves the highlight help on only in these two help states and
        // only on level id 3.
        if((ZombiEngine.getEngnieState() == Constants.INGAME_HELP_CONTINUE)
            || (ZombiEngine.getEngnieState() == Constants.INGAME_CAMERA_HELP_STATE)) {
            if(Constants.USER_CURRENT_LEVEL_ID == 3) {
                if (gAnim.isAnimationOver() && !isBuildingCameraHelpOver){
                    HightlightHelp.getInstance().setCameraGameNextState();
                    isBuildingCameraHelpOver = true;
                }
            }
        }
        if (gAnim.isAnimationOver() && !isSlideHelpShown) {
            isSlideHelpShown = true;
            BlinkingMessenger.getInstance().initBlinker(3);
        }

    }

    @Override
    protected void updateBuilding() {

    }

    @Override
    public void pointePressed(int x, int y) {
        int width = gTantra.getFrameWidth(0);
        int height = gTantra.getFrameHeight(0);
        // The hit box is frame 0's width centred on buildingX, and its upper half, from buildingY
        // minus half the height down to buildingY. For example, width 80 and height 100 at x 300
        // with camera X 0 cover x 260 to 340. Y is not shifted by the camera.
        if (Util.isInRect((buildingX - (width >> 1)) - Constants.CAMERA.getCamX(), buildingY - (height >> 1), width, (height >> 1), x, y)) {
            isPointerPressed = true;
        }
    }

    @Override
    public void pointeReleased(int x, int y) {
        int width = gTantra.getFrameWidth(0);
        int height = gTantra.getFrameHeight(0);

        if (isPointerPressed){
            // The release area is the press area, so a tap anywhere on it completes.
            if (Util.isInRect((buildingX - (width >> 1)) - Constants.CAMERA.getCamX(), buildingY - (height >> 1), width, (height >> 1), x, y)) {
                ZombiEngine.getInstace().getPopupProducer().buildingProducer.setBlinkingAnim(4);
            }
        }
        // Cleared after every release, so a later release without a new press does nothing.
        isPointerPressed = false;
    }
}
