/*
 * Draws four animated arrows around a rectangle in world space, and saves and restores the cursor
 * tile and engine state around a help step. The singleton builds its arrow animations from the
 * popup producer's GTantra when it is first requested, so getInstance depends on the engine and
 * its popup producer already existing. Callers set the target with init and call paintHelpArrow
 * each frame. A call to initCameraState is paired with a later setCameraGameNextState, which
 * restores the saved cursor and switches state.
 */
package com.garlevel.zombivsbaseball.help;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.zombivsbaseball.Utility.Constants;

public class HightlightHelp {

    public static HightlightHelp hightlightHelp = null;

    /**
     * These stay at -1 until initCameraState runs, and setCameraGameNextState writes them back as
     * they are.
     */
    private int saveCameraCol = -1, saveCameraRow = -1, CameraPosX = -1;
    private int helpArrowX;
    private int helpArrowY;
    private int helpWidth;
    private int helpHeight;
    /**
     * Engine state that setCameraGameNextState applies.
     */
    private int gameEngnieNextState;

    private GTantra gTantra;
    private GAnim helpArrowUP;
    private GAnim helpArrowDown;
    private GAnim helpArrowLeft;
    private GAnim helpArrowRight;

    private HightlightHelp() {
        gTantra = ZombiEngine.getInstace().getPopupProducer().getgTantra();
        helpArrowUP = new GAnim(ZombiEngine.getInstace()
                .getPopupProducer().getgTantra(), Constants.ANIM_ID_ARROW_UP);
        helpArrowDown = new GAnim(ZombiEngine.getInstace()
                .getPopupProducer().getgTantra(), Constants.ANIM_ID_ARROW_DOWN);
        helpArrowLeft = new GAnim(ZombiEngine.getInstace()
                .getPopupProducer().getgTantra(), Constants.ANIM_ID_ARROW_LEFT);
        helpArrowRight = new GAnim(ZombiEngine.getInstace()
                .getPopupProducer().getgTantra(), Constants.ANIM_ID_ARROW_RIGHT);

    }

    public static HightlightHelp getInstance() {
        if (hightlightHelp == null) {

            hightlightHelp = new HightlightHelp();
        }
        return hightlightHelp;
    }

    /**
     * Coordinates are in world space; paintHelpArrow subtracts the camera offset.
     */
    public void init(int _helpArrowX, int _helpArrowY, int _helpWidth, int _helpHeight) {
        helpArrowX = _helpArrowX;
        helpArrowY = _helpArrowY;
        helpWidth = _helpWidth;
        helpHeight = _helpHeight;
    }

    public void initCameraState(int cameraPosX, int state) {
        saveCameraCol = Constants.CURSOR_CURRENT_COL_TILE;
        saveCameraRow = Constants.CURSOR_CURRENT_ROW_TILE;
        CameraPosX = cameraPosX;
        gameEngnieNextState = state;
    }

    /**
     * The down arrow sits at the top y and the up arrow at y plus height. The right arrow sits at
     * x minus the full width and the left arrow at x plus the full width, both at half height.
     * Both vertical arrows are shifted one pixel left.
     */
    public void paintHelpArrow(Canvas canvas, Paint paint) {

        helpArrowDown.SpcialStaterender(canvas, (helpArrowX - 1) - Constants.CAMERA.getCamX(), helpArrowY - Constants.CAMERA.getCamY(), 0, true, paint);

        helpArrowUP.SpcialStaterender(canvas, (helpArrowX - 1) - Constants.CAMERA.getCamX(), (helpArrowY + helpHeight) - Constants.CAMERA.getCamY(), 0, true, paint);

        helpArrowRight.SpcialStaterender(canvas, (helpArrowX - helpWidth) - Constants.CAMERA.getCamX(), (helpArrowY + (helpHeight >> 1)) - Constants.CAMERA.getCamY(), 0, true, paint);

        helpArrowLeft.SpcialStaterender(canvas, (helpArrowX + helpWidth) - Constants.CAMERA.getCamX(), (helpArrowY + (helpHeight >> 1)) - Constants.CAMERA.getCamY(), 0, true, paint);
    }

    /**
     * Writes back the cursor tile captured by initCameraState and switches the engine to the
     * stored state.
     */
    public void setCameraGameNextState() {


        Constants.CURSOR_CURRENT_COL_TILE = saveCameraCol;
        Constants.CURSOR_CURRENT_ROW_TILE = saveCameraRow;
        ZombiEngine.setEngnieState(gameEngnieNextState);


    }

    /**
     * Camera x captured by initCameraState; this class only stores it.
     */
    public int getCameraPosX() {
        return CameraPosX;
    }
}
