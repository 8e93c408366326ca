/*
 * Shows a yes/no popup that trades some of the player's XP for YeeHaw power. loadRes registers the
 * font and images, builds the container from its layout data and wires the buttons. setVariable
 * then stores the XP cost, the YeeHaw amount and the message, and sets the XP label and the Yes/No
 * texts. paint rewrites the XP label whenever the global XP counter moves. Confirming with enough
 * XP deducts the cost, saves, re-lays the shop container, passes the amount to the engine's YeeHaw
 * update and returns to play; otherwise the engine switches to the not-enough-XP popup state.
 */
package com.garlevel.baseballvszombies.inapp;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.Text;
import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.baseballvszombies.ZombiMidlet;
import com.garlevel.gtantra.GTantra;
import com.garlevel.inventrylayer.custom.AddConstance;
import com.garlevel.inventrylayer.custom.AddInventory;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.zombivsbaseball.Utility.Constants;

public class YeeHawPowerBuyPopup {

	private static YeeHawPowerBuyPopup instance;

	private YeeHawPowerBuyPopup() {
	}

	public static YeeHawPowerBuyPopup getInstance() {
		if (instance == null) {
			instance = new YeeHawPowerBuyPopup();
		}
		return instance;
	}

	private ScrollableContainer containerMain;
	/**
	 * This is initialized once with the class, so the ZombiCanvas string vector must already be
	 * filled when the class is first used; control 2 ends up showing it after setVariable and
	 * after each XP change.
	 */
	public static final String text = (String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_BUY_FIVETHOUSANDXP);

	private int requiredXp;
	private int yeeHawAmountToAdd;
	public String textString;
	/**
	 * Holds the XP shown in label control 9, so paint can tell when the global counter has moved.
	 */
	public int lastXpValue = 0;

	/**
	 * Must run after loadRes, because every control lookup goes through containerMain. Unlike the
	 * dollar popup, the Yes/No labels are set here on each call, not in loadRes.
	 */
	public void setVariable(int requiredXp, int yeeHawAmountToAdd, String textString) {
		this.requiredXp = requiredXp;
		this.yeeHawAmountToAdd = yeeHawAmountToAdd;
		this.textString = textString;
		((MultilineTextControl) Util.findControl(containerMain, 2)).setText(this.textString);
		
		lastXpValue = AddConstance.SHOP_ITEM_USER_CURRENT_XP;
		((TextControl) Util.findControl(containerMain, 9)).setText(lastXpValue + "");
		((MultilineTextControl) Util.findControl(containerMain, 2)).setText(text);
		
		((TextControl) Util.findControl(containerMain, 5)).setText((String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_YES));
		((TextControl) Util.findControl(containerMain, 6)).setText((String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_NO));
		
		Util.prepareDisplay(containerMain);
	}

	public void paint(Canvas canvas, Paint paint) {
		// Example: with 7000 XP and requiredXp 5000, a purchase leaves 2000. The next paint sees
		// 2000 differ from 7000, rewrites the label to "2000" and prepares the layout once.
		if (lastXpValue != AddConstance.SHOP_ITEM_USER_CURRENT_XP){
			lastXpValue = AddConstance.SHOP_ITEM_USER_CURRENT_XP;
			((TextControl) Util.findControl(containerMain, 9)).setText(lastXpValue + "");
			((MultilineTextControl) Util.findControl(containerMain, 2)).setText(text);
			Util.prepareDisplay(containerMain);
		}
		containerMain.paint(canvas, paint);
	}

	public void update() {

	}

	public void pointerPressed(int x, int y) {
		containerMain.pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		containerMain.pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {
		containerMain.pointerDragged(x, y);
	}

	public void loadRes() {
		try {

			Constants.IMG_HELP_BTN_BUY_SELECTION.loadImage();

			ResourceManager.getInstance().setFontResource(0, Constants.FONT_TEXT);

			ResourceManager.getInstance().setImageResource(0, Constants.IMG_HELP_POPUP_BG.getImage());
			ResourceManager.getInstance().setImageResource(1, Constants.IMG_HELP_BTN.getImage());
			ResourceManager.getInstance().setImageResource(2, Constants.IMG_HELP_BTN_BUY_SELECTION.getImage());
			ResourceManager.getInstance().setImageResource(4, Constants.IMG_HELP_XP1.getImage());
			ResourceManager.getInstance().setImageResource(5, Constants.IMG_HELP_XP2.getImage());

			// The container is loaded after font slot 0 and image slots 0, 1, 2, 4 and 5 are set,
			// and its button texts stay unset until setVariable runs.
			containerMain = Util.loadContainer(GTantra.getFileByteData("/BuyYeeHawbyXp.menuex", ZombiMidlet.getInsatnce()), 480, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
					Constants.isMobileTouch);
			containerMain.setEventManager(new EventManager() {
				@Override
				public void event(Event event) {

					// Only event ids 0 and 4 from control 5 (Yes) or control 6 (No) are handled.
					if (event.getEventId() == 0 || event.getEventId() == 4) {
						if (event.getSource().getId() == 5) {
							// Equal XP is enough, so the counter can drop to exactly 0.
							if (AddConstance.SHOP_ITEM_USER_CURRENT_XP >= requiredXp) {
								System.out.println("test: 6: " );
								AddConstance.SHOP_ITEM_USER_CURRENT_XP -= requiredXp;
								ZombiMidlet.getInsatnce().saveRMS();
								// After the deduction and save, the existing shop container is
								// prepared and realigned instead of calling the shop's prepareUI
								// methods as the dollar popup does.
								Util.prepareDisplay(AddInventory.getInstance().getShopContainer());
								Util.reallignContainer(AddInventory.getInstance().getShopContainer());
								ZombiEngine.getInstace().YeeHawScoreUpdate(yeeHawAmountToAdd);
								
								ZombiEngine.setEngnieState(Constants.INGAME_PLAYING_STATE);
							} else {
								// XP and YeeHaw are left unchanged in this branch; only the engine
								// state changes.
								ZombiEngine.setEngnieState(Constants.INGAME_GAME_NOT_ENOUGH_XP_POPUP);
							}
						} else if (event.getSource().getId() == 6) {
							// No sends the engine back to the playing state without any purchase.
							ZombiEngine.setEngnieState(Constants.INGAME_PLAYING_STATE);
						}
					}
				}
			});

		} catch (Exception e) {
		}

	}

	public void unloadRes() {
		
	}

}
