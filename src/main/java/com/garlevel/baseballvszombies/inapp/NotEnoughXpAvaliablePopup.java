/*
 * Shows a fixed yes/no popup telling the player they do not have enough XP. loadRes registers the
 * font and images, builds the container from its layout data, fills in the message and button
 * texts once and wires the buttons. paint and the pointer methods only forward to that container.
 * Yes moves the engine to the add-inventory state and No returns it to play; neither choice
 * changes XP or money here.
 */
package com.garlevel.baseballvszombies.inapp;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.Text;
import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.baseballvszombies.ZombiMidlet;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.zombivsbaseball.Utility.Constants;

public class NotEnoughXpAvaliablePopup {

	/** The not enough XP popup instance. */
	private static NotEnoughXpAvaliablePopup instance;

	private NotEnoughXpAvaliablePopup() {

	}

	/**
	 * Gets the single instance of NotEnoughXpAvaliablePopup.
	 * 
	 * @return single instance of NotEnoughXpAvaliablePopup
	 */
	public static NotEnoughXpAvaliablePopup getInstance() {
		if (instance == null) {
			instance = new NotEnoughXpAvaliablePopup();
		}
		return instance;
	}

	/**
	 * This is null until loadRes runs. paint and every pointer method dereference it without a
	 * check, so loadRes must be called before the popup is shown or touched.
	 */
	private ScrollableContainer containerMain;

	public void paint(Canvas canvas, Paint paint) {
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
			ResourceManager.getInstance().setFontResource(0, Constants.FONT_TEXT);

			ResourceManager.getInstance().setImageResource(0, Constants.IMG_HELP_POPUP_BG.getImage());
			ResourceManager.getInstance().setImageResource(1, Constants.IMG_HELP_BTN.getImage());
			ResourceManager.getInstance().setImageResource(2, Constants.IMG_HELP_BTN_BUY_SELECTION.getImage());

			// The layout is loaded after font slot 0 and image slots 0 to 2 are filled, and unlike
			// the purchase popups it registers no XP images.
			containerMain = Util.loadContainer(GTantra.getFileByteData("/NotenoughXp.menuex", ZombiMidlet.getInsatnce()), 480, 320, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
					Constants.isMobileTouch);

			((MultilineTextControl) Util.findControl(containerMain, 2)).setText((String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_NOT_ENOUGH_XP_DO_U));
			
			((TextControl) Util.findControl(containerMain, 5)).setText((String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_YES));
			((TextControl) Util.findControl(containerMain, 6)).setText((String) ZombiCanvas.getInstance().getVector().elementAt(Text.TEXT_ID_NO));

			// None of the texts depend on game state, so the layout is prepared once here rather
			// than being rebuilt on paint.
			Util.prepareDisplay(containerMain);

			containerMain.setEventManager(new EventManager() {
				@Override
				public void event(Event event) {

					// This uses the same filter as the purchase popups: only event ids 0 and 4
					// from the Yes control (5) or the No control (6) do anything, and all other
					// events are ignored.
					if (event.getEventId() == 0 || event.getEventId() == 4) {
						if (event.getSource().getId() == 5) {
							// Yes only switches the engine state, to add-inventory; the popup
							// itself changes no XP, money or saved data.
							ZombiEngine.setEngnieState(Constants.INGAME_ADD_INVENTORY);
						} else if (event.getSource().getId() == 6) {

							// No sends the engine back to the playing state.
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
