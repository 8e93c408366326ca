/*
 * Opens the shop and taps the XP packages (control 74) and ad-free (control 60) buttons. The
 * billing stub answers each request as failed, which is read back from the "Billing" log tag. The
 * XP balance, GameActivity.premiumVesion and the stored "premium" value must all stay as they
 * were. The packages panel must close both through its cancel tap and through back, without
 * leaving the shop.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.garlevel.inventrylayer.InventryLayer;
import com.garlevel.inventrylayer.custom.AddConstance;
import com.garlevel.inventrylayer.custom.AddInventory;
import com.garlevel.miniframework.Container;
import com.garlevel.utility.GameActivity;
import com.garlevel.utility.GlobalStorage;

import com.garlevel.miniframework.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * J17/J18: the XP packages (shop control 74) and ad-free (60) buttons ask the store, which answers
 * unpaid here, so nothing is granted; cancel and back close the packages panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class XpPackagesTest {

	@Test
	public void unpaidPurchasesGrantNothing() {
		GameDriver g = new GameDriver();
		g.toMenu();
		g.tapControl(Util.findControl(ZombiCanvas.getInstance().getContainerMenu(), 12));
		Container shop = AddInventory.getInstance().getShopContainer();
		int xp = AddConstance.SHOP_ITEM_USER_CURRENT_XP;
		// Drags the shop list upward 300 px before the lower controls are sought.
		g.drag(400, 400, 400, 100);

		g.tapControl(Util.findControl(shop, 74));
		assertEquals(InventryLayer.STATE_INAPP_PURCHASE, InventryLayer.getState());
		// This tap in the packages panel, followed by two frames, makes the first request logged
		// below.
		g.tap(520, 139);
		g.frames(2);
		// (400, 364) closes the panel back to the shop.
		g.tap(400, 364);
		assertEquals(InventryLayer.STATE_ON_SHOP, InventryLayer.getState());
		g.tapControl(Util.findControl(shop, 74));
		// Back closes only the panel; the canvas stays in shop state 24.
		g.back();
		assertEquals(InventryLayer.STATE_ON_SHOP, InventryLayer.getState());
		assertEquals(24, ZombiCanvas.getCanvasState());

		g.tapControl(Util.findControl(shop, 60));
		g.frames(2);
		List<String> billing = new ArrayList<String>();
		// Keeps only the request and result messages, in the order they were logged. Both requests
		// must appear, each followed by its failure, and nothing more.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Billing")) {
			if (item.msg.startsWith("purchase") || item.msg.startsWith("itemPurchase")) {
				billing.add(item.msg);
			}
		}
		assertEquals("[purchase com.garlevel.baseballvszombies.pack1, itemPurchaseFailed,"
				+ " purchase com.garlevel.baseballvszombies.adfree, itemPurchaseFailed]", billing.toString());
		assertEquals(xp, AddConstance.SHOP_ITEM_USER_CURRENT_XP);
		// The ad-free request that failed left premium off and stored no "premium" value.
		assertFalse(GameActivity.premiumVesion);
		assertNull(GlobalStorage.getInstance().getValue("premium"));
	}
}
