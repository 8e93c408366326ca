/*
 * Base for shop entries, each holding an id, the InventryLayer it was registered with and a flag
 * asking for the success state after a purchase. Subclasses list the controls they react to,
 * handle presses, build a storage key and set up their controls.
 */
package com.garlevel.inventrylayer;

import com.garlevel.miniframework.Container;

public abstract class InventryItem {

	private int id;

	private InventryLayer layer;
	
	private boolean purchaseSuccessNotification = false;

	
	
	public InventryItem(int id) {  
		this.id = id;
	}

	/**
	 * Throws NullPointerException until registerLayer has been called.
	 */
	public Container getContainer(){
		return layer.getShopContainer();
	}

	public int getId() {
		return id;
	}
	
	public void registerLayer(InventryLayer layer) {
		this.layer = layer;
	}
	
	public InventryLayer getLayer() {
		return layer;
	}

	public abstract int[] getEventControlsList();

	public abstract boolean actionOccured(int sourceId);

	public void setPurchaseSuccessNotification(boolean purchaseSuccessNotification) {
		this.purchaseSuccessNotification = purchaseSuccessNotification;
	}

	public boolean isPurchaseSuccessNotification() {
		return purchaseSuccessNotification;
	}

	public abstract String getUniqueKey();
	public abstract void prepareUI();
	
}
