/*
 * Shows a row of three power icons that unlock when the engine's score reaches 3000, 4000 and
 * 5000, and spends that score when one is fired. In landscape the row is always open and drawn on
 * a rounded panel. Otherwise a handle slot sits before the icons, and the row slides in and out
 * from the left edge, one step per paint. Pointer hits pick a slot and then call keyRelesased(0,
 * 0), so touch and keys share one path. init must run before painting or input, since it fills the
 * icon vector and sets the frame size that all the layout maths uses.
 */
package com.garlevel.zombivsbaseball.view.popup;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.utility.ImageLoadInfo;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.help.HelpText;
import com.garlevel.zombivsbaseball.view.yeehaw.YeeHawPowerCreator;

import java.util.Vector;

public class YeeHawProducer {

    /**
     * Selected slot: 0 is the handle, which toggles the slide, and 1 to 3 are icons. Key input
     * keeps it within 0 to 3, and paint matches icon i against iteamSelectedIndex - 1.
     */
    private int iteamSelectedIndex;

    /**
     * popupStartX is where startX comes to rest when fully open. startX is the current slide
     * position, and icons are laid out from it.
     */
    public int popupStartX;
    public int popupStartY;
    private int popupWidth;
    private int popupHeight;
    private int startX;
    public int startY;

    private int frameWidth;
    private int frameHeight;

    private Vector yeeHawVector;

    private final int MAX_YEE_HAW_CNT = 3;

    /**
     * Entry i is the cost of icon i + 1. isYeeHawAvailable and keyRelesased repeat these numbers
     * instead of reading the array, so a change must be made in all three places.
     */
    private final int yeeHawRequired[] = { 3000, 4000, 5000 };
    /**
     * Only the first three entries reach IconObject, because init stops at MAX_YEE_HAW_CNT. Those
     * three come to 450, 900 and 1350.
     */
    private final int yeeHawMaxFps[] = { 15 * 30, 30 * 30, 45 * 30, (2 * 60) / 6, (5 * 60) / 12, };

    private final ImageLoadInfo[] yeeHawIcon = {

                                                Constants.YEE_HAW_ICN_FAN,

                                                Constants.YEE_HAW_ICN_CUTTER,

                                                Constants.YEE_HAW_ICN_CHOPPER,

    };

    /**
     * Static, so every instance shares it. It is written by init and by slidingPopup.
     */
    public static boolean isyeeHawPopupOpen;

    private boolean isyeeHawActivatingAnim = false;

    /**
     * While either flag is set, key and pointer input is ignored until slidingPopup snaps to an
     * end and clears it.
     */
    private boolean isyeeHawPopupOpening = false;
    private boolean isyeeHawPopupClosing = false;

    boolean show = true;

    public YeeHawProducer(int startX, int startY) {
        popupStartX = startX;
        popupStartY = startY;
        this.startY = popupStartY;
        yeeHawVector = new Vector();
    }

    /**
     * Each slot is a frame plus an eighth. With frameWidth 80 the slot is 90, so landscape is 3 ×
     * 90 = 270 wide. Portrait adds the handle slot for 360, and startX = -(360 - 80) = -280 leaves
     * only the popup's last 80 px right of zero.
     */
    public void init() {
        yeeHawVector.removeAllElements();
        for (int i = 0; i < MAX_YEE_HAW_CNT; i++) {
            yeeHawVector.addElement(new IconObject(yeeHawIcon[i], Constants.ICN_COST, yeeHawMaxFps[i], Constants.ICN_BG_ACTIVE.getHeight(), -1, yeeHawRequired[i]));
        }
        frameWidth = Constants.ICN_BG_ACTIVE.getWidth();
        frameHeight = Constants.ICN_BG_ACTIVE.getHeight();

        isyeeHawPopupClosing = false;
        isyeeHawPopupOpening = false;
        if (PopupProducer.popupLandscape) {
            popupWidth = yeeHawVector.size() * (frameWidth + (frameWidth >> 3));
            popupHeight = frameHeight + (frameHeight >> 3);
            isyeeHawPopupOpen = true;
        } else {
            popupWidth = (yeeHawVector.size() + 1) * (frameWidth + (frameWidth >> 3));
            popupHeight = frameHeight + (frameHeight >> 3);
            isyeeHawPopupOpen = false;
            startX = -(popupWidth - frameWidth);
        }
        iteamSelectedIndex = 0;
    }

    /**
     * Must be called every frame so that finished cooldowns are released.
     */
    void updateYeeHaw() {
        updateAnimRendering();
    }

    public int getPopupStartX() {
        return popupStartX;
    }

    public void setIteamSelectedIndex(int iteamSelectedIndex) {
        this.iteamSelectedIndex = iteamSelectedIndex;
    }

    /**
     * In portrait, each call moves the slide one step and draws no panel. In landscape the panel
     * is raised by a quarter of the cost icon's height and made taller by its full height, with
     * that height as the corner radius.
     */
    public void paintYeeHaw(Canvas c, Paint p) {

        if (PopupProducer.popupLandscape == false) {
            if (isyeeHawPopupOpening) {
                slidingPopup(true);
            } else if (isyeeHawPopupClosing) {
                slidingPopup(false);
            }
        } else {
            p.setColor(0xff28130f);
            GraphicsUtil.fillRoundRect(popupStartX, popupStartY - (Constants.ICN_COST.getHeight() >> 2), popupWidth, popupHeight + Constants.ICN_COST.getHeight(), Constants.ICN_COST.getHeight(), Constants.ICN_COST.getHeight(), c, p);

            p.setColor(0xff000000);
            GraphicsUtil.drawRoundRect(popupStartX, popupStartY - (Constants.ICN_COST.getHeight() >> 2), popupWidth, popupHeight + Constants.ICN_COST.getHeight(), Constants.ICN_COST.getHeight(), Constants.ICN_COST.getHeight(), c, p);
        }

        int startX = this.startX;
        int startY = this.startY;

        if (PopupProducer.popupLandscape == false) {
            // Icons are offset past the handle slot, as in the pointer hit test.
            startX += (frameWidth + (frameWidth >> 3));
        }

        for (int i = 0; i < yeeHawVector.size(); i++) {
            // Called here only for its side effect: reaching a threshold for the first time can
            // open that item's help text. The result is discarded, and the check is repeated on
            // the if below.
            isYeeHawAvailable(i + 1);
            IconObject iconObject = (IconObject) yeeHawVector.elementAt(i);
            if (PopupProducer.popupLandscape == false) {
                // icons still hidden behind the left edge while sliding are skipped
                if (startX < ((Constants.ICN_TITLE_BG_SELECTED.getWidth() >> 1))) {
                    startX += (frameWidth + (frameWidth >> 3));
                    continue;
                }
            }
            // An icon looks active only when it is affordable and not cooling down. A finished
            // cooldown that updateYeeHaw has not yet cleared draws as inactive.
            if (isYeeHawAvailable(i + 1) && iconObject.isCoolDownAnimationRendering() == false) {

                iconObject.paintIconObjectActive(c, startX, startY, p);
            } else {

                if (iconObject.isCoolDownAnimationRendering() && iconObject.isCoolDownAnimationComplete() == false) {
                    p.setColor(0xff28130f);
                    iconObject.paintIconObjectCooldown(c, startX, startY, p);
                } else {
                    iconObject.paintIconObjectInactive(c, startX, startY, p);
                }
            }
            // The highlight shows only while PopupProducer gives this popup focus (its index is
            // 2). Otherwise the local selection resets to 0.
            if (iteamSelectedIndex - 1 == i) {
                if (ZombiEngine.getInstace().getPopupProducer().iteamSelectedIndex == 2) {
                    GraphicsUtil.drawBitmap(c, Constants.ICN_SELECTION.getImage(), startX, startY, 0);
                } else {
                    iteamSelectedIndex = 0;
                }
            }

            startX += (frameWidth + (frameWidth >> 3));
        }
    }

    public int getPopupWidth() {
        return popupWidth;
    }

    public int getPopupHeight() {
        return popupHeight;
    }

    public int getStartX() {
        return startX;
    }

    public static boolean isIsyeeHawPopupOpen() {
        return isyeeHawPopupOpen;
    }

    /**
     * True once the score reaches the cheapest icon's cost.
     */
    public boolean isUnitIconActive() {
        if (ZombiEngine.getInstace().getYeeHawScore() >= 3000) {
            return true;
        }
        return false;
    }

    /**
     * Takes an icon number from 1 to 3, and any other value returns false. A true result may also
     * open that icon's help on the way.
     */
    private boolean isYeeHawAvailable(int iconIndex) {

        if (iconIndex == 1) {
            if (ZombiEngine.getInstace().getYeeHawScore() >= 3000) {
                isYeeHawHelpOver(iconIndex);
                return true;
            }
        } else if (iconIndex == 2) {
            if (ZombiEngine.getInstace().getYeeHawScore() >= 4000) {
                isYeeHawHelpOver(iconIndex);
                return true;
            }
        } else if (iconIndex == 3) {
            if (ZombiEngine.getInstace().getYeeHawScore() >= 5000) {
                isYeeHawHelpOver(iconIndex);
                return true;
            }
        }
        return false;
    }

    /**
     * Unless a slide is running, any key press gives this popup focus in PopupProducer.
     */
    public void keyPressed(int keyCode, int scanCode) {

        if (isyeeHawPopupClosing || isyeeHawPopupOpening) {
            return;
        }

        ZombiEngine.getInstace().getPopupProducer().iteamSelectedIndex = 2;

    }

    /**
     * Left and Right move the selection only while the row is open, clamped to 0 to 3. The left
     * soft key starts closing in portrait.
     */
    public void keyRelesased(int keyCode, int scanCode) {
        if (isyeeHawPopupClosing || isyeeHawPopupOpening) {
            return;
        }
        ZombiEngine.getInstace().getPopupProducer().iteamSelectedIndex = 2;

        if (Util.isLeftPressed(keyCode, scanCode)) {

            if (isyeeHawPopupOpen) {
                if (iteamSelectedIndex > 0) {
                    iteamSelectedIndex--;
                }
            }
        }

        else if (Util.isRightPressed(keyCode, scanCode)) {
            if (isyeeHawPopupOpen) {
                if (iteamSelectedIndex < 3) {
                    iteamSelectedIndex++;
                }
            }
        } else if (Util.isLeftSoftkeyPressed(keyCode, scanCode) && PopupProducer.popupLandscape == false) {
            isyeeHawPopupClosing = true;
        }

        if (Util.isFirePressed(keyCode, scanCode)) {

            // Fire on index 0 only toggles the slide, which landscape does not have. Both flags
            // are cleared when slidingPopup snaps to an end.
            if (iteamSelectedIndex == 0 && PopupProducer.popupLandscape == false) {

                if (isyeeHawPopupOpen == false) {
                    isyeeHawPopupOpening = true;
                } else if (isyeeHawPopupOpen == true) {
                    isyeeHawPopupClosing = true;
                }
            }

            // While closed, Fire can at most start opening, and Fire on the handle never buys
            // anything.
            if (isyeeHawPopupOpen == false || iteamSelectedIndex == 0) {
                return;
            }

            // A firing creates the power, starts the icon's cooldown and takes that icon's
            // threshold from the score. The return stops the not-affordable animation below from
            // also playing.
            if (iteamSelectedIndex > 0 && isYeeHawAvailable(iteamSelectedIndex)) {
                if (iteamSelectedIndex <= 3) {

                    if (((IconObject) yeeHawVector.elementAt(iteamSelectedIndex - 1)).isCoolDownAnimationRendering() == false) {
                        YeeHawPowerCreator.getInstance().YeeHawCreator(iteamSelectedIndex);

                        ((IconObject) yeeHawVector.elementAt(iteamSelectedIndex - 1)).setIsCooldownRendring(true);
                        if (iteamSelectedIndex == 1) {
                            ZombiEngine.getInstace().reduceYeeHaw(3000, true);

                        } else if (iteamSelectedIndex == 2) {

                            ZombiEngine.getInstace().reduceYeeHaw(4000, true);
                        } else if (iteamSelectedIndex == 3) {
                            ZombiEngine.getInstace().reduceYeeHaw(5000, true);
                        }
                        return;
                    }
                }
            }

            // An affordable icon that is cooling down falls through here and does nothing. A
            // not-affordable one restarts PopupProducer's animation only once the last one has
            // finished.
            if (isYeeHawAvailable(iteamSelectedIndex) == false) {
                if (ZombiEngine.getInstace().getPopupProducer().isYeeHawAnimOver()) {
                    ZombiEngine.getInstace().getPopupProducer().setYeeHawAnimation();
                }
            }
        }
    }

    public void handledPointerPressed(int x, int y) {

    }

    /**
     * Hit tests mirror paint's layout. In portrait, the handle is tested at the fixed popupStartX
     * and is a quarter frame taller. Each icon box is a slot wide and frame plus cost icon tall.
     * For example, with startX 0 and a slot of 90, x = 100 hits i = 1 and selects icon 2.
     */
    public void handledPointerReleased(int x, int y) {

        if (isyeeHawPopupClosing == true || isyeeHawPopupOpening == true) {
            return;
        }

        int startX = this.startX;
        int startY = this.startY;

        if (PopupProducer.popupLandscape == false) {
            if (Util.isInRect(popupStartX, popupStartY, frameWidth + (frameWidth >> 3), frameHeight + (frameHeight >> 2), x, y)) {
                iteamSelectedIndex = 0;
                keyRelesased(0, 0);
                return;
            }

            startX += (frameWidth + (frameWidth >> 3));
        }

        for (int i = 0; i < yeeHawVector.size(); i++) {

            if (Util.isInRect(startX, startY, frameWidth + (frameWidth >> 3), frameHeight + Constants.ICN_COST.getHeight(), x, y)) {
                iteamSelectedIndex = i + 1;
                keyRelesased(0, 0);
                return;
            }

            startX += (frameWidth + (frameWidth >> 3));
        }
    }

    public boolean isIsPopupOpen() {
        return isyeeHawPopupOpen;
    }

    /**
     * Returns true while still moving. Opening from -280 at speed 20 with popupStartX 0 takes 13
     * steps to -20, then snaps to 0 and sets the open flag. Closing from 0 with popupWidth 360 and
     * frameWidth 80 steps down to -200, then snaps to -280, one frame further left.
     */
    public boolean slidingPopup(boolean isOpenPopup) {
        if (isOpenPopup) {
            if (startX < (popupStartX - PopupProducer.SLIDER_MOVEMENT_SPEED)) {
                startX += PopupProducer.SLIDER_MOVEMENT_SPEED;
                iteamSelectedIndex = 0;
                return true;
            } else {
                startX = popupStartX;
                isyeeHawPopupOpen = true;
                isyeeHawPopupOpening = false;
            }
        } else {
            if (startX > -(popupWidth - frameWidth * 2)) {
                startX -= PopupProducer.SLIDER_MOVEMENT_SPEED;
                return true;
            } else {
                startX = -(popupWidth - frameWidth);
                isyeeHawPopupClosing = false;
                isyeeHawPopupOpen = false;
            }
        }
        return false;
    }

    /**
     * When a cooldown completes, the flag and the frame count are both reset, so the icon can be
     * fired again and its next cooldown starts from zero.
     */
    private void updateAnimRendering() {

        for (int i = 0; i < yeeHawVector.size(); i++) {

            IconObject iconObject = ((IconObject) yeeHawVector.elementAt(i));
            iconObject.updateIconObject();

            if (iconObject.isCoolDownAnimationRendering() && iconObject.isCoolDownAnimationComplete()) {
                iconObject.setIsCooldownRendring(false);
                iconObject.setCurrentFps(0);
            }
        }
    }

    public void setPopupStartX(int popupStartX) {
        this.popupStartX = popupStartX;
    }

    /**
     * Help opens only while that icon's level flag is false and the engine is in neither help
     * state. Entering INGAME_HELP blocks a second trigger until the state changes.
     */
    private void isYeeHawHelpOver(int index) {
        if (ZombiEngine.getInstace().getLevelCreator().isYwwHawHelpOver[index - 1] == false && ZombiEngine.getEngnieState() != Constants.INGAME_HELP && ZombiEngine.getEngnieState() != Constants.INGAME_CAMERA_HELP_STATE) {

            if (PopupProducer.popupLandscape) {
                int indexTemp = index - 1;

                // The arrow x follows the live startX plus this icon's slot offset.
                HelpText.getInstance().initYeeHawHelpText(indexTemp, ((IconObject) yeeHawVector.elementAt(indexTemp)), 5, 14, ZombiEngine.getInstace().getLevelCreator().yeeHawsHelpTitleString[indexTemp], ZombiEngine.getInstace().getLevelCreator().yeeHawsHelpDescString[indexTemp], popupStartX + Constants.ICN_TITLE_BUILDING.getWidth(), startY + (Constants.ICN_TITLE_BUILDING.getHeight() >> 1), startX + (Constants.ICN_BG_ACTIVE.getWidth() >> 1) + indexTemp * (frameWidth + (frameWidth >> 3)), startY + (Constants.ICN_TITLE_BUILDING.getHeight()));
            } else {
                // In portrait the arrow x ignores startX and counts index slots from zero, so the
                // handle slot is included.
                HelpText.getInstance().initYeeHawHelpText(index - 1, ((IconObject) yeeHawVector.elementAt(index - 1)), 5, 14, ZombiEngine.getInstace().getLevelCreator().yeeHawsHelpTitleString[index - 1], ZombiEngine.getInstace().getLevelCreator().yeeHawsHelpDescString[index - 1], popupStartX + Constants.ICN_TITLE_BUILDING.getWidth(), startY + (Constants.ICN_TITLE_BUILDING.getHeight() >> 1), (Constants.ICN_BG_ACTIVE.getWidth() >> 1) + index * (frameWidth + (frameWidth >> 3)), startY + (Constants.ICN_TITLE_BUILDING.getHeight()));
            }
            ZombiEngine.setEngnieState(Constants.INGAME_HELP);
        }
    }
    public void setStartX(int startX) {
        this.startX = startX;
    }
    public void setStartY(int y) {
        startY = y;
    }
    public int getStartY() {
        return startY;
    }
}
