/*
 * Plays a first launch: it waits up to 40 frames for canvas state 30, taps the same point toMenu
 * taps, and expects the day-1 reward panel, state 3, within 60 frames. It then builds the activity
 * again to show that the stored reward day keeps a second launch on the same day from paying
 * again.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.inventrylayer.custom.AddConstance;
import com.garlevel.utility.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DailyRewardTest {

	@Test
	public void firstDayRewardShowsOnceAndIsStored() {
		GameDriver game = new GameDriver();
		game.framesUntilCanvas(30, 40);
		game.tap(400, 126);
		assertTrue(game.framesUntilCanvas(3, 60)); // the panel over the menu
		assertEquals(270, AddConstance.SHOP_ITEM_USER_CURRENT_XP); // 250 to start, 20 on day 1
		assertEquals(270, GlobalStorage.getInstance().getValue("SHOP_ITEM_USER_CURRENT_COINS"));

		game.tap(400, 300); // beside the OK button: the panel stays
		assertEquals(3, ZombiCanvas.getCanvasState());
		// The OK button; one frame later the menu, state 6, is showing.
		game.tap(400, 421);
		game.frames(1);
		assertEquals(6, ZombiCanvas.getCanvasState());

		// The activity is created anew on the same day: no second reward.
		game.controller.pause().stop().destroy();
		GameDriver again = new GameDriver();
		again.frames(15);
		// -1 is the value toMenu sets to skip the reward, so no panel is due.
		assertEquals(-1, ZombiCanvas.rewardDay);
		assertEquals(6, ZombiCanvas.getCanvasState());
		assertEquals(270, AddConstance.SHOP_ITEM_USER_CURRENT_XP);
	}
}
