/*
 * Manages the unit-production strip of the in-game popup. It builds one IconObject per unit the
 * player can produce, paints each icon as active, cooling down or inactive, and turns a fire press
 * or a tap into a purchase. A purchase takes population and money at once and starts that icon's
 * cooldown. updateAnimRendering spawns the player through createUnit only when that cooldown
 * completes. In portrait the strip is a drawer with a toggle slot in front, and paintUnit slides
 * it open or shut through slidingPopup; in landscape the strip is always open.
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
import com.garlevel.zombivsbaseball.help.Messenger;
import com.garlevel.zombivsbaseball.level.LevelCreator;
import com.garlevel.zombivsbaseball.view.Building.BallFactoryBuilding;
import com.garlevel.zombivsbaseball.view.Building.CoatchingAcademyBuilding;
import com.garlevel.zombivsbaseball.view.Building.WorkShopBuilding;

import java.util.Vector;

public class UnitProducer {
	public int popupStartX;
	public int startY;
	public int popupStartY;

	private boolean isUnitActivatingAnim = false;
	private boolean isUnitPopupOpening = false;
	private boolean isUnitPopupClosing = false;
	/**
	 * Static, so its value is shared by every instance and kept across init calls; init resets it
	 * to true in landscape and false in portrait.
	 */
	public static boolean isUnitPopupOpen = false;

	private Vector unitVector;

	private final int MAX_UNIT_CNT = 5;
	/**
	 * 0 means the toggle slot in portrait, or no unit selected; 1 to unitVector.size() select a
	 * unit, so the unit at vector position i has index i + 1.
	 */
	private int iteamSelectedIndex = 0;

	/**
	 * Prices by 1-based unit index minus one, in the same order as unitIcon; they must match the
	 * money amounts hard-coded in checkPopulationAndMoneyLimit and checkMoneyLimit.
	 */
	private final int[] unitMoneyRequired = { 50, 500, 200, 900, 1000 };
	/**
	 * Passed to each IconObject as its max fps value, one entry per unit in unitIcon order.
	 */
	private final int[] unitMaxFps = { 5, 20, 30, 100, 80 };
	private int startX;

	private final ImageLoadInfo[] unitIcon = {
			Constants.PLAYER_ICN_HITTER,
			Constants.PLAYER_ICN_CHEER_GIRL,
			Constants.PLAYER_ICN_PITCHER,
			Constants.PLAYER_ICN_BALL_MACHINE, Constants.PLAYER_ICN_COATCH };
	private int frameWidth;
	private int frameHeight;
	private int popupWidth;
	private int popupHeight;

	/**
	 * startY starts equal to popupStartY; setStartY can move it on its own later, and the icons
	 * are drawn at startY.
	 */
	public UnitProducer(int popupStartX, int popupStartY) {
		this.popupStartX = popupStartX;
		this.popupStartY = popupStartY;
		this.startY = popupStartY;
		unitVector = new Vector();
	}

	public Vector getUnitVector() {
		return unitVector;
	}

	public void init() {

		// Clearing first lets init run again without doubling the icons.
		unitVector.removeAllElements();
		// Landscape always offers all five units. Portrait takes the count for the current level
		// from the level creator, and that count indexes unitIcon, unitMaxFps and
		// unitMoneyRequired.
		int UNIT_CNT = PopupProducer.popupLandscape ? MAX_UNIT_CNT : ZombiEngine.getInstace().getLevelCreator().getBuildingsAvailabeForLevels()[Constants.USER_CURRENT_LEVEL_ID];
		for (int i = 0; i < UNIT_CNT; i++) {
			IconObject iconObject = new IconObject(unitIcon[i],
					Constants.ICN_COST, unitMaxFps[i],
					Constants.ICN_BG_ACTIVE.getHeight(), unitMoneyRequired[i]);
			unitVector.addElement(iconObject);

		}

		this.frameWidth = Constants.ICN_BG_ACTIVE.getWidth();
		this.frameHeight = Constants.ICN_BG_ACTIVE.getHeight();

		isUnitPopupClosing = false;
		isUnitPopupOpening = false;

		if (PopupProducer.popupLandscape) {
			// Each slot is a frame plus an eighth of a frame of spacing. For example, a frame 80
			// wide gives slots of 80 + 10 = 90, so five units make 450.
			popupWidth = unitVector.size()
					* (frameWidth + (frameWidth >> 3));
			popupHeight = frameHeight + (frameHeight >> 3);
			isUnitPopupOpen = true;
		} else {
			// one extra slot for the open/close toggle
			popupWidth = (unitVector.size() + 1)
					* (frameWidth + (frameWidth >> 3));

			popupHeight = frameHeight + (frameHeight >> 3);
			// Parks the drawer closed so that only the last frame width stays on screen. With six
			// slots of 90 and a frame 80 wide, popupWidth is 540 and startX is -460.
			startX = -(popupWidth - frameWidth);
			isUnitPopupOpen = false;
		}

		// Resetting to 0 leaves no unit selected, which in portrait points at the toggle.
		iteamSelectedIndex = 0;
	}

	public void setStartY(int startY) {
		this.startY = startY;
	}

	public void setPopupStartX(int popupStartX) {
		this.popupStartX = popupStartX;
	}

	public void setStartX(int startX) {
		this.startX = startX;
	}

	public int getStartY() {
		return this.startY;
	}

	public void updateUnit() {

		// Called every frame; the cooldowns and the unit spawning all run from here.
		updateAnimRendering();
	}

	public int getPopupStartX() {
		return popupStartX;
	}

	public void paintUnit(Canvas c, Paint p) {
		// Sliding is driven from painting, so the drawer moves one step per painted frame while an
		// open or close is pending.
		if (!PopupProducer.popupLandscape) {
			if (isUnitPopupOpening) {
				slidingPopup(true);
			} else if (isUnitPopupClosing) {
				slidingPopup(false);
			}
		} else {
			// In landscape, a filled and outlined rounded panel sits behind the icons. It reaches
			// a quarter of a cost-label height above popupStartY, so the cost labels fit inside
			// it.
			p.setColor(0xff28130f);
			GraphicsUtil.fillRoundRect(this.popupStartX, popupStartY
					- (Constants.ICN_COST.getHeight() >> 2), this.popupWidth,
					Constants.ICN_COST.getHeight() + popupHeight,
					Constants.ICN_COST.getHeight(),
					Constants.ICN_COST.getHeight(), c, p);
			p.setColor(0xff000000);
			GraphicsUtil.drawRoundRect(this.popupStartX, popupStartY
					- (Constants.ICN_COST.getHeight() >> 2), this.popupWidth,
					Constants.ICN_COST.getHeight() + popupHeight,
					Constants.ICN_COST.getHeight(),
					Constants.ICN_COST.getHeight(), c, p);
		}

		int startX = this.startX;
		int startY = this.startY;
		if (!PopupProducer.popupLandscape) {
			// In portrait the first slot is the toggle, so unit icons start one slot further
			// right.
			startX = startX + frameWidth + (frameWidth >> 3);
		}

		for (int i = 0; i < unitVector.size(); i++) {
			IconObject iconObject = (IconObject) unitVector.elementAt(i);
			// Called here only for its side effect: it can start a unit's help screen when the
			// icon is drawn. The result is tested again below.
			isUnitAvailable(i + 1);

			if (!PopupProducer.popupLandscape) {
				// Icons still left of half the width of ICN_TITLE_BG_SELECTED are skipped while
				// the drawer is shut or sliding, but they still take up their slot.
				if (startX < Constants.ICN_TITLE_BG_SELECTED.getWidth() >> 1) {
					startX = startX + frameWidth + (frameWidth >> 3);
					continue;
				}
			}

			// The icon is drawn active only when it is affordable, available and not cooling down.
			// A cooldown still in progress wins over inactive, and everything else is drawn
			// inactive.
			if (checkPopulationAndMoneyLimit(i + 1, false)
					&& isUnitAvailable(i + 1)
					&& (!iconObject.isIsCooldownRendring())) {
				iconObject.paintIconObjectActive(c, startX, startY, p);
			}

			else if (iconObject.isIsCooldownRendring()
					&& !iconObject.isCoolDownAnimationComplete()) {
				iconObject.paintIconObjectCooldown(c, startX, startY, p);
			}

			else {
				iconObject.paintIconObjectInactive(c, startX, startY, p);

			}

			// The selection frame shows only while the popup producer's own index is 1, meaning
			// this strip has focus. Otherwise the local selection is cleared, so it does not
			// reappear later.
			if (iteamSelectedIndex - 1 == i) {
				if (ZombiEngine.getInstace().getPopupProducer().iteamSelectedIndex == 1) {
					GraphicsUtil.drawBitmap(c, Constants.ICN_SELECTION.getImage(), startX, startY, 0);
				} else {
					iteamSelectedIndex = 0;
				}
			}
			startX = startX + frameWidth + (frameWidth >> 3);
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

	public int getPopupStartY() {
		return popupStartY;
	}

	public int getFrameHeight() {
		return frameHeight;
	}

	public int getFrameWidth() {
		return frameWidth;
	}

	/**
	 * Spawns the player for the 1-based unit index and returns 0 in every case; any other index
	 * does nothing.
	 */
	private int createUnit(int index) {
		if (index == 1) {
			ZombiEngine.getInstace().getPlayerCreator()
					.createPlayer(Constants.UID_PLAYER_HITTER);
			// Moves the follow-up help flag from 1 to 2. The flag only reaches 1 after a cheer
			// girl is created, so the cheer girl must come before the hitter for this step to take
			// place.
			if (ZombiEngine.getInstace().showHitterScondHelp == 1) {
				ZombiEngine.getInstace().showHitterScondHelp = 2;
			}

			
		} else if (index == 2) {
			ZombiEngine.getInstace().getPlayerCreator()
					.createPlayer(Constants.UID_PLAYER_CHEAR_GIRL);
			
			if (ZombiEngine.getInstace().showHitterScondHelp == 0) {
				ZombiEngine.getInstace().showHitterScondHelp = 1;
			}
		} else if (index == 3) {
			ZombiEngine.getInstace().getPlayerCreator().createPlayer(Constants.UID_PLAYER_PITCHER);
		} else if (index == 4) {
			ZombiEngine.getInstace().getPlayerCreator().createPlayer(Constants.UID_PLAYER_BALL_MACHINE);
		} else if (index == 5) {
			ZombiEngine.getInstace().getPlayerCreator().createPlayer(Constants.UID_PLAYER_COATCH);
		}
		return 0;
	}

	/**
	 * Only the first unit, the hitter, is tested, so this reports whether the cheapest unit can be
	 * afforded right now.
	 */
	public boolean isUnitIconActive() {
		if (checkPopulationAndMoneyLimit(1, false)) {

			return true;
		}

		return false;
	}

	// Whether the unit at the 1-based index can be produced; shows its help the first time.
	private boolean isUnitAvailable(int index) {
		// The hitter is always available, and its help is started from initHitterHelp instead of
		// here.
		if(index ==1){
			
			return true;
		}
		if (index == 2) { // CHEER GIRL
			// Help is shown once, after the unit's building help is over, and never while another
			// help state is active. Setting INGAME_HELP at the end makes this test fail on the
			// next call, which stops the help from starting again every frame.
			if (!ZombiEngine.getInstace().getLevelCreator().isUnitHelpOver[index-1]
					&& ZombiEngine.getInstace().getLevelCreator().isbuildingHelpOver[index-1]
					&& ZombiEngine.getEngnieState() != Constants.INGAME_HELP
					&& ZombiEngine.getEngnieState() != Constants.INGAME_CAMERA_HELP_STATE
					&& ZombiEngine.getEngnieState() != Constants.INGAME_HELP_CONTINUE) {
				// The arrow's x anchor is the icon centre. In landscape it is startX plus half an
				// icon plus (index - 1) slots. In portrait it is half an icon plus index slots,
				// where the extra slot covers the toggle.
				if (PopupProducer.popupLandscape) {
					HelpText.getInstance().initPlayerHelpText(index - 1,
							3, 14,
							ZombiEngine.getInstace().getPlayerGTantra_ChearGirl(),
							0, LevelCreator.unitssHelpTitleString[index - 1],
							"" + unitMoneyRequired
									[index - 1], "4X",
							LevelCreator.unitssHelpDescString[index - 1],
							popupStartX + Constants.ICN_TITLE_BUILDING.getWidth(),
							startY
									+ (Constants.ICN_TITLE_BUILDING
											.getHeight() >> 1),
							startX + (Constants.ICN_BG_ACTIVE.getWidth() >> 1) +
							 ((frameWidth + (frameWidth >> 3)) * (index-1)),
							startY + Constants.ICN_TITLE_BUILDING.getHeight());
				} else {
					HelpText.getInstance().initPlayerHelpText(index - 1,
							3, 14,
							ZombiEngine.getInstace().getPlayerGTantra_ChearGirl(),
							0, LevelCreator.unitssHelpTitleString[index - 1],
							"" + unitMoneyRequired
									[index - 1], "4X",
							LevelCreator.unitssHelpDescString[index - 1],
							popupStartX + Constants.ICN_TITLE_BUILDING.getWidth(),
							startY
									+ (Constants.ICN_TITLE_BUILDING
											.getHeight() >> 1),
							(Constants.ICN_BG_ACTIVE.getWidth() >> 1)
									+ ((frameWidth + (frameWidth >> 3)) * index),
							startY + Constants.ICN_TITLE_BUILDING.getHeight());
				}
				
				// Only the cheer girl also moves the hand pointer, placing it at the first icon's
				// centre below the title.
				HelpText.getInstance().setHendHitterUpX(
						startX + (Constants.ICN_BG_ACTIVE.getWidth() >> 1));
				HelpText.getInstance().setHendHitterUpY(
						startY + Constants.ICN_TITLE_BUILDING.getHeight());
				System.out.println("setting help for cHEER GIRL");
				ZombiEngine.setEngnieState(Constants.INGAME_HELP);
			}

			
			// The cheer girl is available whether or not its help runs.
			return true;
		}
		 else if (index == 3
				&& ZombiEngine.getInstace().getLevelCreator()
						.isBallFactoryAvailableForLevel()
				&& ZombiEngine.getInstace().getLevelCreator()
						.isBallFactoryPurchased(false)) { // PITCHER

			if ( !ZombiEngine.getInstace().getLevelCreator().isUnitHelpOver[index- 1]
					&& BallFactoryBuilding.isBuildingCameraHelpOver
					&& ZombiEngine.getEngnieState() != Constants.INGAME_HELP
					&& ZombiEngine.getEngnieState() != Constants.INGAME_CAMERA_HELP_STATE
					&& ZombiEngine.getEngnieState() != Constants.INGAME_HELP_CONTINUE) {
				if (PopupProducer.popupLandscape) {
					HelpText.getInstance().initPlayerHelpText(index - 1,
							3,
							14,
							ZombiEngine.getInstace().getPlayerGTantraPitcher(),
							2, LevelCreator.unitssHelpTitleString[index - 1],
							"" + unitMoneyRequired[index - 1],
							"2X",
							LevelCreator.unitssHelpDescString[index - 1],
							popupStartX + Constants.ICN_TITLE_BUILDING.getWidth(),
							startY	+ (Constants.ICN_TITLE_BUILDING.getHeight() >> 1),
									startX + (Constants.ICN_BG_ACTIVE.getWidth() >> 1) +
											  ((frameWidth + (frameWidth >> 3)) * (index-1)),
							startY + Constants.ICN_TITLE_BUILDING.getHeight());
				}
				else{
					HelpText.getInstance().initPlayerHelpText(index - 1,
							3,
							14,
							ZombiEngine.getInstace().getPlayerGTantraPitcher(),
							2, LevelCreator.unitssHelpTitleString[index - 1],
							"" + unitMoneyRequired[index - 1],
							"2X",
							LevelCreator.unitssHelpDescString[index - 1],
							popupStartX + Constants.ICN_TITLE_BUILDING.getWidth(),
							startY	+ (Constants.ICN_TITLE_BUILDING.getHeight() >> 1),
							(Constants.ICN_BG_ACTIVE.getWidth() >> 1)	+ ((frameWidth + (frameWidth >> 3)) * index),
							startY + Constants.ICN_TITLE_BUILDING.getHeight());
				    }
					
					
					
					// The pitcher help waits for the ball factory's camera help to finish.
					ZombiEngine.setEngnieState(Constants.INGAME_HELP);
			}
		
		return true;
		}
		else if (index == 4
				&& ZombiEngine.getInstace().getLevelCreator()
						.isWorkShopAvailableForLevel()
				&& ZombiEngine.getInstace().getLevelCreator()
						.isWorkShopParchased(false)) { // BALL MACHINE

			// The ball machine help waits for the workshop's camera help to finish.
			if (!ZombiEngine.getInstace().getLevelCreator().isUnitHelpOver[index- 1]
					&& WorkShopBuilding.isBuildingCameraHelpOver
					&& ZombiEngine.getEngnieState() != Constants.INGAME_HELP
					&& ZombiEngine.getEngnieState() != Constants.INGAME_CAMERA_HELP_STATE
					&& ZombiEngine.getEngnieState() != Constants.INGAME_HELP_CONTINUE) {
				if (PopupProducer.popupLandscape) {
					HelpText.getInstance().initPlayerHelpText(index - 1,
							3,
							14,
							ZombiEngine.getInstace().getPlayerGTantraPitcher(),
							21, LevelCreator.unitssHelpTitleString[index -1],
							"" + unitMoneyRequired[index - 1],
							"5X",
							LevelCreator.unitssHelpDescString[index -1],
							popupStartX + Constants.ICN_TITLE_BUILDING.getWidth(),
							startY	+ (Constants.ICN_TITLE_BUILDING.getHeight() >> 1),
								    startX + (Constants.ICN_BG_ACTIVE.getWidth() >> 1) +
														   ((frameWidth + (frameWidth >> 3)) * (index-1)),
							startY + Constants.ICN_TITLE_BUILDING.getHeight());
				}
				else{
					HelpText.getInstance().initPlayerHelpText(index - 1,
							3,
							14,
							ZombiEngine.getInstace().getPlayerGTantraPitcher(),
							21, LevelCreator.unitssHelpTitleString[index -1],
							"" + unitMoneyRequired[index - 1],
							"5X",
							LevelCreator.unitssHelpDescString[index -1],
							popupStartX + Constants.ICN_TITLE_BUILDING.getWidth(),
							startY	+ (Constants.ICN_TITLE_BUILDING.getHeight() >> 1),
							(Constants.ICN_BG_ACTIVE.getWidth() >> 1)	+ ((frameWidth + (frameWidth >> 3)) * index),
							startY + Constants.ICN_TITLE_BUILDING.getHeight());
					
				}
				
				ZombiEngine.setEngnieState(Constants.INGAME_HELP);
			}

			return true;

		} else if (index == 5
				&& ZombiEngine.getInstace().getLevelCreator()
						.isCoatchingAcademyAvailableForLevel()
				&& ZombiEngine.getInstace().getLevelCreator()
						.isCoatchingAcademyParchased(false)) { // COACH 
			
			// The coach help waits for the coaching academy's camera help to finish.
			if (!ZombiEngine.getInstace().getLevelCreator().isUnitHelpOver[index- 1]
					&& CoatchingAcademyBuilding.isBuildingCameraHelpOver
					&& ZombiEngine.getEngnieState() != Constants.INGAME_HELP
					&& ZombiEngine.getEngnieState() != Constants.INGAME_CAMERA_HELP_STATE
					&& ZombiEngine.getEngnieState() != Constants.INGAME_HELP_CONTINUE) {
				if (PopupProducer.popupLandscape) {
					HelpText.getInstance().initPlayerHelpText(index - 1,
							3,
							14,
							ZombiEngine.getInstace().getPlayerGTantra_Coatch(),
							0, LevelCreator.unitssHelpTitleString[index - 1],
							"" + unitMoneyRequired[index - 1],
							"5X",
							LevelCreator.unitssHelpDescString[index - 1],
							popupStartX	+ Constants.ICN_TITLE_BUILDING.getWidth(),
							startY	+ (Constants.ICN_TITLE_BUILDING.getHeight() >> 1),
									startX + (Constants.ICN_BG_ACTIVE.getWidth() >> 1) +
											  ((frameWidth + (frameWidth >> 3)) * (index-1)),
							startY + Constants.ICN_TITLE_BUILDING.getHeight());
				}
				else{
					HelpText.getInstance().initPlayerHelpText(index - 1,
							3,
							14,
							ZombiEngine.getInstace().getPlayerGTantra_Coatch(),
							0, LevelCreator.unitssHelpTitleString[index - 1],
							"" + unitMoneyRequired[index - 1],
							"5X",
							LevelCreator.unitssHelpDescString[index - 1],
							popupStartX	+ Constants.ICN_TITLE_BUILDING.getWidth(),
							startY	+ (Constants.ICN_TITLE_BUILDING.getHeight() >> 1),
							(Constants.ICN_BG_ACTIVE.getWidth() >> 1)	+ ((frameWidth + (frameWidth >> 3)) * index),
							startY + Constants.ICN_TITLE_BUILDING.getHeight());
				}
				
				ZombiEngine.setEngnieState(Constants.INGAME_HELP);
			}

		
			return true;

		}

		// Reached for index 3 to 5 when the building is missing, and for any index outside 1 to 5.
		return false;
	}

	public void keyPressed(int keyCode, int gameKey) {
		// Input is ignored while the drawer slides, so the selection cannot change under a moving
		// strip.
		if (isUnitPopupClosing || isUnitPopupOpening) {
			return;
		}
		// Sets the popup producer's index to 1, which marks this strip as focused, as paintUnit
		// checks.
		ZombiEngine.getInstace().getPopupProducer().iteamSelectedIndex = 1;

	}

	public void keyRelesased(int keyCode, int gameKey) {

		if (isUnitPopupClosing || isUnitPopupOpening) {
			return;
		}
		ZombiEngine.getInstace().getPopupProducer().iteamSelectedIndex = 1;

		if (Util.isLeftPressed(keyCode, gameKey)) {

			if (isUnitPopupOpen) {
				if (iteamSelectedIndex > 0) {
					iteamSelectedIndex--;
				}

			}
		} else if (Util.isRightPressed(keyCode, gameKey)) {
			if (isUnitPopupOpen) {
				// The index is clamped to 0 through size; left and right do nothing while the
				// drawer is closed.
				if (iteamSelectedIndex < unitVector.size()) {
					iteamSelectedIndex++;
				}
			}
		} else if (Util.isLeftSoftkeyPressed(keyCode, gameKey) && !PopupProducer.popupLandscape) {
			isUnitPopupClosing = true;
		}

		// Fire on index 0 in portrait only marks a slide, and isUnitPopupOpen keeps its old value
		// until slidingPopup finishes. So after that, a closed drawer or index 0 always returns
		// early.
		if (Util.isFirePressed(keyCode, gameKey)) {
			// Fire on slot 0 only flags the slide, and only in portrait, where the toggle is.
			// isUnitPopupOpen keeps its old value until slidingPopup finishes.
			if (iteamSelectedIndex == 0 && !PopupProducer.popupLandscape) {
				if (!isUnitPopupOpen) {
					isUnitPopupOpening = true;
				} else if (isUnitPopupOpen) {
					isUnitPopupClosing = true;
				}
			}
			
			if (!isUnitPopupOpen || iteamSelectedIndex == 0) {
				return;
			}
			
			// isUnitAvailable can start a help screen here too, as a side effect. The cost is only
			// checked at this point, and it is taken below only after the first-level help test
			// passes.
			if (iteamSelectedIndex > 0
					&& isUnitAvailable(iteamSelectedIndex)
					&& checkPopulationAndMoneyLimit(iteamSelectedIndex, false)
					&& iteamSelectedIndex <= unitVector.size()
					&& !((IconObject) unitVector
							.elementAt(iteamSelectedIndex - 1))
							.isCoolDownAnimationRendering()) {
				
				// in the first level, wait until the first unit's help is over
				if(Constants.USER_CURRENT_LEVEL_ID == 0)
				{
					if(!  ZombiEngine.getInstace().getLevelCreator().isUnitHelpOver[0]){
						return;
					}
				}
				((IconObject) unitVector.elementAt(iteamSelectedIndex - 1))
						.setIsCooldownRendring(true);
				checkPopulationAndMoneyLimit(iteamSelectedIndex, true);
			} else if (!isUnitAvailable(iteamSelectedIndex)) {

				if (!BuildingProducer.isBuildingPopupOpen) {
					ZombiEngine.getInstace().getPopupProducer().buildingProducer.isBuildingPopupOpening = true;
				}
				ZombiEngine.getInstace().getPopupProducer().buildingProducer
						.setBlinkingAnim(iteamSelectedIndex);

			} else if (!checkMoneyLimit(iteamSelectedIndex)
					&& ZombiEngine.getInstace().getPopupProducer()
							.isMoneyAnimOver()) {
				ZombiEngine.getInstace().getPopupProducer().buildingProducer
						.setBlinkingAnim(1);
				if (!Messenger.getInstance().isMessengerShowing()
						&& !ZombiEngine.getInstace().getPopupProducer().buildingProducer
								.isMaxBuildingtUsed(1)) {
					Messenger.getInstance().initMessenger(0, 0);
				}

			} else if (!checkPopulationLimit(iteamSelectedIndex)
					&& ZombiEngine.getInstace().getPopupProducer()
							.isPopulationAnimOver()) {
				if (!Messenger.getInstance().isMessengerShowing()
						&& !ZombiEngine.getInstace().getPopupProducer().buildingProducer
								.isMaxBuildingtUsed(2)) {
					Messenger.getInstance().initMessenger(0, 1);
				}
				ZombiEngine.getInstace().getPopupProducer().buildingProducer
						.setBlinkingAnim(2);
			}
		}
	}

	public void handledPointerPressed(int x, int y) {

	}

	public void handledPointerReleased(int x, int y) {
		// Taps are dropped during a slide for the same reason as key input.
		if (isUnitPopupClosing || isUnitPopupOpening) {
			return;
		}
		int sx = startX;
		int sy = startY;

		if (!PopupProducer.popupLandscape) {
			// In portrait the toggle's hit box sits at the fixed popup origin, not at the sliding
			// startX. It is one slot wide and a quarter frame taller than the frame.
			if (Util.isInRect(this.popupStartX, this.popupStartY, frameWidth
					+ (frameWidth >> 3), frameHeight + (frameHeight >> 2), x, y)) {
				iteamSelectedIndex = 0;
				// The tap is turned into a selection and handed to keyRelesased(0, 0), so taps
				// share the keyboard's handling.
				keyRelesased(0, 0);
				return;
			}
			sx += frameWidth + (frameWidth >> 3);
		}

		for (int i = 0; i < unitVector.size(); i++) {
			// Each unit's hit box is one slot wide and covers the frame plus its cost label,
			// moving from startX one slot at a time.
			if (Util.isInRect(sx, sy, frameWidth + (frameWidth >> 3), frameHeight
					+ Constants.ICN_COST.getHeight(), x, y)) {
				iteamSelectedIndex = i + 1;
				keyRelesased(0, 0);
				return;
			}
			sx += frameWidth + (frameWidth >> 3);
		}

	}

	public boolean isIsPopupOpen() {
		return isUnitPopupOpen;
	}

	/**
	 * Moves the drawer one step per call and returns true while it is still moving. On the last
	 * step it snaps to its final x, updates the state flags and returns false.
	 */
	public boolean slidingPopup(boolean open) {

		if (!open) {
			// Closing stops one frame width short of the parked position and then snaps there.
			// With popupWidth 540 and a frame 80 wide, it steps while startX is above -380 and
			// then jumps to -460.
			if (startX > -(popupWidth - frameWidth * 2)) {
				startX += -PopupProducer.SLIDER_MOVEMENT_SPEED;
				return true;
			} else {
				startX = -(popupWidth - frameWidth);
				isUnitPopupClosing = false;
				isUnitPopupOpen = false;
				return false;
			}
		} else {

			// Opening steps right while at least one full step remains, then snaps to popupStartX.
			// The selection stays reset to the toggle during the slide.
			if (startX < popupStartX - PopupProducer.SLIDER_MOVEMENT_SPEED) {
				startX += PopupProducer.SLIDER_MOVEMENT_SPEED;
				iteamSelectedIndex = 0;
				return true;
			} else {
				startX = popupStartX;
				isUnitPopupOpen = true;
				isUnitPopupOpening = false;
				return false;
			}
		}
	}

	private void updateAnimRendering() {
		for (int i = 0; i < unitVector.size(); i++) {
			IconObject iconObject = (IconObject) unitVector.elementAt(i);
			iconObject.updateIconObject();
			// When the cooldown ends, the icon is cleared and its fps reset to 0 before the unit
			// for index i + 1 is created. Each purchase therefore spawns exactly one unit.
			if (iconObject.isCoolDownAnimationRendering()
					&& iconObject.isCoolDownAnimationComplete()) {

				iconObject.setIsCooldownRendring(false);
				iconObject.setCurrentFps(0);
				createUnit(i + 1);

			}

		}

	}

	/**
	 * Costs by index: 1 takes 1 population and 50 money, 2 takes 4 and 500, 3 takes 2 and 200, 4
	 * takes 5 and 900, 5 takes 5 and 1000. Both are first queried with false. Only when both pass
	 * and isPopulating is true are they called again with true to take them. Any other index
	 * returns false.
	 */
	private boolean checkPopulationAndMoneyLimit(int index, boolean isPopulating) {

		if (index == 1) {

			if (ZombiEngine.getInstace().reducePopulationBy(1, false)
					&& ZombiEngine.getInstace().reduceMoneyBy(50, false)) {
				if (isPopulating) {
					ZombiEngine.getInstace().reducePopulationBy(1, true);
					ZombiEngine.getInstace().reduceMoneyBy(50, true);
				}

				return true;

			}

		} else if (index == 2) {

			if (ZombiEngine.getInstace().reducePopulationBy(4, false)
					&& ZombiEngine.getInstace().reduceMoneyBy(500, false)) {
				if (isPopulating) {
					ZombiEngine.getInstace().reducePopulationBy(4, true);
					ZombiEngine.getInstace().reduceMoneyBy(500, true);
				}

				return true;

			}

		} else if (index == 3) {
			if (ZombiEngine.getInstace().reducePopulationBy(2, false)
					&& ZombiEngine.getInstace().reduceMoneyBy(200, false)) {
				if (isPopulating) {
					ZombiEngine.getInstace().reducePopulationBy(2, true);
					ZombiEngine.getInstace().reduceMoneyBy(200, true);
				}

				return true;

			}

		} else if (index == 4) {
			if (ZombiEngine.getInstace().reducePopulationBy(5, false)
					&& ZombiEngine.getInstace().reduceMoneyBy(900, false)) {
				if (isPopulating) {
					ZombiEngine.getInstace().reducePopulationBy(5, true);
					ZombiEngine.getInstace().reduceMoneyBy(900, true);
				}

				return true;

			}
		} else if (index == 5) {

			if (ZombiEngine.getInstace().reducePopulationBy(5, false)
					&& ZombiEngine.getInstace().reduceMoneyBy(1000, false)) {
				if (isPopulating) {
					ZombiEngine.getInstace().reducePopulationBy(5, true);
					ZombiEngine.getInstace().reduceMoneyBy(1000, true);
				}

				return true;

			}
		}

		return false;

	}

	/**
	 * Same population amounts as checkPopulationAndMoneyLimit, queried with false only. It is used
	 * to tell which limit blocked a purchase.
	 */
	private boolean checkPopulationLimit(int index) {

		if (index == 1) {

			if (ZombiEngine.getInstace().reducePopulationBy(1, false)) {
				return true;
			}

		} else if (index == 2) {

			if (ZombiEngine.getInstace().reducePopulationBy(4, false)) {
				return true;
			}

		} else if (index == 3) {
			if (ZombiEngine.getInstace().reducePopulationBy(2, false)) {
				return true;
			}

		} else if (index == 4) {
			if (ZombiEngine.getInstace().reducePopulationBy(5, false)) {
				return true;
			}
		} else if (index == 5) {

			if (ZombiEngine.getInstace().reducePopulationBy(5, false)) {
				return true;
			}
		}

		return false;

	}

	/**
	 * Same money amounts, queried with false only, so nothing is taken.
	 */
	private boolean checkMoneyLimit(int index) {

		if (index == 1) {

			if (ZombiEngine.getInstace().reduceMoneyBy(50, false)) {

				return true;

			}

		} else if (index == 2) {

			if (ZombiEngine.getInstace().reduceMoneyBy(500, false)) {
				return true;
			}

		} else if (index == 3) {
			if (ZombiEngine.getInstace().reduceMoneyBy(200, false)) {

				return true;
			}

		} else if (index == 4) {
			if (ZombiEngine.getInstace().reduceMoneyBy(900, false)) {

				return true;
			}
		} else if (index == 5) {

			if (ZombiEngine.getInstace().reduceMoneyBy(1000, false)) {

				return true;
			}
		}

		return false;

	}

	public void initHitterHelp() {
			// Shows the hitter help once, unless a help state is already active. Setting
			// INGAME_HELP afterwards stops the help from starting again.
			if (!ZombiEngine.getInstace().getLevelCreator().isUnitHelpOver[0]
					&& ZombiEngine.getEngnieState() != Constants.INGAME_HELP) {
				if (PopupProducer.popupLandscape) {

					HelpText.getInstance().initPlayerHelpText(
							0,
							3,
							14,
							ZombiEngine.getInstace().getPlayerGTantra_01(),
							2, LevelCreator.unitssHelpTitleString[0],
							"" + unitMoneyRequired[0], "1X",
							LevelCreator.unitssHelpDescString[0],
							popupStartX
									+ Constants.ICN_TITLE_BUILDING.getWidth(),
							startY
									+ (Constants.ICN_TITLE_BUILDING
											.getHeight() >> 1),
							startX + (Constants.ICN_BG_ACTIVE.getWidth() >> 1),
							startY + Constants.ICN_TITLE_BUILDING.getHeight());
				} else {
					// In portrait the arrow points at the first unit, one slot past the toggle,
					// measured from zero rather than from startX.
					HelpText.getInstance().initPlayerHelpText(
							0,
							3,
							14,
							ZombiEngine.getInstace().getPlayerGTantra_01(),
							2, LevelCreator.unitssHelpTitleString[0],
							"" + unitMoneyRequired[0], "1X",
							LevelCreator.unitssHelpDescString[0],
							popupStartX
									+ Constants.ICN_TITLE_BUILDING.getWidth(),
							startY
									+ (Constants.ICN_TITLE_BUILDING
											.getHeight() >> 1),
							(Constants.ICN_BG_ACTIVE.getWidth() >> 1)
									+ ((frameWidth + (frameWidth >> 3)) * 1),
							startY + Constants.ICN_TITLE_BUILDING.getHeight());
				}

				ZombiEngine.setEngnieState(Constants.INGAME_HELP);
			}

	}

	/**
	 * @param iteamSelectedIndex
	 *            the iteamSelectedIndex to set
	 */
	public void setIteamSelectedIndex(int iteamSelectedIndex) {
		this.iteamSelectedIndex = iteamSelectedIndex;
	}
}
