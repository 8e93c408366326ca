/*
 * Multi-level upgrade bought one level per press with in-game money. The level count is kept in
 * GlobalStorage under getUniqueKey() as a decimal string and mirrored on a GradualUpdate display
 * control. Once the last level is bought, the toggle control is enabled through
 * setDisabled(false). Both prepareUI and actionOccured find controls through the layer's shop
 * container, so they need registerLayer to have run first.
 */
package com.garlevel.inventrylayer;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.GradualUpdate;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.utility.GlobalStorage;

public class GradualUpdateItem extends InventryItem {

	private int toggleControlId;
	private int gradualControlId;
	private int prize;
	private int maxUpdate;
	private int currentUpdate;
	public GradualUpdateItem(int id, int toggleControlId, int gradualDisplayControlId, int prize, int maxUpdate, int currentUpdate) {
		super(id);
		this.toggleControlId = toggleControlId;
		this.prize = prize;
		this.maxUpdate = maxUpdate;
		this.currentUpdate = currentUpdate;
		gradualControlId = gradualDisplayControlId;
	}
	public int getToggleControlId() {
		return toggleControlId;
	}
	public int getPrize() {
		return prize;
	}
	/**
	 * Reads the level from the display control rather than from storage, so the value is only
	 * current after prepareUI or a purchase has set that control.
	 */
	public int getCurrentUpdate() {
		return ((GradualUpdate)Util.findControl(getContainer(), gradualControlId)).getCurrentUpgrade();
	}
	public int getMaxUpdate() {
		return maxUpdate;
	}
	
	public int[] getEventControlsList() {
		return new int[] {toggleControlId};
	}
	
	public boolean actionOccured(int sourceId) {
		// The stored count, not the currentUpdate field, decides whether another level can be
		// bought. With maxUpdate 3 and stored 2, one more purchase stores 3 and enables the
		// toggle.
		int currentUpdate = getStoredCurrentUpdate();
		if(currentUpdate < maxUpdate){
			if(getLayer().getCurrentUserMoney() >= prize){
				getLayer().moneySpent(prize);
				getLayer().itemPurchaseSuccess(sourceId);
				if(isPurchaseSuccessNotification()){
					getLayer().itemPurchaseSuccessCallBack();
				}
				GradualUpdate gradualUpdate = (GradualUpdate) Util.findControl(getContainer(), gradualControlId);
				gradualUpdate.setCurrentUpgrade(currentUpdate + 1);
				GlobalStorage.getInstance().addValue(getUniqueKey(), "" + (currentUpdate + 1));
				if(currentUpdate + 1 == maxUpdate){
					ToggleIconControl toggleIconControl = (ToggleIconControl) Util.findControl(getContainer(), toggleControlId);
					toggleIconControl.setDisabled(false);
				}
			} else {
				getLayer().notEnoughMoneyCallBack();
			}
			// Returns true on both success and not-enough-money, so the layer stops dispatching.
			// Returns false only when already at maxUpdate.
			return true;
		}
		return false;
	}
	
	public String  getUniqueKey() {
		return "GradualUpdateItem:" + getId();
	}
	
	public int getStoredCurrentUpdate() {
		String value = (String) GlobalStorage.getInstance().getValue(getUniqueKey());
		if(value == null){
			return 0;
		}
		// A missing key reads as level 0. A stored value that is not a number makes parseInt throw
		// NumberFormatException.
		return Integer.parseInt(value.trim());
	}
	

	public void prepareUI() {
		int storedCurrentUpdate = getStoredCurrentUpdate();
		// The constructor value acts as a floor: stored 1 with a constructor value of 2 yields 2,
		// which is written back so later purchases continue from 2.
		storedCurrentUpdate = (currentUpdate > storedCurrentUpdate ? currentUpdate : storedCurrentUpdate);
		GlobalStorage.getInstance().addValue(getUniqueKey(), "" + storedCurrentUpdate);
		if(storedCurrentUpdate == maxUpdate){
			ToggleIconControl toggleIconControl = (ToggleIconControl) Util.findControl(getContainer(), toggleControlId);
			toggleIconControl.setDisabled(false);
		}
		GradualUpdate gradualUpdate = (GradualUpdate) Util.findControl(getContainer(), gradualControlId);
		gradualUpdate.setCurrentUpgrade(storedCurrentUpdate);
	}
}
