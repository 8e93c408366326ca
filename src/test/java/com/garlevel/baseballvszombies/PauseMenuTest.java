/*
 * Drives the pause menu of saved level 7 by screen taps. Pausing gives engine state 12 and
 * resuming gives 14, and back toggles between them. The shop (state 24) returns to the battle,
 * replay passes through state 21 before the battle state 14, and home returns the canvas to state
 * 5. Each menu action is tapped only after one frame has passed since the pause.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.utility.SoundManager;
import com.garlevel.zombivsbaseball.Utility.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J12: the pause menu resumes, toggles sound, opens the shop, replays the level without its shop, and goes home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PauseMenuTest {

	@Test
	public void pauseMenuActions() throws Exception {
		GameDriver game = new GameDriver();
		game.playSaved(7);

		game.tap(755, 435); // pause
		// The pause takes effect on the tap itself, before any frame.
		assertEquals(12, ZombiEngine.getEngnieState());
		game.frames(1);
		game.tap(238, 275); // sound off
		// The sound toggle changes SoundManager's flag straight away.
		assertTrue(SoundManager.getInstance().isSoundOff);
		game.tap(400, 195); // resume
		assertEquals(14, ZombiEngine.getEngnieState());
		// Back in battle pauses, and back in the pause menu resumes.
		game.back();
		assertEquals(12, ZombiEngine.getEngnieState());
		game.back();
		assertEquals(14, ZombiEngine.getEngnieState());

		game.back();
		game.frames(1);
		game.tap(384, 275); // shop, closed back to the battle
		assertEquals(24, ZombiEngine.getEngnieState());
		game.frames(1);
		game.tap(780, 20);
		assertEquals(14, ZombiEngine.getEngnieState());

		game.back();
		game.frames(1);
		game.tap(554, 275); // replay: the level reloads and starts without the shop
		// State 21 is the reload. Four frames later the battle runs again.
		assertEquals(21, ZombiEngine.getEngnieState());
		game.frames(4);
		assertEquals(14, ZombiEngine.getEngnieState());
		// The previous state 21 shows that the battle was entered straight from the reload, not
		// through the shop.
		assertEquals(21, ZombiEngine.getEngniePreviousState());
		// Id 6 is level 7, the level that was being played.
		assertEquals(6, Constants.USER_CURRENT_LEVEL_ID);

		game.back();
		game.frames(1);
		game.tap(469, 275); // home
		assertEquals(5, ZombiCanvas.getCanvasState());
	}
}
