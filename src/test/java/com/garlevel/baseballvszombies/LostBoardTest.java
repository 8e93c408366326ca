/*
 * Plays saved level 7 with two hitters until the zombies break the player base (engine state 26).
 * It then checks that the lost board credited XP in proportion to the zombies killed, that a
 * further base hit credits nothing more, that the board's shop returns to it, and that retry
 * starts the same level. The killed count is read from a private engine field through
 * GameDriver.field.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.inventrylayer.custom.AddConstance;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.utility.GlobalStorage;
import com.garlevel.zombivsbaseball.Utility.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J14: two hitters kill some zombies, then the zombies break the base; the lost board credits XP for
 * the share killed, opens the shop and returns, and retry starts the same level without its shop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LostBoardTest {

	@Test
	public void lostBoard() throws Exception {
		GameDriver game = new GameDriver();
		game.playSaved(7);
		// The balance before play; every credit below is measured from it.
		int xp = AddConstance.SHOP_ITEM_USER_CURRENT_XP;
		// (33, 85) deploys a hitter, as UnitsTest shows. The second one follows 15 frames later.
		game.tap(33, 85);
		game.frames(15);
		game.tap(33, 85);
		// Runs at most 5000 frames, stopping as soon as the lost state 26 is reached.
		for (int i = 0; i < 5000 && ZombiEngine.getEngnieState() != 26; i++) {
			game.frames(1);
		}
		assertEquals(26, ZombiEngine.getEngnieState());
		int killed = (Integer) GameDriver.field(ZombiEngine.getInstace(), "totalKilledZombies");
		assertTrue(killed > 0);
		// Integer division truncates. For example, if 3 of 30 zombies were killed, 3 × 50 / 30 = 5
		// XP.
		long earned = killed * 50 / ZombiEngine.MAX_ZOMBIES; // the level's bonus by the share killed
		assertEquals(xp + earned, AddConstance.SHOP_ITEM_USER_CURRENT_XP);
		// The stored coins value is an Integer and must match the XP balance.
		assertEquals(xp + (int) earned, GlobalStorage.getInstance().getValue("SHOP_ITEM_USER_CURRENT_COINS"));
		ZombiEngine.getInstace().reducePlayerBaseHelth(1 << 14); // one more hit in the losing frame
		// The balance is unchanged, so the loss is credited once.
		assertEquals(xp + earned, AddConstance.SHOP_ITEM_USER_CURRENT_XP);

		Container board = ZombiCanvas.getInstance().getContainerLostScoreBoard();
		game.tapControl(Util.findControl(board, 14)); // shop, closed back to the board
		// State 24 is the shop, and the tap at (780, 20) closes it back to the lost state 26.
		assertEquals(24, ZombiEngine.getEngnieState());
		game.frames(1);
		game.tap(780, 20);
		assertEquals(26, ZombiEngine.getEngnieState());
		game.frames(1);
		game.tapControl(Util.findControl(board, 16)); // retry
		game.frames(4);
		// Retry restarts the battle (state 14) on id 6, the zero-based id of level 7.
		assertEquals(14, ZombiEngine.getEngnieState());
		assertEquals(6, Constants.USER_CURRENT_LEVEL_ID);
	}
}
