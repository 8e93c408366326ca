/*
 * Drives level 1 through HelpPath and checks the building and unit help steps by ZombiEngine's
 * state after each tap. A refused tap leaves the state at 16, and an accepted one changes it.
 */
package com.garlevel.zombivsbaseball.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.baseballvszombies.GameDriver;
import com.garlevel.baseballvszombies.ZombiEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Level 1 after the intro: the hand points at the ticket counter, and only that icon is taken;
 * the new counter is highlighted until Continue; then the hand points at the hitter, and only
 * that unit is taken.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuildingHelpTest {

	/**
	 * Screen x of the panel icons, all in one row at y 82.
	 */
	private static final int TICKET = 346, LOCKER = 400, ICONS_Y = 82, HITTER = 33, GIRL = 87;

	@Test
	public void handPointsAtTheBuildingThenTheUnit() {
		GameDriver game = HelpPath.menu(1);
		HelpPath.play(game);
		// This tap ends the intro; up to 400 frames are then allowed for help type 2.
		game.tap(400, 240);
		assertTrue(HelpPath.until(game, new HelpPath.Condition() {
			public boolean holds() {
				return HelpPath.helpType() == 2;
			}
		}, 400));
		game.frames(10);

		game.tap(LOCKER, ICONS_Y);
		assertEquals("another building is refused", 16, ZombiEngine.getEngnieState());
		game.tap(TICKET, ICONS_Y);
		assertEquals("the ticket counter is highlighted", 15, ZombiEngine.getEngnieState());
		game.frames(2);
		// A tap elsewhere keeps state 15; the Continue tap at 710, 449 then moves it to 17.
		game.tap(400, 300);
		assertEquals(15, ZombiEngine.getEngnieState());
		game.frames(2);
		game.tap(710, 449);
		assertEquals("Continue", 17, ZombiEngine.getEngnieState());

		// Up to 200 frames until help type 3 shows and the state is back at 16.
		assertTrue(HelpPath.until(game, new HelpPath.Condition() {
			public boolean holds() {
				return HelpPath.helpType() == 3 && ZombiEngine.getEngnieState() == 16;
			}
		}, 200));
		game.frames(2);
		game.tap(GIRL, ICONS_Y);
		assertEquals("another unit is refused", 16, ZombiEngine.getEngnieState());
		game.tap(HITTER, ICONS_Y);
		// Taking the hitter moves the state to 14.
		assertEquals(14, ZombiEngine.getEngnieState());
	}
}
