/*
 * Builds and runs the in-app purchase popup inside the inventory layer. loadRes registers fonts
 * and images in numbered ResourceManager slots, parses the popup layout into a
 * ScrollableContainer, fills its text controls from the localized string vector and installs the
 * event handler. paint and the three pointer methods then draw over a dimmed screen or forward
 * touches to that container. loadRes must therefore run before any of them, since container starts
 * out null. Tapping a package starts a purchase through GameActivity and keeps the popup state,
 * while the cancel control returns to the shop state.
 */
package com.garlevel.inventrylayer.custom;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiMidlet;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.inventrylayer.InventryLayer;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.utility.GameActivity;
import com.garlevel.zombivsbaseball.Utility.Constants;

public class InappPurchase {

	/**
	 * Created lazily by getInstance, the only way to get one, since the constructor is private.
	 */
	private static InappPurchase inappPurchase;

	/**
	 * The parsed popup layout; null until loadRes reaches the load step, and replaced by a fresh
	 * one on every later call.
	 */
	private ScrollableContainer container ;

	private InappPurchase() {

	}

	public static InappPurchase getInstance() {
		if (inappPurchase == null) {
			inappPurchase = new InappPurchase();
		}
		return inappPurchase;
	}

	public void update() {

	}

	public void paint(Canvas g, Paint paint) {

		// A new Paint keeps its default black color, so alpha 175 of 255 lays a black veil about
		// 69% opaque over the screen before the popup is drawn on top. One Paint is allocated per
		// frame.
		Paint dimPaint = new Paint();
		dimPaint.setAlpha(175);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, g, dimPaint);
		container.paintUI(g, paint);

	}

	public void pointerPressed(int x,int y) {
		container.pointerPressed(x, y);
	}

	public void pointerReleased(int x,int y) {
		container.pointerReleased(x, y);
	}

	public void pointerDragged(int x,int y) {		
		container.pointerDragged(x, y);
	}

	public void loadRes() {
		try {


			Constants.BTN_INAPP_PURHCASE.loadImage();

			// Language index 3 gets the title font in font slot 0; every other language gets the
			// small font there.
			if (ZombiCanvas.getInstance().getLocalizedText()
					.getLanguageSelected() == 3) {

				ResourceManager.getInstance().setFontResource(0,
						Constants.FONT_TITLE);
			} else {

				ResourceManager.getInstance().setFontResource(0,
						Constants.FONT_SMALL);
			}
			ResourceManager.getInstance().setFontResource(3,
					Constants.FONT_SMALL);
			// Image slots 0 to 12 are filled before the layout below is parsed, so they are in
			// place when the container is built.
			ResourceManager.getInstance().setImageResource(0,
					Constants.BTN_INAPP_PURHCASE.getImage());
			ResourceManager.getInstance().setImageResource(1,
					Constants.IMG_HELP_BG.getImage());
			ResourceManager.getInstance().setImageResource(2,
					Constants.IMG_HELP_XP1.getImage());
			ResourceManager.getInstance().setImageResource(3,
					Constants.IMG_HELP_XP2.getImage());
			ResourceManager.getInstance().setImageResource(4,
					Constants.IMG_HELP_CORNER_1.getImage());
			ResourceManager.getInstance().setImageResource(5,
					Constants.IMG_HELP_CORNER_2.getImage());
			ResourceManager.getInstance().setImageResource(6,
					Constants.IMG_HELP_CORNER_3.getImage());
			ResourceManager.getInstance().setImageResource(7,
					Constants.IMG_HELP_CORNER_4.getImage());
			ResourceManager.getInstance().setImageResource(8,
					Constants.IMG_HELP_BTN.getImage());
			ResourceManager.getInstance().setImageResource(9,
					Constants.POPUP_1.getImage());
			ResourceManager.getInstance().setImageResource(10,
					Constants.POPUP_2.getImage());
			ResourceManager.getInstance().setImageResource(11,
					Constants.POPUP_8.getImage());
			ResourceManager.getInstance().setImageResource(12,
					Constants.POPUP_9.getImage());

			// The layout is authored for a 360 by 640 design space and is loaded with the real
			// screen size and the touch flag.
			container = Util
					.loadContainer(GTantra.getFileByteData(
							"/inapp_puchase.menuex", ZombiMidlet.getInsatnce()),
							360, 640, Constants.SCREEN_WIDTH,
							Constants.SCREEN_HEIGHT, Constants.isMobileTouch);

			// Each control is looked up by layout id and given a localized string by index.
			// Package controls 17, 45, 51 and 57 share string 68, and controls 68, 71 and 74 share
			// string 164. If a lookup does not yield a TextControl, the exception ends up in the
			// catch below and the event handler is never installed.
			TextControl textControl = (TextControl) Util.findControl(container, 6);
			textControl.setText((String) ZombiCanvas.getInstance().getVector()
					.elementAt(160));
			
			((TextControl) Util.findControl(container, 64))
			.setText((String) ZombiCanvas.getInstance().getVector().elementAt(162));

			((TextControl) Util.findControl(container, 65))
			.setText((String) ZombiCanvas.getInstance().getVector().elementAt(163));
			
			((TextControl) Util.findControl(container, 17))
			.setText((String) ZombiCanvas.getInstance().getVector().elementAt(68));
			
			((TextControl) Util.findControl(container, 45))
			.setText((String) ZombiCanvas.getInstance().getVector().elementAt(68));
			
			((TextControl) Util.findControl(container, 51))
			.setText((String) ZombiCanvas.getInstance().getVector().elementAt(68));
			
			((TextControl) Util.findControl(container, 57))
			.setText((String) ZombiCanvas.getInstance().getVector().elementAt(68));
			
			((TextControl) Util.findControl(container, 58))
			.setText((String) ZombiCanvas.getInstance().getVector().elementAt(161));
			
			((TextControl) Util.findControl(container, 68))
			.setText((String) ZombiCanvas.getInstance().getVector().elementAt(164));
			((TextControl) Util.findControl(container, 71))
			.setText((String) ZombiCanvas.getInstance().getVector().elementAt(164));
			((TextControl) Util.findControl(container, 74))
			.setText((String) ZombiCanvas.getInstance().getVector().elementAt(164));

			container.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {


					System.out.println("Events for Inapp Purchase");
					// Only event ids 0 and 4 are acted on; other events, and any source id not
					// tested below, are ignored.
					if( event.getEventId()==0 || event.getEventId()==4 )
					{
						// Control 58 cancels: it refreshes the shop and sends the layer state back
						// to the shop.
						if (event.getSource().getId() == 58) {

							System.out.println(" cancel");
							AddInventory.getInstance().getShop();
							InventryLayer.setState(InventryLayer.STATE_ON_SHOP);
						} else if (event.getSource().getId() == 17) {
							// Package controls 17, 45, 51 and 57 start purchases 2, 3, 4 and 5
							// respectively. Each then refreshes the shop and sets the state to the
							// in-app purchase screen, so the popup stays open.
							GameActivity.getInstance().doPurchase(2); 
							System.out.println(" pkg -1 selected 300 XP");
							AddInventory.getInstance().getShop();
							InventryLayer.setState(InventryLayer.STATE_INAPP_PURCHASE);
						} else if (event.getSource().getId() == 45) {
							GameActivity.getInstance().doPurchase(3); 
							System.out.println(" pkg -2 selected 1400 Xp");
							AddInventory.getInstance().getShop();
							InventryLayer.setState(InventryLayer.STATE_INAPP_PURCHASE);
						} else if (event.getSource().getId() == 51) {
							System.out.println(" pkg -3 selected 4000 Xp");
							GameActivity.getInstance().doPurchase(4);
							AddInventory.getInstance().getShop();
							InventryLayer.setState(InventryLayer.STATE_INAPP_PURCHASE);
						} else if (event.getSource().getId() == 57) {
							System.out.println(" pkg -4 selected 7500 Xp");
							GameActivity.getInstance().doPurchase(5);
							AddInventory.getInstance().getShop();
							InventryLayer.setState(InventryLayer.STATE_INAPP_PURCHASE);
						}

					}

				}
			});

		} catch (Exception e) {
			// A loading failure is only printed, and callers get no signal; container may then be
			// null or lack its event handler.
			e.printStackTrace();
		}
	}

	public void unloadRes() {


	}

}
