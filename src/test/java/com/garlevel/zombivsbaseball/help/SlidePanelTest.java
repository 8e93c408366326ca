/*
 * Plays level 11 on an 800 by 480 dp landscape screen and judges every step by the engine
 * singleton's state number and its isSlideHelpAppear flag. Order matters: the upgrade Control is
 * looked up once while the panel is shown, and the same object is tapped again after the panel has
 * gone.
 */
package com.garlevel.zombivsbaseball.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.baseballvszombies.GameDriver;
import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * From level 11 the zombie-stats panel shows at the start of the level; its upgrade button opens
 * the shop, and once the panel has gone a tap where the button was is not taken.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlidePanelTest {

	@Test
	public void panelUpgradeOpensTheShopWhileShown() {
		GameDriver game = HelpPath.menu(11);
		HelpPath.play(game);
		game.frames(12);
		assertTrue(ZombiEngine.getInstace().isSlideHelpAppear);
		Control upgrade = Util.findControl(SlideZombieHelp.getInstance().getContainer(), 1);
		game.tapControl(upgrade);
		assertEquals("the shop", 24, ZombiEngine.getEngnieState());
		// Leaves the shop with a tap near the top-right corner of the 800-wide screen; the next
		// assertion proves that it gives state 14.
		game.tap(770, 30);
		assertEquals(14, ZombiEngine.getEngnieState());

		game.frames(60);
		assertFalse(ZombiEngine.getInstace().isSlideHelpAppear);
		game.tapControl(upgrade);
		assertEquals("the panel has gone", 14, ZombiEngine.getEngnieState());
	}
}
