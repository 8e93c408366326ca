/*
 * Opens level 6 through HelpPath, taps a building icon and then steps frames while watching
 * BlinkingMessenger's two flags.
 */
package com.garlevel.zombivsbaseball.help;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.baseballvszombies.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Level 6: a locker room bought from the building panel is announced, once built, by a blinking
 * banner that crosses the screen and holds in the middle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlinkerTest {

	@Test
	public void lockerRoomReadyBlinks() {
		GameDriver game = HelpPath.menu(6);
		HelpPath.play(game);
		// The flag is true before the tap, so the first wait below must see it turn false.
		assertTrue(BlinkingMessenger.getInstance().isBlinkerRechToRight());
		// 400, 82 is the locker room icon, the same position BuildingHelpTest uses.
		game.tap(400, 82);
		// Waits up to 300 frames for the flag to drop, up to 10 more for the centre, where the
		// flag stays false, and then up to 40 for the flag to return.
		assertTrue(HelpPath.until(game, new HelpPath.Condition() {
			public boolean holds() {
				return !BlinkingMessenger.getInstance().isBlinkerRechToRight();
			}
		}, 300));
		assertTrue(HelpPath.until(game, new HelpPath.Condition() {
			public boolean holds() {
				return BlinkingMessenger.getInstance().isBlinkerAtCenter();
			}
		}, 10));
		assertFalse(BlinkingMessenger.getInstance().isBlinkerRechToRight());
		assertTrue(HelpPath.until(game, new HelpPath.Condition() {
			public boolean holds() {
				return BlinkingMessenger.getInstance().isBlinkerRechToRight();
			}
		}, 40));
	}
}
