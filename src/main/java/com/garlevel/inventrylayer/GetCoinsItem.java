/*
 * Shop item tied to a single control whose press either opens the in-app purchase view or shows
 * the offer wall. InventryLayer.event passes it the pressed control's id, and the flags set after
 * construction together with the item index pick the branch.
 */
package com.garlevel.inventrylayer;

import com.garlevel.inventrylayer.custom.AddInventory;
import com.garlevel.utility.GameActivity;

public class GetCoinsItem extends InventryItem {
	private int controlId;
	private int itemIndex;
	private boolean  isBuyCointItem	=false;
	private boolean  isTapJoyItem	=false;
	public GetCoinsItem(int id,int controlId,int itemIndex) {
		super(id);
		this.controlId = controlId;
		this.itemIndex = itemIndex;	
	}
	public int[] getEventControlsList() {
		return new int[] {controlId};
	}
	
	public boolean isBuyCointItem() {
		return isBuyCointItem;
	}
	
	public boolean isTapJoyItem() {
		return isTapJoyItem;
	}
	
	public void setBuyCointItem(boolean isBuyCointItem) {
		this.isBuyCointItem = isBuyCointItem;
	}
	
	public void setTapJoyItem(boolean isTapJoyItem) {
		this.isTapJoyItem = isTapJoyItem;
	}
	
	
	
	public boolean actionOccured(int sourceId) {
		System.out.println("action occured :: id :: "+sourceId+" iteam ondex ::"+itemIndex);
		// Any item index other than -1 opens the purchase view even when no flag is set. The offer
		// wall is reached only with index -1 and isTapJoyItem set. Returning false lets the layer
		// try later items.
		if(isBuyCointItem || itemIndex != -1){
			
			AddInventory.getInstance().getShop();
			InventryLayer.setState(InventryLayer.STATE_INAPP_PURCHASE);
			
		} else if(isTapJoyItem){ 
			
			GameActivity.getInstance().showOfferWall();
			
		} else {
			return false;
		}
		return true;
	}
	

	
	
	public String getUniqueKey() {
		return "BuyCoinsItem" + getId();
	}

	

	public void prepareUI() {

		// nothing to do
	}
}
