/*
 * Drives level 6 through HelpPath and identifies the Messenger tip by its title. The text of
 * control 4 in the messenger's container must equal entry 40 or 41 of ZombiCanvas's string vector.
 */
package com.garlevel.zombivsbaseball.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.baseballvszombies.GameDriver;
import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Level 6: a unit that cannot be paid for slides in the "need a ticket counter" tip; one that
 * does not fit the population slides in the "need a locker room" tip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessengerTest {

	private static final int HITTER = 33, GIRL = 87, ICONS_Y = 82;

	@Test
	public void tipsForMoneyAndPopulation() {
		GameDriver game = HelpPath.menu(6);
		HelpPath.play(game);
		// The girl and then the hitter are tapped; after both taps, title 40 must show.
		game.tap(GIRL, ICONS_Y);
		game.frames(2);
		game.tap(HITTER, ICONS_Y);
		game.frames(2);
		assertTip(40);

		// 1000 $ for XP, then a hitter fills the population (5)
		game.tap(470, 25);
		game.frames(2);
		game.tap(271, 210);
		game.frames(2);
		game.tap(HITTER, ICONS_Y);
		game.frames(7);
		// Waits up to 200 frames for the current tip to leave, so the next tip seen is a new one.
		HelpPath.until(game, new HelpPath.Condition() {
			public boolean holds() {
				return !Messenger.getInstance().isMessengerShowing();
			}
		}, 200);
		// With the population full, another hitter must bring title 41.
		game.tap(HITTER, ICONS_Y);
		game.frames(2);
		assertTip(41);
	}

	private static void assertTip(int title) {
		assertTrue(Messenger.getInstance().isMessengerShowing());
		// Control 4 of the messenger container holds the title text.
		assertEquals(ZombiCanvas.getInstance().getVector().elementAt(title),
				((TextControl) Util.findControl(Messenger.getInstance().getContainer(), 4)).getText());
	}
}
