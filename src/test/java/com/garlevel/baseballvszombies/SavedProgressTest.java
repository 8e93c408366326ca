/*
 * Checks that saveRMS keeps the XP balance, the unlock count and the medals across a new activity.
 * After saving, the test destroys the activity, overwrites the static values in memory, and drops
 * the GlobalStorage singleton by reflection. The values can therefore only come back by being read
 * again when the new canvas enters state 31.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.inventrylayer.custom.AddConstance;
import com.garlevel.utility.GlobalStorage;
import com.garlevel.zombivsbaseball.Menu.ChallengesMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SavedProgressTest {

	@Test
	public void progressComesBackWhenTheActivityIsCreatedAnew() throws Exception {
		GameDriver game = new GameDriver();
		game.toMenu();
		AddConstance.SHOP_ITEM_USER_CURRENT_XP = 1234;
		ChallengesMenu.MAX_UNLOCKED_LEVELS = 7;
		ChallengesMenu.LEVEL_MEDELS[0] = 0;
		ChallengesMenu.LEVEL_MEDELS[5] = 2;
		// Writes the values set just above. The medal array is copied next because the array
		// object is replaced below.
		game.activity.saveRMS();
		int[] medals = ChallengesMenu.LEVEL_MEDELS.clone();

		// A new process: the values in memory are gone, only the saved file is left.
		game.controller.pause().stop().destroy();
		// Different values, so the asserts below can only pass if the saved values are loaded
		// again.
		AddConstance.SHOP_ITEM_USER_CURRENT_XP = 250;
		ChallengesMenu.MAX_UNLOCKED_LEVELS = 1;
		ChallengesMenu.LEVEL_MEDELS = new int[medals.length];
		Field storage = GlobalStorage.class.getDeclaredField("instance");
		storage.setAccessible(true);
		// Clears the private static "instance" so that the next GlobalStorage has to read the
		// saved data again.
		storage.set(null, null);

		GameDriver again = new GameDriver();
		ZombiCanvas.setCanvasState(31); // the state the language pick leads to, which loads the progress
		// One frame is enough for state 31 to load the progress.
		again.frames(1);
		assertEquals(1234, AddConstance.SHOP_ITEM_USER_CURRENT_XP);
		assertEquals(7, ChallengesMenu.MAX_UNLOCKED_LEVELS);
		assertArrayEquals(medals, ChallengesMenu.LEVEL_MEDELS);
	}
}
