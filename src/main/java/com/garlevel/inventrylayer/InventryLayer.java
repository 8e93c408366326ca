/*
 * Base for a shop screen that paints and routes touch input among a shop container, two overlay
 * containers and the in-app purchase view, depending on a static state. addInventryItem makes this
 * layer the event manager of each item's container. event() then sends presses either to fixed
 * actions or to the item whose event control list holds the source id. Items call back through
 * moneySpent, itemPurchaseSuccess and the two callback methods, which change the state. Subclasses
 * supply money handling, custom painting and setup.
 */
package com.garlevel.inventrylayer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.inventrylayer.custom.AddConstance;
import com.garlevel.inventrylayer.custom.AddInventory;
import com.garlevel.inventrylayer.custom.InappPurchase;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.utility.GameActivity;
import com.garlevel.utility.SoundManager;

import java.util.Vector;

public abstract class InventryLayer implements EventManager {
	
	/************************ STATES ******************************/
	public static final int STATE_ON_SHOP = 			0x00;
	public static final int STATE_ON_NOT_ENOUGH_MONEY = 0x01;
	public static final int STATE_PURCHASE_SUCCESS = 	0x02;
	public static final int STATE_INAPP_PURCHASE = 		0x03;

	
	/************************* COMPONENTS *******************************/
	public Vector <InventryItem> inventryItems = new Vector<InventryItem>();
	private ScrollableContainer shopContainer;
	private ScrollableContainer purchaseSuccessContainer;
	private ScrollableContainer notEnoughMoneyContainer;
	
	
	/**
	 * Static, so every layer instance shares one state; prepareUI resets it to STATE_ON_SHOP.
	 */
	public static int state = STATE_ON_SHOP;
	
	
	/*******************************************************************************************
	 * Constructor
	 *******************************************************************************************/ 
	public InventryLayer(ScrollableContainer shopContainer, ScrollableContainer purchaseSuccessContainer, ScrollableContainer notEnoughMoneyContainer) {
		super();
		this.shopContainer = shopContainer;
		this.purchaseSuccessContainer = purchaseSuccessContainer;
		this.notEnoughMoneyContainer = notEnoughMoneyContainer;
	}
	
	/**
	 * elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to size minus 1.
	 */
	public InventryItem getItem(int index) {
		return inventryItems.elementAt(index); 
	}
	
	
	public ScrollableContainer getShopContainer() {
		return shopContainer;
	}
	
	
	public abstract void prepareCustomUI();
	
	public abstract void customBackgroundPaint(Canvas canvas, Paint paint);
	
	
	public abstract void otherControlAction(Event event);
	
	
	/**
	 * Overlay states paint the shop first and the overlay on top. In those states the pointer
	 * methods send input only to the overlay, so the shop underneath gets no touches.
	 */
	public void paint(Canvas canvas, Paint paint) {
		customBackgroundPaint(canvas, paint);
		switch(getState()){
		case STATE_ON_SHOP:{
			shopContainer.paintUI(canvas, paint);
			break;
		}
		case STATE_ON_NOT_ENOUGH_MONEY:{
			shopContainer.paintUI(canvas, paint);
			notEnoughMoneyContainer.paintUI(canvas, paint);
			break;
		}
		case STATE_PURCHASE_SUCCESS:{
			shopContainer.paintUI(canvas, paint);
			purchaseSuccessContainer.paintUI(canvas, paint);
			break;
		}
		case STATE_INAPP_PURCHASE:{
			shopContainer.paintUI(canvas, paint);
			InappPurchase.getInstance().paint(canvas, paint);
			break;
		}
		}
	}
	
	public void pointerPressed(int x, int y) {
		switch(getState()){
		case STATE_ON_SHOP:{
			shopContainer.pointerPressed(x, y);
			break;
		}
		case STATE_ON_NOT_ENOUGH_MONEY:{
			notEnoughMoneyContainer.pointerPressed(x, y);
			break;
		}
		case STATE_PURCHASE_SUCCESS:{
			purchaseSuccessContainer.pointerPressed(x, y);
			break;
		}case STATE_INAPP_PURCHASE:{
			InappPurchase.getInstance().pointerPressed(x, y);
			break;
		}
		}
	}

	public void pointerDragged(int x, int y) {
		switch(getState()){
		case STATE_ON_SHOP:{
			shopContainer.pointerDragged(x, y);
			break;
		}
		case STATE_ON_NOT_ENOUGH_MONEY:{
			notEnoughMoneyContainer.pointerDragged(x, y);
			break;
		}
		case STATE_PURCHASE_SUCCESS:{
			purchaseSuccessContainer.pointerDragged(x, y);
			break;
		} case STATE_INAPP_PURCHASE:{
			InappPurchase.getInstance().pointerDragged(x, y);
			break;
		}
		}
	}
	

	public void pointerReleased(int x, int y) {
		switch(getState()){
		case STATE_ON_SHOP:{
			shopContainer.pointerReleased(x, y);
			break;
		}
		case STATE_ON_NOT_ENOUGH_MONEY:{
			notEnoughMoneyContainer.pointerReleased(x, y);
			break;
		}
		case STATE_PURCHASE_SUCCESS:{
			purchaseSuccessContainer.pointerReleased(x, y);
			break;
		}
		case STATE_INAPP_PURCHASE:{
			InappPurchase.getInstance().pointerReleased(x, y);
			break;
		}
		}
	}
	
	
	public abstract void doCutomAction(int customActionEventId, int customEventValue);
	
	
	public static int getState() {
		return state;
	}
	
	/**
	 * Entering STATE_PURCHASE_SUCCESS also plays the upgrade sound; other states change silently.
	 */
	public static void setState(int state) {
		InventryLayer.state = state;
		if(STATE_PURCHASE_SUCCESS==state){
			SoundManager.getInstance().soundPlay(SoundManager.SOUND_UPGARDE, false);
		}
	}
	

	public Vector getInventryItems() {
		return inventryItems;
	}
	
	/**
	 * registerLayer must come before getContainer, because getContainer reads the shop container
	 * through the registered layer.
	 */
	public void addInventryItem(InventryItem item){
		inventryItems.add(item);
		item.registerLayer(this);
		item.getContainer().setEventManager(this);
	}

	
	/**
	 * Runs in this order: state reset, subclass setup, each item's prepareUI (which enables
	 * controls for items already bought), then display preparation of the shop and of each overlay
	 * that is not null.
	 */
	public void prepareUI(){
		state = STATE_ON_SHOP;
		prepareCustomUI();
		for (int i = 0; i < inventryItems.size(); i++) {
			inventryItems.elementAt(i).prepareUI();
		}
		
		Util.prepareDisplay(shopContainer);
		
		if(notEnoughMoneyContainer != null){
			Util.prepareDisplay(notEnoughMoneyContainer);
		}
		if(purchaseSuccessContainer != null){
			Util.prepareDisplay(purchaseSuccessContainer);
		}
	}
	
	public void SpecialprepareUI(){
		
		Util.prepareDisplay(shopContainer);
		
		
	}
	

	public void event(Event event) {
		
		// Events without a source are ignored, and of the rest only event id 4 is handled.
		if(event.getSource() == null){
			return;
		}
		if(event.getEventId() == 4){
			
			// Fixed shop buttons are matched by id before any item dispatch. Only the get-coins
			// branch changes state, source id 63 is handled like the like button, and one fixed id
			// is routed to MMGCheckBoxesItem.instance.
			if(AddConstance.SHOP_ITEM_GET_COINS_MENUX_ID==event.getSource().getId()){
				AddInventory.getInstance().getShop();
				setState(STATE_INAPP_PURCHASE);

				return;
			}

			 else if(AddConstance.SHOP_ITEM_REMOVE_ADDS_MENUX_ID==event.getSource().getId()){
				GameActivity.getInstance().doPurchase(0);
			} else if(AddConstance.SHOP_ITEM_TAPJOY_MENUX_ID==event.getSource().getId()){
				GameActivity.getInstance().showOfferWall();
			} else if(AddConstance.SHOP_ITEM_FACEBOOK_MENUX_ID==event.getSource().getId() || 63==event.getSource().getId()){
				GameActivity.getInstance().doFaceBookLike();
			} else if(AddConstance.SHOP_ITEM_MMG_MENUX_ID==event.getSource().getId()){
				MMGCheckBoxesItem.instance.actionOccured(event.getSource().getId());
			} 
			else if(isKnowId(event.getSource().getId())){
				Container rootControl = Util.getRootControl(event.getSource());
				for (int i = 0; i < inventryItems.size(); i++) {
					InventryItem item = inventryItems.elementAt(i);
					boolean actionOccured = false;
					if(item.getContainer().equals(rootControl)){
						int[] evenControlsList = item.getEventControlsList();
						for (int j = 0; j < evenControlsList.length; j++) {
							if(evenControlsList[j] == event.getSource().getId()){
								actionOccured = item.actionOccured(evenControlsList[j]);
								if(actionOccured){
									break;
								}
							}
						}
					}
					if(actionOccured){
						break;
					}
				}
			}
		} 
	}
	
	/**
	 * Linear search over AddConstance.SHOP_ITEAMS_BTN_ID; returns true on the first match.
	 */
	private boolean isKnowId(int id) {
		boolean isFound = false;
		for (int i = 0; i < AddConstance.SHOP_ITEAMS_BTN_ID.length; i++) {
			if(id == AddConstance.SHOP_ITEAMS_BTN_ID[i]){
				isFound = true;
				break;
			}
		}
		return isFound;
	}
	
	/**
	 * Items call this only when their purchase-success notification flag is set.
	 */
	public void itemPurchaseSuccessCallBack(){
		setState(STATE_PURCHASE_SUCCESS);
	}
	
	public void notEnoughMoneyCallBack(){
		setState(STATE_ON_NOT_ENOUGH_MONEY);
	}

	
	/**
	 * Calls doFaceBookLike each time and returns its result.
	 */
	public boolean chkConnFb() {
		if(GameActivity.getInstance().doFaceBookLike()){
			return true;
		}
		return false;
	}
	
	/*   Methods decleared below should be implemented as per game menu requirement   */
 
	public abstract int getCurrentUserMoney();
	
	public abstract void moneySpent(int amount);
	
	public abstract void itemPurchaseSuccess(int controllId);
	
	

}
