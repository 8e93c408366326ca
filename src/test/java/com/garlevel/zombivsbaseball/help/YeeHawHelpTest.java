/*
 * Buys yee-haw score on level 6, then checks the fan help, which is help type 5 in engine state
 * 16. The help refuses a tap elsewhere and a tap on the cutter icon, and a tap on the fan leaves
 * the help, spends score and marks the help as seen in GlobalStorage.
 */
package com.garlevel.zombivsbaseball.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.baseballvszombies.GameDriver;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.utility.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Level 6: once the yee-haw score (bought with XP) pays for the fan, its help points at it; only
 * a tap on the fan is taken: it uses the power, and the help is stored as seen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YeeHawHelpTest {

	/**
	 * Screen x of the fan and cutter icons and the y of their row, in the 800 by 480 layout.
	 */
	private static final int FAN = 662, CUTTER = 716, ICONS_Y = 82;

	@Test
	public void firstFanUseIsHelpedOnce() {
		GameDriver game = HelpPath.menu(6);
		HelpPath.play(game);
		game.tap(715, 25);
		game.frames(2);
		game.tap(271, 235);
		assertEquals(5000, ZombiEngine.getInstace().getYeeHawScore());
		game.frames(3);
		assertEquals(16, ZombiEngine.getEngnieState());
		assertEquals(5, HelpPath.helpType());

		game.tap(400, 300);
		game.tap(CUTTER, ICONS_Y);
		assertEquals("other taps are refused", 16, ZombiEngine.getEngnieState());
		assertEquals(5000, ZombiEngine.getInstace().getYeeHawScore());
		game.tap(FAN, ICONS_Y);
		assertEquals(14, ZombiEngine.getEngnieState());
		// The fan costs 3000 here: the score is 5000 before the tap and 2000 after it.
		assertEquals("the fan was used", 2000, ZombiEngine.getInstace().getYeeHawScore());
		assertTrue(((boolean[]) GlobalStorage.getInstance().getValue("isYwwHawHelpOver"))[0]);
	}
}
