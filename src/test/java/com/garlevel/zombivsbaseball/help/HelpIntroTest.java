/*
 * Checks the opening help of level 1 through HelpPath: help type 1 first, then type 9 while the
 * camera pans, then another type once the pan ends.
 */
package com.garlevel.zombivsbaseball.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.baseballvszombies.GameDriver;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.zombivsbaseball.Utility.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Level 1 opens with the intro text; a tap starts the pan to the zombie base and back to the
 * player's base, which no tap can cut short, and then play goes on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpIntroTest {

	@Test
	public void introThenPanToTheZombieBaseAndBack() {
		GameDriver game = HelpPath.menu(1);
		HelpPath.play(game);
		assertEquals(16, ZombiEngine.getEngnieState());
		assertEquals(1, HelpPath.helpType());

		game.tap(400, 240);
		assertEquals(9, HelpPath.helpType());
		int farthest = 0;
		// Draws frames while type 9 shows, at most 400, keeping the largest camera x.
		for (int i = 0; i < 400 && HelpPath.helpType() == 9; i++) {
			game.frames(1);
			farthest = Math.max(farthest, Constants.CAMERA.getCamX());
			// At frame 20 the pan is under way, so a tap then must leave type 9 showing.
			if (i == 20) {
				game.tap(400, 240);
				assertEquals("a tap during the pan is refused", 9, HelpPath.helpType());
			}
		}
		// Past 800, this screen's width, the camera has left the first screen; ending at 0 means
		// it came back.
		assertTrue("the camera went to the zombie base", farthest > 800);
		assertEquals("and came back", 0, Constants.CAMERA.getCamX());
		assertTrue(HelpPath.helpType() != 9);
	}
}
