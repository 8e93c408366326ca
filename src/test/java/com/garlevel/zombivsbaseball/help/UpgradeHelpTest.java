/*
 * Plays level 10 twice in one run. The first play goes to the upgrade help, judged by
 * HelpPath.helpType and the engine's state number. The second play starts from the in-game menu
 * and relies on the first having shown the help, since nothing is reset between them.
 */
package com.garlevel.zombivsbaseball.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.baseballvszombies.GameDriver;
import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.miniframework.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Level 10 opens the upgrade help on the zombie-stats panel: its close button is refused, its
 * upgrade button opens the shop, and playing the level again does not show it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpgradeHelpTest {

	@Test
	public void upgradeHelpLeadsToTheShopOnce() {
		GameDriver game = HelpPath.menu(10);
		HelpPath.play(game);
		assertTrue(HelpPath.until(game, new HelpPath.Condition() {
			public boolean holds() {
				return HelpPath.helpType() == 10;
			}
		}, 100));
		assertEquals(16, ZombiEngine.getEngnieState());
		game.frames(10);

		// Control 0 of the panel's container is the one the close assertion names; a refused tap
		// leaves the engine in state 16.
		game.tapControl(Util.findControl(SlideZombieHelp.getInstance().getContainer(), 0));
		assertEquals("close is refused", 16, ZombiEngine.getEngnieState());
		game.tapControl(Util.findControl(SlideZombieHelp.getInstance().getContainer(), 1));
		assertEquals("the shop", 24, ZombiEngine.getEngnieState());

		game.tap(770, 30);
		game.frames(2);
		game.back();
		game.frames(2);
		// Picks control 10 of the in-game menu, then framesUntilCanvas waits for canvas state 6
		// with 100 as its limit before the level is played again.
		game.tapControl(Util.findControl(ZombiCanvas.getInstance().getContainerIngameMenu(), 10));
		game.framesUntilCanvas(6, 100);
		HelpPath.play(game);
		game.frames(80);
		// The check fails only when both parts hold, so a help type still left at 10 while the
		// engine is out of state 16 passes.
		assertFalse("not again", HelpPath.helpType() == 10 && ZombiEngine.getEngnieState() == 16);
	}
}
