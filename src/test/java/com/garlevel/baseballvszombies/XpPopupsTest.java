/*
 * Taps the money and yee-haw counters of saved level 7 with a starting balance of 300 XP. The
 * money counter opens popup state 27, where No changes nothing and Yes adds 1000 $ for 250 XP. The
 * yee-haw counter opens state 28. With only 50 XP left, Yes there opens state 29, which leads to
 * the shop (state 24).
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;

import com.garlevel.inventrylayer.custom.AddConstance;
import com.garlevel.utility.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J11: the money and yee-haw counters sell 1000 $ or 5000 yee-haw for 250 XP; short of XP, the shop is offered. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class XpPopupsTest {

	@Test
	public void countersSellMoneyAndYeeHawForXp() throws Exception {
		GameDriver game = new GameDriver();
		// Stored before playSaved, so the balance starts at 300 and the purchase below leaves 50.
		GlobalStorage.getInstance().addValue("SHOP_ITEM_USER_CURRENT_COINS", 300);
		game.playSaved(7);
		ZombiEngine engine = ZombiEngine.getInstace();

		game.tap(455, 25); // the money counter
		assertEquals(27, ZombiEngine.getEngnieState());
		// One frame is run before the popup's buttons are tapped.
		game.frames(1);
		int money = engine.getMoney();
		game.tap(495, 228); // No
		assertEquals(14, ZombiEngine.getEngnieState());
		assertEquals(money, engine.getMoney());

		game.tap(455, 25);
		game.frames(1);
		money = engine.getMoney();
		game.tap(300, 228); // Yes
		assertEquals(14, ZombiEngine.getEngnieState());
		assertEquals(money + 1000, engine.getMoney());
		// The stored value follows the balance: 300 - 250 = 50.
		assertEquals(50, AddConstance.SHOP_ITEM_USER_CURRENT_XP);
		assertEquals(50, GlobalStorage.getInstance().getValue("SHOP_ITEM_USER_CURRENT_COINS"));

		game.tap(715, 25); // the yee-haw counter, with 50 XP
		assertEquals(28, ZombiEngine.getEngnieState());
		game.frames(1);
		game.tap(300, 228);
		// 50 XP is less than the 250 XP price, so Yes leads to state 29 instead of buying.
		assertEquals(29, ZombiEngine.getEngnieState());
		// The yee-haw score stays at 0, so nothing was sold.
		assertEquals(0, engine.getYeeHawScore());
		game.frames(1);
		game.tap(300, 274); // Yes: to the shop
		assertEquals(24, ZombiEngine.getEngnieState());
	}
}
