/*
 * Slides a one-line banner horizontally across the middle of the screen during play: it enters
 * from the left, holds and blinks at the centre, then leaves to the right. initBlinker picks one
 * of five texts, then sizes and positions the box. Each paint call draws the current frame and
 * then calls update, so the slide advances one step per paint. A step counter, compared with a
 * precomputed centre step, decides whether the banner moves, holds or has finished.
 */
package com.garlevel.zombivsbaseball.help;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.zombivsbaseball.Utility.Constants;

public class BlinkingMessenger {

    private static BlinkingMessenger instance;

    private int x, y, width, height;

    /**
     * initBlinker recomputes this so that a full crossing takes about eight steps; 20 holds only
     * until the first init.
     */
    private int MOVEMENT_SPEED = 20;

    /**
     * Number of update calls the banner holds at the centre before it moves on.
     */
    private final int BLINKER_SHW_TIME = 20; /* Holding in center */

    /**
     * Indexes into blikerString, passed to initBlinker.
     */
    public final int BLIKER_BLD_TCK_CNT = 0;
    public final int BLIKER_BLD_LCK_ROOM = 1;
    public final int BLIKER_BLD_BALL_FACT = 2;
    public final int BLIKER_BLD_WORK_SHP = 3;
    public final int BLIKER_BLD_COATCHING_ADM = 4;

    private GFont font;

    /**
     * Five texts from the canvas string vector, read once when the singleton is created.
     */
    private final String[] blikerString = {
            (String) ZombiCanvas.getInstance().getVector().elementAt(23),
            (String) ZombiCanvas.getInstance().getVector().elementAt(24),
            (String) ZombiCanvas.getInstance().getVector().elementAt(25),
            (String) ZombiCanvas.getInstance().getVector().elementAt(26),
            (String) ZombiCanvas.getInstance().getVector().elementAt(27)
    };

    private boolean isNextStateSatted = false;

    private int blinkerID = -1;

    /**
     * Counts updates spent at the centre; it drives both the blink and the hold timeout.
     */
    private int slideHoldFps = 0;

    /**
     * Step at which the banner is centred. It is 0 before the first initBlinker, which makes
     * isBlinkerRechToRight true, so paint draws nothing.
     */
    private int centerFpsPos = 0;
    private int currentFpsCnt = 0;

    private String showString = "";

    private void BlinkingMesseng() {
        font = Constants.FONT_TITLE;
    }

    public static BlinkingMessenger getInstance() {
        if (instance == null) {
            instance = new BlinkingMessenger();
        }
        return instance;
    }

    /**
     * Ignored outside the in-game playing state. The box is the text width plus two "M" widths of
     * padding, and twice the font height. It starts fully off-screen on the left, vertically
     * centred. Example: if screen width plus box width is 400, the speed is 50 and the centre step
     * is (400/50)/2 = 4. At step 4, x = -width + 200, which equals (screen - width)/2, so the box
     * is horizontally centred.
     */
    public void initBlinker(int _blinkerID) {

        if (ZombiEngine.getEngnieState() != Constants.INGAME_PLAYING_STATE) {
            return;
        }

        font = Constants.FONT_TITLE;

        blinkerID = _blinkerID;
        showString = blikerString[blinkerID];
        width = font.getStringWidth(showString) + font.getStringWidth("M") * 2;
        height = font.getFontHeight() * 2;
        x = -width;

        y = (Constants.SCREEN_HEIGHT >> 1) - (height >> 1);
        MOVEMENT_SPEED = (Constants.SCREEN_WIDTH + width) / 8;

        centerFpsPos = ((Constants.SCREEN_WIDTH + width) / MOVEMENT_SPEED) / 2;
        currentFpsCnt = 0;
        slideHoldFps = 0;
        isNextStateSatted = false;

    }

    public void paint(Canvas canvas, Paint paint) {

        // Once the exit step is reached, or play is paused, the early return also skips update, so
        // the banner freezes.
        if (isBlinkerRechToRight()
                || ZombiEngine.getEngnieState() != Constants.INGAME_PLAYING_STATE) {
            return;
        }

        // Only drawn for levels 5 to 15, but the slide keeps advancing either way
        if (Constants.USER_CURRENT_LEVEL_ID >= 5
                && Constants.USER_CURRENT_LEVEL_ID <= 15) {

            font.setColor(0x00000000);

            // At the centre the box gets a translucent black fill and is drawn only on hold frames
            // 0, 3, 6 and so on, which makes it blink. While sliding, the text is drawn on every
            // frame without the fill.
            if (isBlinkerAtCenter()) {
                if (slideHoldFps % 3 == 0) {

                    paint.setColor(0xff000000);
                    paint.setAlpha(100);
                    GraphicsUtil.fillRect(x, y, width, height, canvas, paint);

                    // The text is centred inside the box.
                    font.drawString(canvas, showString, x + (width >> 1)
                            - (font.getStringWidth(showString) >> 1), y
                            + (height >> 1) - (font.getFontHeight() >> 1), 0, paint);
                }
            } else {
                font.drawString(canvas, showString, x + (width >> 1)
                        - (font.getStringWidth(showString) >> 1), y
                        + (height >> 1) - (font.getFontHeight() >> 1), 0, paint);
            }
        }
        update();
    }

    /**
     * While off centre, each call moves x one step and counts it. At the centre the hold counter
     * runs instead. When the hold counter reaches BLINKER_SHW_TIME, the step count goes one past
     * the centre, so the next call resumes movement. With a centre step of 4, the slide ends when
     * the count reaches 8.
     */
    public void update() {
        if (!isBlinkerAtCenter()) {
            currentFpsCnt += 1;
            x += MOVEMENT_SPEED;
        }

        if (isBlinkerAtCenter()) {
            slideHoldFps++;
            if (slideHoldFps == BLINKER_SHW_TIME) {
                currentFpsCnt++;
            }
        }
    }

    public boolean isBlinkerAtCenter() {
        return currentFpsCnt == centerFpsPos;
    }

    public boolean isBlinkerRechToRight() {
        // Twice the centre step marks the banner as gone past the right edge.
        return currentFpsCnt >= (centerFpsPos * 2);
    }
}
