/*
 * Plays level 1 through its earlier helps with taps at fixed points until help type 6, the boxer's
 * card, is shown. It then checks that a tap during the slide-in is refused. Ten frames later, it
 * checks that each stat bar shows its colour at its left edge, and that a tap then returns the
 * engine to state 14.
 */
package com.garlevel.zombivsbaseball.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.baseballvszombies.GameDriver;
import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.Control;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The first boxer of level 1 brings its card with the stat bars filled; a tap while the card
 * still slides in is refused, a tap after it returns to play.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZombieCardTest {

	@Test
	public void firstBoxerShowsItsCard() {
		GameDriver game = HelpPath.menu(1);
		HelpPath.play(game);
		game.tap(400, 240);
		// The result of this wait is not asserted; only reaching help type 6 further down is
		// checked.
		HelpPath.until(game, new HelpPath.Condition() {
			public boolean holds() {
				return HelpPath.helpType() == 2;
			}
		}, 400);
		game.frames(10);
		game.tap(346, 82);
		game.frames(2);
		game.tap(710, 449);
		HelpPath.until(game, new HelpPath.Condition() {
			public boolean holds() {
				return HelpPath.helpType() == 3;
			}
		}, 200);
		game.frames(2);
		game.tap(33, 82);

		assertTrue(HelpPath.until(game, new HelpPath.Condition() {
			public boolean holds() {
				return HelpPath.helpType() == 6;
			}
		}, 400));
		assertEquals(16, ZombiEngine.getEngnieState());
		game.tap(400, 240);
		assertEquals("refused while the card slides in", 16, ZombiEngine.getEngnieState());
		game.frames(10);
		// damage, health, speed and yee-haw bars, each filled from its left end in its colour
		int[] ids = { 7, 10, 13, 16 };
		int[] colours = { 0xFFE04030, 0xFF30C030, 0xFF3080E0, 0xFFE0C030 };
		for (int i = 0; i < ids.length; i++) {
			Control bar = Util.findControl(ZombiCanvas.getInstance().getContainerZombiHelp(), ids[i]);
			// Samples the bar's leftmost pixel at mid-height, so a bar that is filled only a
			// little still shows its colour there.
			int pixel = game.screen.getPixel(Util.getActualX(bar), Util.getActualY(bar) + bar.getHeight() / 2);
			// Compares hex strings rather than ints, so a failure prints both colours in a
			// readable form such as ffe04030.
			assertEquals("bar " + ids[i], Integer.toHexString(colours[i]), Integer.toHexString(pixel));
		}
		game.tap(400, 240);
		assertEquals(14, ZombiEngine.getEngnieState());
	}
}
