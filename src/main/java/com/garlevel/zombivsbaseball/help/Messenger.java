/*
 * Shows one help panel at a time during play, either for a building or for a player, each built in
 * a container owned by ZombiCanvas. initMessenger picks the container, sets its text and icon, and
 * restarts a frame counter at -1. paint advances that counter once per call and draws the
 * container until the counter reaches MAX_CNT; ten frames before the end it calls closeSlideHelp.
 * The counter also blocks new messages while one is showing. Pointer events go to whichever
 * container was chosen last.
 */
package com.garlevel.zombivsbaseball.help;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.zombivsbaseball.Utility.Constants;

public class Messenger {

    private ScrollableContainer container;

    /**
     * Building message IDs, indexing titleBLD and descBLD.
     */
    public static final int MSG_BLD_TCK_CNT = 0;
    public static final int MSG_BLD_LCK_ROOM_CNT = 1;

    /**
     * Player message IDs, indexing titlePlayer, descPlayer and isPlayersHelpShown.
     */
    public static final int MSG_PLAYER_HITTER = 0;
    public static final int MSG_PLAYER_CHEAR_GIRL = 1;
    public static final int MSG_PLAYER_PITCHER = 2;
    public static final int MSG_PLAYER_BALL_MACHINE = 3;
    public static final int MSG_PLAYER_COATCH = 4;

    public static final int MSG_TYPE_BLD = 0;
    public static final int MSG_TYPE_PLAYER = 1;

    /**
     * Four entries; IDs 2 and 3 have empty text.
     */
    private final String[] titleBLD = {
            (String) ZombiCanvas.getInstance().getVector().elementAt(40),
            (String) ZombiCanvas.getInstance().getVector().elementAt(41),
            "",
            "",};

    private final String[] descBLD = {
            (String) ZombiCanvas.getInstance().getVector().elementAt(42),
            (String) ZombiCanvas.getInstance().getVector().elementAt(43),
            "",
            "",
    };

    /**
     * One flag per player ID, set on first display so that each player panel appears only once.
     * resetMessenger does not clear these flags.
     */
    public final boolean[] isPlayersHelpShown = {false, false, false, false, false};

    private final String[] titlePlayer = {
            "1x",
            "4x",
            "2x",
            "5x",
            "5x",
    };

    /**
     * IDs 3 and 4 share the same description entry.
     */
    private final String[] descPlayer = {
            (String) ZombiCanvas.getInstance().getVector().elementAt(44),
            (String) ZombiCanvas.getInstance().getVector().elementAt(154),
            (String) ZombiCanvas.getInstance().getVector().elementAt(153),
            (String) ZombiCanvas.getInstance().getVector().elementAt(155),
            (String) ZombiCanvas.getInstance().getVector().elementAt(155),
    };

    private int helpMsgType = 0;
    private int helpMsgID = 0;

    private static Messenger instance;

    /**
     * Length of one display cycle, in paint calls.
     */
    private int MAX_CNT = 90;

    /**
     * Equal to MAX_CNT means idle. Loading sets it to -1, and paint counts it back up.
     */
    private int showCounter = MAX_CNT;

    private Messenger() {
        container = ZombiCanvas.getInstance().getContainerMessenger();
    }

    public static Messenger getInstance() {
        if (instance == null) {
            instance = new Messenger();
        }
        return instance;
    }

    /**
     * Returns to idle and selects ID 0 of type 0; the per-player shown flags are kept.
     */
    public void resetMessenger() {
        helpMsgType = 0;
        helpMsgID = 0;
        MAX_CNT = 90;
        showCounter = MAX_CNT;
    }

    /**
     * True only for counter values 1 to 89. The values -1, 0 and 90 count as not showing, so a new
     * message can replace one during its first two frames.
     */
    public boolean isMessengerShowing() {
        return showCounter < MAX_CNT && showCounter > 0;
    }

    /**
     * Type and ID are stored before the guard, so even a rejected call changes them. No message
     * starts while one is showing, from level 15 upward, or outside the playing state.
     */
    public void initMessenger(int helpMsgType, int helpMsgID) {
        this.helpMsgType = helpMsgType;
        this.helpMsgID = helpMsgID;

        if (isMessengerShowing()
                || Constants.USER_CURRENT_LEVEL_ID >= 15
                || ZombiEngine.getEngnieState() != Constants.INGAME_PLAYING_STATE) {
            return;
        }

        if (this.helpMsgType == MSG_TYPE_BLD) {
            container = ZombiCanvas.getInstance().getContainerMessenger();
            loadingBldingMesseges();
        } else if (this.helpMsgType == MSG_TYPE_PLAYER) {
            // Each player help is shown only once
            if (isPlayersHelpShown[this.helpMsgID]) {
                return;
            }
            // The flag is set only after loading, so a player panel refused by the guard above can
            // still appear later.
            container = ZombiCanvas.getInstance().getContainerPlayerMessenger();
            loadingPlayerMesseges();
            isPlayersHelpShown[this.helpMsgID] = true;
        }

    }

    public ScrollableContainer getContainer() {
        return container;
    }

    /**
     * The counter advances even when the container is not drawn, which happens outside the playing
     * state. One cycle from -1 to 90 takes 91 calls.
     */
    public void paint(Canvas canvas, Paint paint) {
        if (MAX_CNT > showCounter) {
            showCounter++;

            if (ZombiEngine.getEngnieState() == Constants.INGAME_PLAYING_STATE) {
                container.paintUI(canvas, paint);
            }
        }

        // This fires when the counter reaches 80 (90 - 10). The container is then drawn on ten
        // more calls, as the counter goes from 80 to 90.
        if (MAX_CNT - 10 == showCounter) {
            closeSlideHelp();
        }
    }

    /**
     * Sends a key release to the control with ID 1 in the current container. It is called at load
     * time as well as near the end of the cycle.
     */
    public void closeSlideHelp() {
        Util.findControl(container, 1).keyReleased(0, 0);
    }

    /**
     * Forwarded to the container last chosen by initMessenger, or to the building container if no
     * message has been loaded.
     */
    public void pointerPressed(int x, int y) {
        if (container != null) {
            container.pointerPressed(x, y);
        }

    }

    public void pointerReleased(int x, int y) {
        if (container != null) {
            container.pointerReleased(x, y);
        }

    }

    /**
     * In the building container, control 4 holds the title, 5 the description and 2 the icon. Only
     * IDs 0 and 1 set an icon; other IDs keep the previous one.
     */
    private void loadingBldingMesseges() {

        ((TextControl) Util.findControl(container, 4)).setText(titleBLD[helpMsgID]);
        ((TextControl) Util.findControl(container, 5)).setText(descBLD[helpMsgID]);

        ImageControl icon = ((ImageControl) Util.findControl(container, 2));
        if (helpMsgID == MSG_BLD_TCK_CNT) {
            icon.setIcon(Constants.BUIDING_ICN_TCK_CNT.getImage());
        } else if (helpMsgID == MSG_BLD_LCK_ROOM_CNT) {
            icon.setIcon(Constants.BUIDING_ICN_LCK_ROOM.getImage());
        }

        // After closing, the container is realigned for the new text. Setting the counter to -1
        // starts a fresh cycle on the next paint.
        closeSlideHelp();
        Util.reallignContainer(container);
        showCounter = -1;
    }

    /**
     * In the player container, control 8 holds the title, 5 the description and 2 the icon.
     */
    private void loadingPlayerMesseges() {

        ((TextControl) Util.findControl(container, 8)).setText(titlePlayer[helpMsgID]);
        ((TextControl) Util.findControl(container, 5)).setText(descPlayer[helpMsgID]);

        ImageControl icon = ((ImageControl) Util.findControl(container, 2));

        if (helpMsgID == MSG_PLAYER_HITTER) {
            icon.setIcon(Constants.PLAYER_ICN_HITTER.getImage());
        } else if (helpMsgID == MSG_PLAYER_CHEAR_GIRL) {
            icon.setIcon(Constants.PLAYER_ICN_CHEER_GIRL.getImage());
        } else if (helpMsgID == MSG_PLAYER_PITCHER) {
            icon.setIcon(Constants.PLAYER_ICN_PITCHER.getImage());
        } else if (helpMsgID == MSG_PLAYER_BALL_MACHINE) {
            icon.setIcon(Constants.PLAYER_ICN_BALL_MACHINE.getImage());
        } else if (helpMsgID == MSG_PLAYER_COATCH) {
            icon.setIcon(Constants.PLAYER_ICN_COATCH.getImage());
        }

        // Same close, realign and restart sequence as for building messages.
        closeSlideHelp();
        Util.reallignContainer(container);
        showCounter = -1;
    }
}
