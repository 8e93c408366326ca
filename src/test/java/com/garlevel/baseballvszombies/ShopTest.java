/*
 * Opens the menu shop (canvas state 24) and buys through its controls while reading
 * InventryLayer's panel state after each step. Upgrade control 105 costs 250 XP per step and stops
 * at step 5. Control 175 with too little XP opens the not-enough panel. Machine gun control 87
 * costs 1500 XP. Each purchase is checked both in the statics and in GlobalStorage. The tap at
 * (400, 313) closes both kinds of panel, and the X at (776, 24) and back both return to canvas
 * state 6.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.inventrylayer.InventryLayer;
import com.garlevel.inventrylayer.custom.AddConstance;
import com.garlevel.inventrylayer.custom.AddInventory;
import com.garlevel.inventrylayer.custom.PlayerUpgrade;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.GradualUpdate;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.utility.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J15/J16: the menu shop sells upgrade steps at 250 XP up to 5 and machine guns at 1500 XP,
 * storing each; too little XP shows the not-enough panel; the X and back return to the menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ShopTest {

	@Test
	public void upgradesAndMachineGunsSpendXpAndAreStored() {
		GameDriver g = new GameDriver();
		g.toMenu();
		g.tapControl(Util.findControl(ZombiCanvas.getInstance().getContainerMenu(), 12));
		assertEquals(24, ZombiCanvas.getCanvasState());
		Container shop = AddInventory.getInstance().getShopContainer();

		// 1350 XP pays for exactly five steps (1250), leaving 100.
		AddConstance.SHOP_ITEM_USER_CURRENT_XP = 5 * 250 + 100;
		for (int i = 0; i < 6; i++) {
			// The sixth tap must be refused, because the balance stays at 100 and the level at 5.
			g.tapControl(Util.findControl(shop, 105));
		}
		assertEquals(100, AddConstance.SHOP_ITEM_USER_CURRENT_XP);
		assertEquals(5, ((GradualUpdate) Util.findControl(shop, 110)).getCurrentUpgrade());
		// The upgrade level is stored as the string "5" under its item key, and the XP balance is
		// stored as an Integer under "SHOP_ITEM_USER_CURRENT_COINS".
		assertEquals("5", GlobalStorage.getInstance().getValue("GradualUpdateItem:4"));
		assertEquals(5, PlayerUpgrade.PLAYER_LIFE_HITTER_CURRENT_UPGRADE);
		assertEquals(100, GlobalStorage.getInstance().getValue("SHOP_ITEM_USER_CURRENT_COINS"));
		// After the upgrades the shop panel is still shown.
		assertEquals(InventryLayer.STATE_ON_SHOP, InventryLayer.getState());

		// With 100 XP, control 175 opens the not-enough panel and takes nothing.
		g.tapControl(Util.findControl(shop, 175));
		assertEquals(InventryLayer.STATE_ON_NOT_ENOUGH_MONEY, InventryLayer.getState());
		assertEquals(100, AddConstance.SHOP_ITEM_USER_CURRENT_XP);
		g.tap(400, 313);
		assertEquals(InventryLayer.STATE_ON_SHOP, InventryLayer.getState());

		// 1600 - 1500 leaves the 100 checked next.
		AddConstance.SHOP_ITEM_USER_CURRENT_XP = 1600;
		g.tapControl(Util.findControl(shop, 87));
		assertEquals(100, AddConstance.SHOP_ITEM_USER_CURRENT_XP);
		assertEquals(InventryLayer.STATE_PURCHASE_SUCCESS, InventryLayer.getState());
		// The machine gun is stored as "1", sets isMmg1Purchased and enables toggle 247.
		assertEquals("1", GlobalStorage.getInstance().getValue("MMGCheckBoxesItem:3"));
		assertTrue(AddConstance.isMmg1Purchased);
		assertFalse(((ToggleIconControl) Util.findControl(shop, 247)).isDisabled());
		g.tap(400, 313);
		assertEquals(InventryLayer.STATE_ON_SHOP, InventryLayer.getState());

		g.tap(776, 24);
		assertEquals(6, ZombiCanvas.getCanvasState());
		g.tapControl(Util.findControl(ZombiCanvas.getInstance().getContainerMenu(), 12));
		assertEquals(24, ZombiCanvas.getCanvasState());
		// Back from the shop returns to the menu just as the X does.
		g.back();
		assertEquals(6, ZombiCanvas.getCanvasState());
	}
}
