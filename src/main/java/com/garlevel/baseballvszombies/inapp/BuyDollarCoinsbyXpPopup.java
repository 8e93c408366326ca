/*
 * Shows a yes/no popup that trades some of the player's XP for in-game money. loadRes registers
 * the font and images, builds the container from its layout data and wires the Yes and No buttons.
 * setVariable then stores the XP cost, the money amount and the message, and fills in the
 * current-XP label. Each frame, paint keeps that label in step with the global XP counter, and
 * pointer input goes straight to the container. Confirming with enough XP deducts the cost, saves,
 * refreshes the shop, adds the money and returns to play; otherwise the engine switches to the
 * not-enough-XP popup state.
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

public class BuyDollarCoinsbyXpPopup {

	private static BuyDollarCoinsbyXpPopup instance;

	private BuyDollarCoinsbyXpPopup() {

	}

	public static BuyDollarCoinsbyXpPopup getInstance() {
		if (instance == null) {
			instance = new BuyDollarCoinsbyXpPopup();
		}
		return instance;
	}

	private ScrollableContainer containerMain;

	/**
	 * Read once, when the class is first initialized, so the string vector in ZombiCanvas must
	 * already hold this entry by then; setVariable and paint both leave control 2 showing this
	 * string.
	 */
	public static final String text = (String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_GET_THOUSANDXP);

	private int requiredXp;
	private int dollarAmountToAdd;
	public String textString;
	/**
	 * The XP value last written into label control 9; paint compares it with the global counter to
	 * decide when the label needs rewriting.
	 */
	public int lastXpValue = 0;

	/**
	 * Must be called after loadRes, because it looks up controls in containerMain. It captures the
	 * current XP so that the first paint finds no change and skips the rebuild.
	 */
	public void setVariable(int requiredXp, int dollarAmountToAdd, String textString) {
		this.requiredXp = requiredXp;
		this.dollarAmountToAdd = dollarAmountToAdd;
		this.textString = textString;
		((MultilineTextControl) Util.findControl(containerMain, 2)).setText(this.textString);
		
		lastXpValue = AddConstance.SHOP_ITEM_USER_CURRENT_XP;
		((TextControl) Util.findControl(containerMain, 9)).setText(lastXpValue + "");
		((MultilineTextControl) Util.findControl(containerMain, 2)).setText(text);
		// The layout is prepared again after the text changes, here and in paint.
		Util.prepareDisplay(containerMain);
	}

	public void paint(Canvas canvas, Paint paint) {
		// Example: buying with requiredXp 1000 from 1500 XP leaves the counter at 500 while
		// lastXpValue is still 1500, so the label is rewritten to "500" once and later frames skip
		// this block.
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

			// The layout is loaded only after font slot 0 and image slots 0, 1, 2, 4 and 5 are
			// filled above; slot 3 is not set here.
			containerMain = Util.loadContainer(GTantra.getFileByteData("/BuyDollarCoinsbyXp.menuex", ZombiMidlet.getInsatnce()), 480, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
					Constants.isMobileTouch);
			
			((TextControl) Util.findControl(containerMain, 5)).setText((String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_YES));
			((TextControl) Util.findControl(containerMain, 6)).setText((String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_NO));

			containerMain.setEventManager(new EventManager() {
				@Override
				public void event(Event event) {

					// Only events with id 0 or 4 are handled. Control 5 carries the Yes label and
					// control 6 the No label; any other control is ignored.
					if (event.getEventId() == 0 || event.getEventId() == 4) {
						if (event.getSource().getId() == 5) {
							// Equal XP is enough: with 1000 XP and requiredXp 1000, the purchase
							// goes through and leaves 0.
							if (AddConstance.SHOP_ITEM_USER_CURRENT_XP >= requiredXp) {
								System.out.println("test: 5: ");
								// The deduction comes before saveRMS and the shop refresh, so both
								// of them see the reduced XP.
								AddConstance.SHOP_ITEM_USER_CURRENT_XP -= requiredXp;
								ZombiMidlet.getInsatnce().saveRMS();
								AddInventory.getInstance().getShop().prepareUI();
								AddInventory.getInstance().getShop().prepareCustomUI();
								ZombiEngine.getInstace().addMoney(dollarAmountToAdd);
								ZombiEngine.setEngnieState(Constants.INGAME_PLAYING_STATE);
							} else {
								// In this branch the XP is left unchanged and no money is added.
								ZombiEngine.setEngnieState(Constants.INGAME_GAME_NOT_ENOUGH_XP_POPUP);
							}

						} else if (event.getSource().getId() == 6) {
							// No closes the popup by returning the engine to play without touching
							// XP or money.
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
