/*
 * Shop item bought up to three times with in-game money. Each purchase enables the next of three
 * toggle controls, and the third also enables the buy button. The purchase count is kept in
 * GlobalStorage as a decimal string under getUniqueKey(), and prepareUI re-enables controls from
 * it. The constructor stores itself in the static instance, which InventryLayer.event uses to
 * route a fixed shop button here, so the most recently constructed item receives those presses.
 */
package com.garlevel.inventrylayer;

import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.utility.GlobalStorage;

public class MMGCheckBoxesItem extends InventryItem {
	int buyButtomToggleControl;
	int mmg1ToggleControl;
	int mmg2ToggleControl;
	int mmg3ToggleControl;
	int prize;

	public static  MMGCheckBoxesItem instance;
	private static final int MAX_MMGS_TO_INSTALL = 3;
	private int mmgsInstalledCount;
	public MMGCheckBoxesItem(int id, int buyButtomToggleControl, int mmg1ToggleControl, int mmg2ToggleControl, int mmg3ToggleControl, int prize) {
		super(id);
		this.buyButtomToggleControl = buyButtomToggleControl;
		this.mmg1ToggleControl = mmg1ToggleControl;
		this.mmg2ToggleControl = mmg2ToggleControl;
		this.mmg3ToggleControl = mmg3ToggleControl;
		this.prize = prize;
		
		instance = this;
	}
	
	public int[] getEventControlsList() {
		return new int[] {buyButtomToggleControl};
	}

	public boolean actionOccured(int sourceId) {
		int currentUpdate = getStoredCurrentUpdate();
		// The limit is the literal 3, the same value as MAX_MMGS_TO_INSTALL used by prepareUI.
		if( currentUpdate < 3){
			if(getLayer().getCurrentUserMoney() >= prize){
				getLayer().moneySpent(prize);
				getLayer().itemPurchaseSuccess(sourceId);
				if(isPurchaseSuccessNotification()){
					getLayer().itemPurchaseSuccessCallBack();
				}
				// The count is incremented and saved before controls are enabled: a stored 1
				// becomes 2, which enables the second toggle.
				currentUpdate++;
				GlobalStorage.getInstance().addValue(getUniqueKey(), "" + currentUpdate);
				
				if(currentUpdate == 1){
					ToggleIconControl toggleIconControl = (ToggleIconControl) Util.findControl(getContainer(), mmg1ToggleControl);
					toggleIconControl.setDisabled(false);
				}else if(currentUpdate == 2){
					ToggleIconControl toggleIconControl = (ToggleIconControl) Util.findControl(getContainer(), mmg2ToggleControl);
					toggleIconControl.setDisabled(false);
				}else if(currentUpdate == 3){
					ToggleIconControl toggleIconControl = (ToggleIconControl) Util.findControl(getContainer(), mmg3ToggleControl);
					toggleIconControl.setDisabled(false);
					
					toggleIconControl = (ToggleIconControl) Util.findControl(getContainer(), buyButtomToggleControl);
					toggleIconControl.setDisabled(false);
				}
			} else {
				// Pending events are cleared before the not-enough-money state is set.
				EventQueue.getInstance().reset();
				getLayer().notEnoughMoneyCallBack();
			}
			// Returns true whether or not the money sufficed, so the layer stops dispatching.
			// Returns false only after three purchases.
			return true;
		}
		return false;

	}

	public String getUniqueKey() {
		return "MMGCheckBoxesItem" + ":" + getId();
	}

	public int getStoredCurrentUpdate() {
		String value = (String) GlobalStorage.getInstance().getValue(
				getUniqueKey());
		if (value == null) {
			return 0;
		}
		return Integer.parseInt(value.trim());
	}

	public void prepareUI() {

		// The checks are cumulative: a stored count of 2 enables the first two toggles, and only
		// exactly 3 also enables the buy button.
		mmgsInstalledCount = getStoredCurrentUpdate();

		if( mmgsInstalledCount == MAX_MMGS_TO_INSTALL){
			ToggleIconControl toggleIconControl = (ToggleIconControl) Util
			.findControl(getContainer(), buyButtomToggleControl);
	toggleIconControl.setDisabled(false);
		}

		if( mmgsInstalledCount > 0){
			ToggleIconControl toggleIconControl = (ToggleIconControl) Util
			.findControl(getContainer(), mmg1ToggleControl);
	toggleIconControl.setDisabled(false);
		}
		if( mmgsInstalledCount > 1){
			ToggleIconControl toggleIconControl = (ToggleIconControl) Util
			.findControl(getContainer(), mmg2ToggleControl);
	
	toggleIconControl.setDisabled(false);
		}
		
		
		if( mmgsInstalledCount > 2){
			ToggleIconControl toggleIconControl = (ToggleIconControl) Util
			.findControl(getContainer(), mmg3ToggleControl);
	toggleIconControl.setDisabled(false);
		}
	}
}
