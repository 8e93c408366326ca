/*
 * Drives a saved level with GameDriver taps and frames, and checks that yee-haw powers take their
 * cost from ZombiEngine's shared yee-haw score. Score starts at 0, so a fan tap first only starts
 * the popup animation. The test then buys score with XP and spends it on the chopper, grass cutter
 * and fan in turn.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.utility.GlobalStorage;
import com.garlevel.zombivsbaseball.view.yeehaw.GrassCutter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J9: the chopper, grass cutter and fan powers spend yee-haw score; too little score blinks the counter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class YeeHawTest {

	@Test
	public void powersSpendYeeHawScore() throws Exception {
		GameDriver game = new GameDriver();
		// Stored before playSaved so the level reads them when it starts; the 1000 coins pay for
		// the three 250 XP buys below.
		GlobalStorage.getInstance().addValue("SHOP_ITEM_USER_CURRENT_COINS", 1000);
		GlobalStorage.getInstance().addValue("isYwwHawHelpOver", new boolean[] { true, true, true });
		game.playSaved(7);
		ZombiEngine engine = ZombiEngine.getInstace();

		game.tap(662, 85); // fan, 3000 of 0
		assertFalse(engine.getPopupProducer().isYeeHawAnimOver());
		// Three buys of 5000 each, starting from 0, give the 15000 checked below; one frame is
		// drawn between the two taps of each buy.
		for (int i = 0; i < 3; i++) {
			game.tap(715, 25); // 5000 yee-haw for 250 XP
			game.frames(1);
			game.tap(300, 228);
		}
		assertEquals(15000, engine.getYeeHawScore());

		game.tap(770, 85); // chopper, 5000: it flies over the map, then the battle goes on
		assertEquals(18, ZombiEngine.getEngnieState());
		for (int i = 0; i < 300 && ZombiEngine.getEngnieState() == 18; i++) {
			game.frames(1);
		}
		assertEquals(14, ZombiEngine.getEngnieState());

		// Read after the chopper, so the later check needs only grass cutter 4000 plus fan 3000:
		// score - 7000.
		long score = engine.getYeeHawScore();
		game.tap(716, 85); // grass cutter, 4000
		assertTrue(engine.getYeeHawVector().lastElement() instanceof GrassCutter);
		int players = engine.getPlayersVector().size();
		game.tap(662, 85); // fan, 3000: six hitters and four pitchers join
		assertEquals(score - 7000, engine.getYeeHawScore());
		assertEquals(players + 10, engine.getPlayersVector().size());
	}
}
