/*
 * Shop item bought once. Flags set after construction make it a like item, an ad-free item bought
 * through doPurchase(0), or an item paid with in-game money. Ownership is held in
 * isAlreadyPurchased and, for money purchases, also as "true" in GlobalStorage under
 * getUniqueKey(). prepareUI loads ownership from the source matching the item kind and enables the
 * toggle control when the item is owned.
 */
package com.garlevel.inventrylayer;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.utility.GameActivity;
import com.garlevel.utility.GlobalStorage;

public class OneTimePurchaseItem extends InventryItem {

	private int toggleControlId;
	private int prize;
	private boolean isAlreadyPurchased = false;
	private boolean isFaceBookLikeItem = false;
	private boolean isAdFreeItem = false;
	
	
	public OneTimePurchaseItem(int id, int toggleControlId, int prize) {
		super(id);
		this.toggleControlId = toggleControlId;
		this.prize = prize;
	}

	public int getToggleControlId() {
		return toggleControlId;
	}

	public int getPrize() {
		return prize;
	}
	
	public void setFaceBookLikeItem(boolean isFaceBookLikeItem) {
		this.isFaceBookLikeItem = isFaceBookLikeItem;
	}
	
	public void setAdFreeItem(boolean isAdFreeItem) {
		this.isAdFreeItem = isAdFreeItem;
	}

	
	public boolean isAlreadyPurchased() {
		return isAlreadyPurchased;
	}
	
	public void setAlreadyPurchased(boolean isAlreadyPurchased) {
		this.isAlreadyPurchased = isAlreadyPurchased;
	}
	
	
	public int[] getEventControlsList() {
		return new int[] { toggleControlId };
	}
	
	

	public boolean chkConnFb 				(){
		if (GameActivity.getInstance().doFaceBookLike()) {

			return true;
		}
		return false;
	}
	
	public boolean actionOccured(int sourceId) {

		// Either the stored "true" or the in-memory flag blocks the action and returns false, so
		// the layer keeps searching other items.
		if (!"true".equals((String) GlobalStorage.getInstance().getValue(
								getUniqueKey()))
				&& !isAlreadyPurchased ) {
			// chkConnFb calls doFaceBookLike, and this branch runs only when that call returns
			// true. doFaceBookLike is then called again before the toggle is enabled.
			if (isFaceBookLikeItem && chkConnFb()) {
				GameActivity.getInstance().doFaceBookLike();
				ToggleIconControl toggleIconControl = (ToggleIconControl) Util
						.findControl(getContainer(), toggleControlId);
				toggleIconControl.setDisabled(false);
			}  else if (isAdFreeItem) {
				GameActivity.getInstance().doPurchase(0); 
				
			}
			
			else
			
			if(getLayer().getCurrentUserMoney() >= prize){
				if(isFaceBookLikeItem){
					return true;
				}
				// The flag, the stored value and the toggle are all set before
				// itemPurchaseSuccess, so a repeated press returns false.
				isAlreadyPurchased = true;
				getLayer().moneySpent(prize);
				ToggleIconControl toggleIconControl = (ToggleIconControl) Util.findControl(getContainer(), toggleControlId);
				toggleIconControl.setDisabled(false);
				GlobalStorage.getInstance().addValue(getUniqueKey(), "true");
				getLayer().itemPurchaseSuccess(sourceId);
				if(isPurchaseSuccessNotification()){
					getLayer().itemPurchaseSuccessCallBack();
				}
			} else if(!isFaceBookLikeItem){
				getLayer().notEnoughMoneyCallBack();
			}
			return true;
		}
		return false;
	}

	public String getUniqueKey() {
		return "OneTimePurchaseItem:" + getId();
	} 
	 
	public void prepareUI() {

		
		if (isAdFreeItem) {

			isAlreadyPurchased = GameActivity.premiumVesion;
			
		}
		
		else  if (isFaceBookLikeItem) {
		
			isAlreadyPurchased = GameActivity.getInstance().isFBLiked();

			
			
		} 
		
		
		
			else {
			String value = (String) GlobalStorage.getInstance().getValue(
					getUniqueKey());
			isAlreadyPurchased = value != null && value.equals("true");
		}
		if (isAlreadyPurchased) {
			ToggleIconControl toggleIconControl = (ToggleIconControl) Util
					.findControl(getContainer(), toggleControlId);
			if (toggleIconControl != null) {
				toggleIconControl.setDisabled(false);
			}
		}
	}

}
