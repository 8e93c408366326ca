/*
 * Places a row of ticket counters that pay out on a frame timer. Each instance takes a slot number
 * from the shared static MAX_TICKET_COUNTER, which counts down from the level's counter total.
 * That slot number sets the counter's horizontal offset in the row. Only an active counter plays
 * the shine animation, notifies the callback every 56 updates and raises a coin sprite. A press
 * and then a release inside the whole row's rectangle asks the building producer to blink with
 * argument 1.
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

public class TicketCounterBuilding extends Building {

    /**
     * Static, so every counter shares it. timer copies it on each payout, and
     * setTicketCounterTiming takes it modulo 10.
     */
    public static int timerCounter = 1;
    public int timer = 0;
    private final int TIMER_INTERVAL = 5;
    private boolean isActiveted = false;
    /**
     * Slot number. It stays -1 when no slots were left at construction.
     */
    private int ticketCounterNumber = -1;
    private int coinAnimY = 0;
    /**
     * Number of rising steps for the coin sprite. After 10 steps the coin is no longer drawn until
     * the next payout resets currentUpCnt.
     */
    private final int MAX_UP = 10;
    private int currentUpCnt = 0;
    private boolean isSlideHelpShown = false;
    public static final int TICKET_COUNTER_COST = 500;
    public static final int TICKET_MONEY = 50;
    private TicketCounterCallback callback;
    private int maxTicketCounter;
    /**
     * Update calls between payouts. cntMoneyGen climbs from 0 to 55 and the 56th call fires, so a
     * payout happens every 56 updates.
     */
    private final int TIMER_INTERVAL_FPS = 55;
    private int cntMoneyGen = 0;
    private GAnim coinAnim;
    private GTantra gTantraBuilding;
    private GAnim tckShine;
    /**
     * Shared countdown of unassigned slots. Each constructor takes the current value as its slot
     * and decrements it. The first counter becomes active only if this equals the level's total
     * when that counter is built.
     */
    public static int MAX_TICKET_COUNTER;
    public boolean shown =false;
    private boolean isPointerPressed = false;
    public TicketCounterBuilding(int x, int y) {
        this.buildingX = x;
        this.buildingY = y;
        callback = ZombiEngine.getInstace();
        // Level total, read from the level creator's table at the current level index. It is used
        // as the row length for drawing and hit tests.
        maxTicketCounter = ZombiEngine.getInstace().getLevelCreator().getticketCounterAvailabeForLevels()[Constants.USER_CURRENT_LEVEL_ID];
        if (maxTicketCounter == MAX_TICKET_COUNTER) {// 1st one is always set to active
            setIsActiveted(true);
            setTicketCounterTiming();
            ticketCounterNumber = MAX_TICKET_COUNTER;
            MAX_TICKET_COUNTER--;
        } else if (MAX_TICKET_COUNTER > 0) {
            ticketCounterNumber = MAX_TICKET_COUNTER;
            MAX_TICKET_COUNTER--;
        }

        coinAnim = new GAnim(ZombiEngine.getInstace().getPopupGtantra_cost_box(), 0);
        coinAnimY = buildingY;

        gTantraBuilding = ZombiEngine.getInstace().getBuildingGTantra();
        tckShine = new GAnim(gTantraBuilding, 5);
        // Slot 5 starts with the slide help marked shown. Only other slots call initBlinker(0),
        // once their shine animation ends.
        if (ticketCounterNumber==5){
            isSlideHelpShown = true;
        }else{
            isSlideHelpShown = false;
        }
    }

    @Override
    public void paintBuilding(Canvas canvas, Paint paint) {
        int width = gTantraBuilding.getFrameWidth(Constants.FRAME_ID_BUILDING_TCK_CNT);

        if (isActiveted) {
            // The row offset is (total - slot) steps of the frame width plus a quarter width. For
            // example, width 40, total 5 and slot 3 give (5-3)*(40+10) = 100 pixels right of
            // buildingX.
            tckShine.render(canvas, buildingX + (maxTicketCounter - ticketCounterNumber) * (width + ( width >> 2)) - Constants.CAMERA.getCamX(), buildingY - Constants.CAMERA.getCamY(), 0, false, paint);
        } else {
            gTantraBuilding.DrawFrame(canvas, Constants.FRAME_ID_BUILDING_TCK_CNT, buildingX + (maxTicketCounter - ticketCounterNumber) * (width + (width >> 2)) - Constants.CAMERA.getCamX(), buildingY - Constants.CAMERA.getCamY(), 0);
        }

        // The coin appears only after the shine finishes and while fewer than MAX_UP rising steps
        // have run.
        if (tckShine.isAnimationOver() && isActiveted && currentUpCnt < MAX_UP) {
            coinAnim.render(canvas, buildingX + (maxTicketCounter - ticketCounterNumber) * (width + (width >> 2)) - Constants.CAMERA.getCamX(), coinAnimY - Constants.CAMERA.getCamY(), 0, true, paint);
        }
        if (tckShine.isAnimationOver() && !isSlideHelpShown) {
            isSlideHelpShown = true;
            BlinkingMessenger.getInstance().initBlinker(0);
        }
    }

    @Override
    public void updateBuilding() {
        // Slot 4 starts the hitter help once its coin animation has finished. This is checked on
        // every update.
        if (ticketCounterNumber == 4 && coinAnim.isAnimationOver())
            ZombiEngine.getInstace().getPopupProducer().unitProducer.initHitterHelp();
        int width = gTantraBuilding.getFrameWidth(Constants.FRAME_ID_BUILDING_TCK_CNT);
        gTantraBuilding.getFrameHeight(Constants.FRAME_ID_BUILDING_TCK_CNT);
        if (isActiveted) {
            // On payout, the coin animation and its rise are reset to the building's Y before the
            // engine callback is notified.
            if (cntMoneyGen >= TIMER_INTERVAL_FPS) {
                timer = timerCounter;
                cntMoneyGen = 0;
                ZombiEngine.getInstace().getPopupGtantra_cost_box().getFrameWidth(21);
                coinAnim.reset();
                currentUpCnt = 0;
                coinAnimY = buildingY;
                callback.onTimerCompleteListner();
            } else {
                cntMoneyGen++;
            }
        }

        if (tckShine.isAnimationOver() && isActiveted) {
            if (currentUpCnt < MAX_UP) {
                currentUpCnt++;
                // Each step lifts the coin half a frame width. With width 40, ten steps move it
                // 200 pixels up.
                coinAnimY -= (width >> 1);
            }
        }
        if (!SoundManager.getInstance().isSoundOff) {
            // The ticket sound is tied to the shine animation's second-to-last frame.
            if (tckShine.getAnimationCurrentCycle() == tckShine.getNumberOfFrames() - 2) {
                SoundManager.getInstance().soundPlay(SoundManager.SOUND_TICKET_COUNTER, false);
            }
        }
    }

    public void setTicketCounterTiming() {
        // Keeps timer in 0 to 9 for a non-negative timerCounter. With timerCounter 1 the result is
        // 1.
        timer = (timerCounter % (10));
    }

    public void setIsActiveted(boolean isActiveted) {
        this.isActiveted = isActiveted;
    }

    public int getTicketCounterNumber() {
        return ticketCounterNumber;
    }

    public boolean isIsActiveted() {
        return isActiveted;
    }

    @Override
    public void pointePressed(int x, int y) {
        int buildingWidth = gTantraBuilding.getFrameWidth(Constants.FRAME_ID_BUILDING_TCK_CNT);
        int buildingHeight = gTantraBuilding.getFrameHeight(Constants.FRAME_ID_BUILDING_TCK_CNT);
        // The hit area spans the whole row: total slots times the slot step, starting at buildingX
        // in screen X. Its Y edge uses buildingY without the camera offset.
        if (Util.isInRect(buildingX - Constants.CAMERA.getCamX(), buildingY, maxTicketCounter * (buildingWidth + (buildingWidth >> 2)), buildingHeight, x, y)) {
            isPointerPressed = true;
        }
    }

    @Override
    public void pointeReleased(int x, int y) {
        int buildingWidth = gTantraBuilding.getFrameWidth(Constants.FRAME_ID_BUILDING_TCK_CNT);
        int buildingHeight = gTantraBuilding.getFrameHeight(Constants.FRAME_ID_BUILDING_TCK_CNT);

        // A release triggers the blink only if the press also started inside the row. The flag is
        // cleared on every release.
        if(isPointerPressed){
            if (Util.isInRect(buildingX - Constants.CAMERA.getCamX(), buildingY, maxTicketCounter * (buildingWidth + (buildingWidth >> 2)), buildingHeight, x, y)) {
                ZombiEngine.getInstace().getPopupProducer().buildingProducer.setBlinkingAnim(1);
            }
        }
        isPointerPressed = false;
    }
}
