/*
 * Opens the shop from menu control 12, notes the XP, scrolls the shop and taps the free-XP
 * control; two frames let the reward arrive. The XP field and the value stored under the
 * SHOP_ITEM_USER_CURRENT_COINS key must both rise by exactly 10, and the latest alert dialog must
 * carry the congratulations text.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.garlevel.inventrylayer.custom.AddConstance;
import com.garlevel.inventrylayer.custom.AddInventory;
import com.garlevel.utility.GlobalStorage;
import com.garlevel.miniframework.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * J19: the shop's free-XP button (80) plays the stand-in video ad; 10 XP are credited and stored,
 * and the congratulations dialog shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class FreeXpTest {

	@Test
	public void videoCreditsTenXp() {
		GameDriver g = new GameDriver();
		g.toMenu();
		g.tapControl(Util.findControl(ZombiCanvas.getInstance().getContainerMenu(), 12));
		int xp = AddConstance.SHOP_ITEM_USER_CURRENT_XP;
		// Scrolls the shop before control 80's position is read for the tap.
		g.drag(400, 400, 400, 100);
		g.tapControl(Util.findControl(AddInventory.getInstance().getShopContainer(), 80));
		g.frames(2);

		assertEquals(xp + 10, AddConstance.SHOP_ITEM_USER_CURRENT_XP);
		assertEquals(xp + 10, GlobalStorage.getInstance().getValue("SHOP_ITEM_USER_CURRENT_COINS"));
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Congratulations!", dialog.getTitle());
		assertEquals("You got 10 XP.", dialog.getMessage());
	}
}
