/*
 * Runs the building-purchase strip of the in-game popup. It builds one IconObject per building the
 * level offers and lays the icons out in a row, painting each as active, inactive, cooling down or
 * maxed out, and turns key and touch input into a 1-based selected building number. In portrait
 * the strip slides in from the left edge, with index 0 acting as the open/close toggle tile; in
 * landscape it is always open and sits inside a rounded panel. A purchase takes two steps: firing
 * on an affordable icon deducts the cost and starts that icon's cooldown, and updateBuilding later
 * calls createBuilding once the cooldown completes.
 */
package com.garlevel.zombivsbaseball.view.popup;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.utility.ImageLoadInfo;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.help.HelpText;
import com.garlevel.zombivsbaseball.view.Building.Building;
import com.garlevel.zombivsbaseball.view.Building.BuildingCreator;
import com.garlevel.zombivsbaseball.view.Building.TicketCounterBuilding;

import java.util.Vector;

public class BuildingProducer {

	// Building Icons
	private final int MAX_BUILDING_CNT = 5;
	/**
	 * Cost per building, indexed by building number minus one and given to each IconObject.
	 * isBuildingtAvailable and isBuildingRauiredMoneyAvailable repeat these amounts as literals,
	 * so a price change must be made in all three places.
	 */
	private final int[] buildingRequiredMoney = { 500, 250, 1000, 1500, 1500 };
	/**
	 * Per-building limit handed to each IconObject's constructor; entry i belongs to building
	 * number i+1, like the neighbouring arrays.
	 */
	private final int[] buildingMaxFps = { 50, 30, 60, 100, 200 };
	/**
	 * Icons in building-number order; init reads all three arrays at the same index, so each needs
	 * as many entries as the largest building count a level can report.
	 */
	private final ImageLoadInfo[] buildingImgIcon = {
			Constants.BUIDING_ICN_TCK_CNT, Constants.BUIDING_ICN_LCK_ROOM,
			Constants.BUIDING_ICN_BALL_FCTOTRY, Constants.BUIDING_ICN_WORKSHOP,
			Constants.BUIDING_ICN_COATCH_ROOM };

	private int selectionFrameID = 12;
	private int buildingActiveIconFrameID = 28;
	private int buildingInActiveIconFrameID = 30;
	private int frameHeight;
	private int frameWidth;
	/**
	 * Set in init from the icon background size; every slot is one frame width plus an eighth of
	 * it.
	 */
	private int popupWidth, popupHeight;

	/**
	 * Entry i holds the icon for building number i+1.
	 */
	private Vector buildingIConObjects;
	/**
	 * 0 selects the toggle tile (portrait) or nothing; 1 to the icon count selects a building by
	 * number.
	 */
	private int iteamSelectedIndex = 0;
	private boolean isBuildingActivatingAnim = false;
	public boolean isBuildingPopupOpening = false;
	private boolean isBuildingPopupClosing = false;
	/**
	 * Static, so the open state is shared by every instance.
	 */
	public static boolean isBuildingPopupOpen = false;

	/**
	 * -1 means no icon is blinking; setBlinkingAnim sets it, and processBlinkingCounter clears it.
	 */
	public int blinkingIcon;
	public int blinkingCnt;
	boolean show = true;
	public int popupStartX;
	public int popupStartY;
	/**
	 * Current left edge of the strip; in portrait it slides between the closed offset computed in
	 * init and popupStartX.
	 */
	private int startX;
	public int startY;

	/**
	 * startX stays 0 until init sets the closed offset, so init must run before painting or input.
	 */
	public BuildingProducer(int popupStartX, int popupStartY) {
		blinkingIcon = -1;
		this.popupStartX = popupStartX;
		this.popupStartY = popupStartY;
		startY = popupStartY;
		buildingIConObjects = new Vector();
	}

	/**
	 * Rebuilds the icon list and recomputes frame and popup sizes, and resets the open/closing
	 * flags and the selection. Landscape always offers five buildings; portrait takes the current
	 * level's count from the level creator.
	 */
	public void init() {
		buildingIConObjects.removeAllElements();
		int totalBuilding = 0;
		if (PopupProducer.popupLandscape) {
			totalBuilding = 5;
		} else {
			totalBuilding = ZombiEngine.getInstace().getLevelCreator()
					.getBuildingsAvailabeForLevels()[Constants.USER_CURRENT_LEVEL_ID];
		}
		for (int i = 0; i < totalBuilding; i++) {
			buildingIConObjects.addElement(new IconObject(buildingImgIcon[i],
					Constants.ICN_COST, buildingMaxFps[i],
					Constants.ICN_BG_ACTIVE.getHeight(), buildingRequiredMoney[i]));
		}
		frameWidth = Constants.ICN_BG_ACTIVE.getWidth();
		frameHeight = Constants.ICN_BG_ACTIVE.getHeight();
		isBuildingPopupClosing = false;
		isBuildingPopupOpening = false;

		if (PopupProducer.popupLandscape) {
			// Example: with frameWidth 64 each slot is 64 + 8 = 72, so five icons give popupWidth
			// 360.
			popupWidth = buildingIConObjects.size()
					* (frameWidth + (frameWidth >> 3));
			popupHeight = frameHeight + (frameHeight >> 3);
			isBuildingPopupOpen = true;
		} else {
			// Portrait adds one slot for the toggle tile. With three icons and frameWidth 64,
			// popupWidth is 4 * 72 = 288 and startX is -224, so the strip's right edge sits at x =
			// 64.
			popupWidth = (buildingIConObjects.size() + 1)
					* (frameWidth + (frameWidth >> 3));
			popupHeight = frameHeight + (frameHeight >> 3);
			startX = -((popupWidth - frameWidth));
			isBuildingPopupOpen = false;
		}
		iteamSelectedIndex = 0;

	}

	public Vector getBuildingIConObjects() {
		return buildingIConObjects;
	}

	public int getStartY() {
		return startY;
	}

	public int getStartX() {
		return startX;
	}

	public void setPopupStartX(int popupStartX) {
		this.popupStartX = popupStartX;
	}

	public void setStartY(int startY) {
		this.startY = startY;
	}

	public void setStartX(int startX) {
		this.startX = startX;
	}

	public int getPopupStartX() {
		return popupStartX;
	}

	public int getPopupStartY() {
		return popupStartY;
	}

	public void setPopupStartY(int popupStartY) {
		this.popupStartY = popupStartY;
	}

	/**
	 * Per-frame tick; purchases whose cooldown has finished are completed here.
	 */
	void updateBuilding() {
		updateAnimRendering();
	}

	/**
	 * In portrait each paint call moves the slide one step, so the slide speed follows the paint
	 * rate.
	 */
	public void paintBuilding(Canvas canvas, Paint paint) {
		int x = 0;
		int y = 0;
		if (!PopupProducer.popupLandscape) {
			if (isBuildingPopupOpening) {
				slidingPopup(true);
			} else if (isBuildingPopupClosing) {
				slidingPopup(false);
			}
		} else {
			paint.setColor(0xFF28130F);
			GraphicsUtil.fillRoundRect(popupStartX, popupStartY - (Constants.ICN_COST.getHeight() >> 2), popupWidth,
					popupHeight + Constants.ICN_COST.getHeight(),
					Constants.ICN_COST.getHeight(), Constants.ICN_COST.getHeight(),
					canvas, paint);
			paint.setColor(0xFF000000);
			GraphicsUtil.drawRoundRect(popupStartX, popupStartY - (Constants.ICN_COST.getHeight() >> 2), popupWidth,
					popupHeight + Constants.ICN_COST.getHeight(),
					Constants.ICN_COST.getHeight(), Constants.ICN_COST.getHeight(),
					canvas, paint);
		}
		y = startY;
		x = startX;

		if (!PopupProducer.popupLandscape) {
			// Skips the toggle tile's slot so that building icons start in the second slot.
			x = x + frameWidth + (frameWidth >> 3);
		}
		for (int i = 0; i < buildingIConObjects.size(); i++) {
			IconObject box = (IconObject) buildingIConObjects.elementAt(i);

			// The result is ignored, but an affordable building can still start its help text from
			// here, because isBuildingtAvailable calls isBuildingHelpOver.
			isBuildingtAvailable(i + 1, false);
			if (!PopupProducer.popupLandscape) {
				// While the strip is partly off-screen, icons left of half the selected-title
				// width are not drawn, yet x still advances so the later icons stay in their
				// slots.
				if (x < (Constants.ICN_TITLE_BG_SELECTED.getWidth() >> 1)) {
					x = x + frameWidth + (frameWidth >> 3);
					continue;
				}
			}
			// The state is chosen in this order: maxed out (unless cooling down), cooldown in
			// progress, unavailable or unaffordable, and otherwise active. Buildings 1 and 2 skip
			// paintIcon when maxed, so they never blink in that state.
			if (isMaxBuildingtUsed(i + 1) || !isBuildingtAvailable(i + 1, false)
					|| box.isCoolDownAnimationRendering()) {
				if (isMaxBuildingtUsed(i + 1) && !box.isIsCooldownRendring()) {
					if (i == 0 || i == 1) {
						box.paintIconObjectMaxUsed(canvas, x, y, paint);
					} else {
						if (paintIcon(i + 1)) {
							box.paintIconObjectMaxUsed(canvas, x, y, paint);
						}
					}

				} else if (box.isCoolDownAnimationRendering()
						&& !box.isCoolDownAnimationComplete()) {
					box.paintIconObjectCooldown(canvas, x, y, paint);
				} else {
					if (paintIcon(i + 1)) {
						box.paintIconObjectInactive(canvas, x, y, paint);
					}
				}
			} else {
				if (paintIcon(i + 1)) {
					box.paintIconObjectActive(canvas, x, y, paint);
				}
			}
			// The 1-based selection is compared with the 0-based loop index, and no highlight is
			// drawn during the two listed help states.
			if (ZombiEngine.getEngnieState() != Constants.INGAME_HELP_CONTINUE
					&& ZombiEngine.getEngnieState() != Constants.INGAME_CAMERA_HELP_STATE
					&& (iteamSelectedIndex - 1) == i) {
				// If the PopupProducer holds a selection of its own, this strip drops its
				// selection, so only one highlight shows.
				if (ZombiEngine.getInstace().getPopupProducer().iteamSelectedIndex == 0) {
					GraphicsUtil.drawBitmap(
							canvas,
							Constants.ICN_SELECTION.getImage(),
							x,
							y,
							0);
				} else {
					iteamSelectedIndex = 0;
				}
			}
			x = x + frameWidth + (frameWidth >> 3);
		}

	}

	public int getPopupWidth() {
		return popupWidth;
	}

	public int getPopupHeight() {
		return popupHeight;
	}

	/**
	 * Completes a purchase by 1-based building number and always returns 0; numbers outside 1 to 5
	 * do nothing. Building 1 creates nothing new: it marks the ticket counter as maxed and
	 * activates the inactive counter whose number equals the maximum available.
	 */
	public int createBuilding(int selectedItemNo) {
		if (selectedItemNo == 1) {
			// purchaseTicketCounter
			ZombiEngine.getInstace().getLevelCreator().isTicketCounterMaxUsed(
					true);
			for (int i = 0; i < ZombiEngine.getInstace().getBuildingVector()
					.size(); i++) {
				Building b = (Building) ZombiEngine.getInstace()
						.getBuildingVector().elementAt(i);
				if (b instanceof TicketCounterBuilding) {
					TicketCounterBuilding TCB = (TicketCounterBuilding) b;
					if (!TCB.isIsActiveted()
							&& TCB.getTicketCounterNumber() == ZombiEngine.getInstace()
									.getLevelCreator().getMAX_TICKET_COUNTER_AVAILABLE()) {
						TCB.setIsActiveted(true);
						TCB.setTicketCounterTiming();
					}
				}
			}

		} else if (selectedItemNo == 2) {
			// purchaseLockerRoom
			BuildingCreator.getBuildingCreator().createBuilding(401);

		} else if (selectedItemNo == 3) {
			// purchaseBallFactory
			BuildingCreator.getBuildingCreator().createBuilding(402);

		} else if (selectedItemNo == 4) {
			// purchasWorkShop
			BuildingCreator.getBuildingCreator().createBuilding(403);
		} else if (selectedItemNo == 5) {
			// purchaseCoatchingAccedmy
			BuildingCreator.getBuildingCreator().createBuilding(404);
		}

		return 0;
	}

	// Whether the building can be bought now; with showMessage set the cost is also deducted
	private boolean isBuildingtAvailable(int buildingNo, boolean showMessage) {
		// Each branch first checks that the level offers the building (the workshop also needs the
		// ball factory bought), then tests affordability with reduceMoneyBy(..., false) and
		// deducts only through the true call. For the locker room the deduction is skipped when it
		// is already maxed, yet the method still returns true.
		if (buildingNo == 1
				&& ZombiEngine.getInstace().getLevelCreator()
						.getBuildingsAvailabeForLevels()[Constants.USER_CURRENT_LEVEL_ID] >= buildingNo) {
			if (ZombiEngine.getInstace().reduceMoneyBy(500, false)) {
				if (showMessage) {
					ZombiEngine.getInstace().reduceMoneyBy(500, true);
				}

				// Reached on every successful check, including the ones made while painting, so
				// help can start without a purchase.
				isBuildingHelpOver(buildingNo);

				return true;
			}
			return false;
		} else if (buildingNo == 2 && ZombiEngine.getInstace().getLevelCreator().isLockerRoomAvailableForLevel()) // RM
		{
			if (ZombiEngine.getInstace().reduceMoneyBy(250, false)) {
				if (showMessage) {
					if (ZombiEngine.getInstace().getLevelCreator().isLockerRoomMaxUsed(false) == false) {
						ZombiEngine.getInstace().reduceMoneyBy(250, true);
					}
				}
				isBuildingHelpOver(buildingNo);

				return true;
			}
			return false;
		} else if (buildingNo == 3 && ZombiEngine.getInstace().getLevelCreator().isBallFactoryAvailableForLevel()) {
			if (ZombiEngine.getInstace().reduceMoneyBy(1000, false)) {
				if (showMessage) {
					ZombiEngine.getInstace().reduceMoneyBy(1000, true);
				}
				isBuildingHelpOver(buildingNo);

				return true;
			}
			return false;
		} else if (buildingNo == 4 && ZombiEngine.getInstace().getLevelCreator().isBallFactoryPurchased(false)					&& ZombiEngine.getInstace().getLevelCreator().isWorkShopAvailableForLevel()) {
			if (ZombiEngine.getInstace().reduceMoneyBy(1500, false)) {
				if (showMessage) {
					ZombiEngine.getInstace().reduceMoneyBy(1500, true);
				}
				isBuildingHelpOver(buildingNo);

				return true;
			}
			return false;

		} else if (buildingNo == 5 && ZombiEngine.getInstace().getLevelCreator().isCoatchingAcademyAvailableForLevel()) // CA
		{
			if (ZombiEngine.getInstace().reduceMoneyBy(1500, false)) {
				if (showMessage) {
					ZombiEngine.getInstace().reduceMoneyBy(1500, true);
				}
				isBuildingHelpOver(buildingNo);

				return true;
			}
			return false;
		}
		return false;

	}

	/**
	 * Returns false only for the workshop when the level offers it but the ball factory is not yet
	 * bought; keyRelesased uses this to make the icon blink.
	 */
	private boolean isRelatedBuildingAvailable(int buildingNo) {
		if (buildingNo == 4
				&& !ZombiEngine.getInstace().getLevelCreator()
						.isBallFactoryPurchased(false)
				&& ZombiEngine.getInstace().getLevelCreator()
						.isWorkShopAvailableForLevel()) {
			return false;
		}

		return true;
	}

	/**
	 * Uses the same gates and prices as isBuildingtAvailable but never deducts money or starts
	 * help; keyRelesased uses it to decide whether to play the money animation.
	 */
	private boolean isBuildingRauiredMoneyAvailable(int buildingNo) {
		if (buildingNo == 1 && ZombiEngine.getInstace().getLevelCreator().getBuildingsAvailabeForLevels()[Constants.USER_CURRENT_LEVEL_ID] >= buildingNo) {
			if (ZombiEngine.getInstace().reduceMoneyBy(500, false)) {
				return true;
			}
		} else if (buildingNo == 2
				&& ZombiEngine.getInstace().getLevelCreator().isLockerRoomAvailableForLevel()) // RM
		{
			if (ZombiEngine.getInstace().reduceMoneyBy(250, false)) {
				return true;
			}
		} else if (buildingNo == 3
				&& ZombiEngine.getInstace().getLevelCreator().isBallFactoryAvailableForLevel()) {
			if (ZombiEngine.getInstace().reduceMoneyBy(1000, false)) {
				return true;
			}
		} else if (buildingNo == 4
				&& ZombiEngine.getInstace().getLevelCreator().isBallFactoryPurchased(false)
				&& ZombiEngine.getInstace().getLevelCreator()
						.isWorkShopAvailableForLevel()) {
			if (ZombiEngine.getInstace().reduceMoneyBy(1500, false)) {
				return true;
			}

		} else if (buildingNo == 5
				&& ZombiEngine.getInstace().getLevelCreator()
						.isCoatchingAcademyAvailableForLevel()) // CA
		{
			if (ZombiEngine.getInstace().reduceMoneyBy(1500, false)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The ticket counter and locker room defer to the level creator's max-used checks; buildings 3
	 * to 5 count as maxed only when the level offers them and they are already purchased. Any
	 * other number returns false.
	 */
	public boolean isMaxBuildingtUsed(int buildingNo) {
		if (buildingNo == 1) {
			// TCK_CNT
			if (ZombiEngine.getInstace().getLevelCreator().isTicketCounterMaxUsed(false)) {
				return true;
			}
		} else if (buildingNo == 2) {
			if (ZombiEngine.getInstace().getLevelCreator().isLockerRoomMaxUsed(false)) {
				return true;
			}
		} else if (buildingNo == 3) {
			if (ZombiEngine.getInstace().getLevelCreator()
					.isBallFactoryAvailableForLevel()) {
				if (ZombiEngine.getInstace().getLevelCreator().isBallFactoryPurchased(false)) {
					return true;
				}
			}
		} else if (buildingNo == 4) {
			if (ZombiEngine.getInstace().getLevelCreator().isWorkShopAvailableForLevel()) {
				if (ZombiEngine.getInstace().getLevelCreator().isWorkShopParchased(false)) {
					return true;
				}
			}
		} else if (buildingNo == 5
				&& ZombiEngine.getInstace().getLevelCreator().isCoatchingAcademyAvailableForLevel()) {
			if (ZombiEngine.getInstace().getLevelCreator()
					.isCoatchingAcademyParchased(false)) {

				return true;
			}
		}
		return false;

	}

	public void handledPointerPressed(int x, int y) {
	}

	public void setIteamSelectedIndex(int iteamSelectedIndex) {
		this.iteamSelectedIndex = iteamSelectedIndex;
	}

	/**
	 * Ignored while the strip slides; otherwise it only clears the PopupProducer's selection, and
	 * all other handling waits for the key release.
	 */
	public void keyPressed(int keyCode, int keyAction) {
		if (isBuildingPopupClosing || isBuildingPopupOpening) {
			return;
		}

		ZombiEngine.getInstace().getPopupProducer().iteamSelectedIndex = 0;
	}

	public void keyRelesased(int keyCode, int keyAction) {
		if (isBuildingPopupClosing || isBuildingPopupOpening) {
			return;
		}

		// Clears the other popup's selection so the two strips never both show a highlight.
		ZombiEngine.getInstace().getPopupProducer().iteamSelectedIndex = 0;

		if (Util.isLeftPressed(keyCode, keyAction)) {

			if (isBuildingPopupOpen && (iteamSelectedIndex > 0)) {

				iteamSelectedIndex--;
			}

		} else if (Util.isRightPressed(keyCode, keyAction)) {

			// The index may reach the icon count itself, which is the last building because
			// indices are 1-based.
			if (isBuildingPopupOpen && (iteamSelectedIndex < buildingIConObjects.size())) {

				iteamSelectedIndex++;
			}

		}

		else if (Util.isLeftSoftkeyPressed(keyCode, keyAction) && !PopupProducer.popupLandscape) {

			// The left softkey closes the portrait strip; landscape has no close.
			isBuildingPopupClosing = true;
		}

		if (Util.isFirePressed(keyCode, keyAction)) {
			// Fire on index 0 toggles the popup open or closed; the landscape popup has no toggle.
			if (iteamSelectedIndex == 0 && !PopupProducer.popupLandscape) {

				if (isBuildingPopupOpen == false) {
					isBuildingPopupOpening = true;
				} else if (isBuildingPopupOpen == true) {
					isBuildingPopupClosing = true;
				}

			}

			// A closed strip or the toggle selection ends here, so no purchase is attempted.
			if (isBuildingPopupOpen == false || iteamSelectedIndex == 0) {
				return;
			}
			// Purchase path: the building is available, affordable, not maxed, in range and not
			// already cooling down. The cooldown flag is set before the money is deducted, and
			// updateAnimRendering calls createBuilding when the cooldown ends.
			if (iteamSelectedIndex > 0 && isBuildingtAvailable(iteamSelectedIndex, false) && !isMaxBuildingtUsed(iteamSelectedIndex)
					&& iteamSelectedIndex <= buildingIConObjects.size()
					&& !((IconObject) buildingIConObjects.elementAt(iteamSelectedIndex - 1)).isCoolDownAnimationRendering()) {
				IconObject icon = (IconObject) buildingIConObjects.elementAt(iteamSelectedIndex - 1);
				icon.setIsCooldownRendring(true);
				isBuildingtAvailable(iteamSelectedIndex, true);
			} else {

				// On failure the icon blinks if a prerequisite building is missing. Otherwise the
				// money animation plays if the building is unaffordable and not maxed, and only
				// when the previous money animation has finished.
				if (!isRelatedBuildingAvailable(iteamSelectedIndex)) {
					setBlinkingAnim(iteamSelectedIndex - 1);

				} else if (!isBuildingRauiredMoneyAvailable(iteamSelectedIndex)
						&& ZombiEngine.getInstace().getPopupProducer().isMoneyAnimOver() &&  !isMaxBuildingtUsed(iteamSelectedIndex)) {
					ZombiEngine.getInstace().getPopupProducer().setMoneyAnimation();
				}
			}

		}

	}

	/**
	 * Ignored while sliding and during the three help states. A tap becomes a selection index and
	 * is then passed to keyRelesased with key code 0, so it follows the key-release path.
	 */
	public void handledPointerReleased(int x, int y) {
		if (isBuildingPopupClosing || isBuildingPopupOpening || ZombiEngine
				.getEngnieState() == Constants.INGAME_HELP
				|| ZombiEngine
						.getEngnieState() == Constants.INGAME_CAMERA_HELP_STATE
				|| ZombiEngine
						.getEngnieState() == Constants.INGAME_HELP_CONTINUE) {
			return;
		}
		int x1 = startX;
		int y1 = startY;

		int index = -1;

		if (!PopupProducer.popupLandscape) {
			// The toggle tile is hit-tested at the fixed popupStartX, not at the sliding startX,
			// and is a quarter frame taller than the frame.
			if (Util.isInRect(popupStartX, popupStartY, frameWidth
					+ (frameWidth >> 3), frameHeight + (frameHeight >> 2), x, y)) {
				iteamSelectedIndex = 0;
				keyRelesased(0, 0);
				return;
			}
			x1 = x1 + frameWidth + (frameWidth >> 3);
		}

		for (int i = 0; i < buildingIConObjects.size(); i++) {

			// Each slot's hit box is one slot wide and one frame plus the cost label tall. Example
			// in portrait with frameWidth 64: a tap at startX + 154 misses slot startX + 72 and
			// hits startX + 144, giving index 2.
			if (Util.isInRect(x1, y1, frameWidth + (frameWidth >> 3),
					frameHeight + Constants.ICN_COST.getHeight(), x, y)) {
				index = i + 1;
				break;
			}
			x1 = x1 + frameWidth + (frameWidth >> 3);
		}

		if (index != -1) {
			iteamSelectedIndex = index;
			keyRelesased(0, 0);
		}

	}

	public int getFrameHeight() {
		return frameHeight;
	}

	public int getFrameWidth() {
		return frameWidth;
	}

	public boolean isIsPopupOpen() {
		return isBuildingPopupOpen;
	}

	/**
	 * Returns true while still moving. Opening steps right until within one step of popupStartX,
	 * then snaps to it and marks the strip open. Closing steps left until startX reaches
	 * -(popupWidth - 2 * frameWidth) and then snaps to the closed offset. Example: popupWidth 288,
	 * frameWidth 64 stops at -160 and snaps to -224.
	 */
	public boolean slidingPopup(boolean opening) {

		if (opening) {
			if (startX < (popupStartX - PopupProducer.SLIDER_MOVEMENT_SPEED)) {
				startX += PopupProducer.SLIDER_MOVEMENT_SPEED;
				return true;
			} else {
				startX = popupStartX;
				isBuildingPopupOpen = true;
				isBuildingPopupOpening = false;
			}

		} else {
			if (startX > (-(popupWidth - frameWidth * 2))) {
				startX -= PopupProducer.SLIDER_MOVEMENT_SPEED;
				// The selection is cleared on each closing step so no highlight is left on the
				// hidden icons.
				iteamSelectedIndex = 0;
				return true;
			} else {
				startX = -(popupWidth - frameWidth);
				isBuildingPopupClosing = false;
				isBuildingPopupOpen = false;
			}

		}

		return false;

	}

	public boolean isBuildingIconActive() {
		return true;
	}

	public void paintBuildingHelp(Canvas canvas, int x, int startY, int width, int height,
			GFont font, String buildingHelpTitle, GFont helpFont, String buildingHelpString,
			int extra, Paint paint) {

	}

	private void updateAnimRendering() {
		IconObject icon = null;
		for (int i = 0; i < buildingIConObjects.size(); i++) {
			icon = (IconObject) buildingIConObjects.elementAt(i);
			icon.updateIconObject();
			if (icon.isCoolDownAnimationRendering()
					&& icon.isCoolDownAnimationComplete()) {

				icon.setIsCooldownRendring(false);
				icon.setCurrentFps(0);
				// This runs once per purchase because the cooldown flag is cleared just above.
				// createBuilding takes the 1-based building number.
				createBuilding(i + 1);
			}
		}

	}

	/**
	 * Starts help text and switches the engine to INGAME_HELP, which blocks further help and
	 * pointer input. On level 3 the ball factory gets the special help until isSpecialHelpOver is
	 * set; otherwise a building whose help flag is unset gets its own help, anchored over its
	 * slot.
	 */
	private void isBuildingHelpOver(int buildingNo) {
		IconObject iconObject;
		if (Constants.USER_CURRENT_LEVEL_ID == 3 && !ZombiEngine.isSpecialHelpOver && buildingNo == 3 && ZombiEngine.getEngnieState() != Constants.INGAME_HELP) {
			HelpText.getInstance().initSpecialHelpText(
					3,
					8,
					14,
					popupStartX
							+ Constants.ICN_TITLE_BUILDING.getWidth(),
					startY
							+ (Constants.ICN_TITLE_BUILDING.getHeight() >> 1),
					(popupStartX
							+ (Constants.ICN_BG_ACTIVE.getWidth() >> 1) + (buildingNo - 1)
							* (frameWidth + (frameWidth >> 3))), startY +

					Constants.ICN_TITLE_BUILDING.getHeight());
			ZombiEngine.setEngnieState(Constants.INGAME_HELP);
		} else if (ZombiEngine.getEngnieState() != Constants.INGAME_HELP
				&& !ZombiEngine.getInstace().getLevelCreator().isbuildingHelpOver[buildingNo - 1]) {
			if (PopupProducer.popupLandscape) {
				iconObject = (IconObject) buildingIConObjects.elementAt(buildingNo - 1);
				HelpText.getInstance().initBuildingHelpText(
						buildingNo - 1,
						iconObject,
						2,
						14,
						ZombiEngine.getInstace().getLevelCreator().buildingsHelpTitleString[buildingNo - 1],
						ZombiEngine.getInstace().getLevelCreator().buildingsHelpDescString[buildingNo - 1],
						popupStartX
								+ Constants.ICN_TITLE_BUILDING.getWidth(),
						startY
								+ (Constants.ICN_TITLE_BUILDING.getHeight() >> 1),
						(popupStartX
								+ (Constants.ICN_BG_ACTIVE.getWidth() >> 1)) + (buildingNo - 1)
								* (frameWidth + (frameWidth >> 3)), startY +

						Constants.ICN_TITLE_BUILDING.getHeight());
			} else {

				// Portrait anchors at buildingNo slots instead of buildingNo - 1, because the
				// toggle tile takes the first slot.
				iconObject = (IconObject) buildingIConObjects.elementAt(buildingNo - 1);
				HelpText.getInstance().initBuildingHelpText(
						buildingNo - 1,
						iconObject,
						2,
						14,
						ZombiEngine.getInstace().getLevelCreator().buildingsHelpTitleString[buildingNo - 1],
						ZombiEngine.getInstace().getLevelCreator().buildingsHelpDescString[buildingNo - 1],
						popupStartX
								+ Constants.ICN_TITLE_BUILDING.getWidth(),
						startY
								+ (Constants.ICN_TITLE_BUILDING.getHeight() >> 1),
						(popupStartX
								+ (Constants.ICN_BG_ACTIVE.getWidth() >> 1)) + (buildingNo)
								* (frameWidth + (frameWidth >> 3)), startY +

						Constants.ICN_TITLE_BUILDING.getHeight());

			}

			ZombiEngine.setEngnieState(Constants.INGAME_HELP);

		}

	}

	public void landscapeBuilding(Canvas c, Paint p) {
		IconObject icon = null;
		for (int i = 0; i < buildingIConObjects.size(); i++) {

			icon = (IconObject) buildingIConObjects.elementAt(i);

		}
	}

	/**
	 * Fills the background with whatever colour the paint already holds, then draws every icon as
	 * active. Each step is one icon width, without the extra eighth used by the other layouts.
	 */
	void paintBuildingLandscape(Canvas c, Paint p) {
		IconObject box;
		int x = startX;
		int y = startY;
		GraphicsUtil.fillRect(x, y, popupWidth, popupHeight, c, p);
		for (int i = 0; i < buildingIConObjects.size(); i++) {

			box = (IconObject) buildingIConObjects.elementAt(i);
			box.paintIconObjectActive(c, x, y, p);
			x = x + Constants.ICN_BG_ACTIVE.getWidth();
		}

	}

	/**
	 * Returns false to hide the blinking icon on an even count, and each call for that icon
	 * advances the count. From 0 the result goes hidden, shown, hidden, shown; at count 3 the
	 * blink ends and both fields reset to -1. While the strip is opening, an even count draws the
	 * icon without advancing the count.
	 */
	private boolean paintIcon(int index) {

		if (index == blinkingIcon) {
			if (blinkingCnt == -1 || blinkingCnt % 2 == 0) {
				if (isBuildingPopupOpening) {
				} else {
					processBlinkingCounter();
					return false;
				}

			} else {
				processBlinkingCounter();
			}
		} else if (index == blinkingIcon) {
			if (blinkingCnt == -1 || blinkingCnt % 2 == 0) {
				processBlinkingCounter();
				return false;
			} else {
				processBlinkingCounter();
			}
		} else if (index == blinkingIcon) {
			if (blinkingCnt == -1 || blinkingCnt % 2 == 0) {
				processBlinkingCounter();
				return false;
			} else {
				processBlinkingCounter();
			}
		} else if (index == blinkingIcon) {
			if (blinkingCnt == -1 || blinkingCnt % 2 == 0) {
				processBlinkingCounter();
				return false;
			} else {
				processBlinkingCounter();
			}
		}
		return true;
	}

	/**
	 * True only for counts 0 to 2; any other count also clears blinkingIcon.
	 */
	private boolean isAnimBlinking() {
		if (blinkingCnt >= 0 && blinkingCnt < 3) {

			return true;
		}
		blinkingIcon = -1;

		return false;
	}

	/**
	 * Restarts the blink from count 0, replacing any blink already running.
	 */
	public void setBlinkingAnim(int iconType) {
		blinkingIcon = iconType;
		blinkingCnt = 0;
	}

	/**
	 * Past the last count it resets both fields to -1, so paintIcon draws that icon normally
	 * again.
	 */
	private void processBlinkingCounter() {
		if (isAnimBlinking()) {
			blinkingCnt++;
		} else {
			blinkingCnt = -1;
			blinkingIcon = -1;
		}
	}

}
