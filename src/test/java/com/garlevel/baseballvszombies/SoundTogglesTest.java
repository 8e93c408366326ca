/*
 * Checks the menu's sound (control 1) and music (control 2) toggles. Each tap flips SoundManager's
 * flags and also the matching pause-menu toggle (controls 4 and 5), so both menus show the same
 * setting. Music off stops the menu music, and turning it back on restarts it.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.utility.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SoundTogglesTest {

	@Test
	public void menuTogglesFlipAndKeepThePauseMenuInStep() {
		GameDriver game = new GameDriver();
		game.toMenu();
		ZombiCanvas canvas = ZombiCanvas.getInstance();
		SoundManager sound = SoundManager.getInstance();
		// Twelve frames pass before the menu music is expected to be playing.
		game.frames(12);
		assertTrue(sound.isPlaying(SoundManager.SOUND_MENU_BGM));

		game.tapControl(toggle(canvas.getContainerMenu(), 1));
		assertTrue(sound.isSoundOff);
		assertTrue(toggle(canvas.getContainerMenu(), 1).isToggleSelected());
		// The pause menu's toggle follows the menu tap without any frame.
		assertTrue(toggle(canvas.getContainerIngameMenu(), 4).isToggleSelected());

		game.tapControl(toggle(canvas.getContainerMenu(), 2));
		assertTrue(sound.isMusicOff);
		assertTrue(toggle(canvas.getContainerIngameMenu(), 5).isToggleSelected());
		// Music off stops the menu music at once.
		assertFalse(sound.isPlaying(SoundManager.SOUND_MENU_BGM));

		game.tapControl(toggle(canvas.getContainerMenu(), 1));
		assertEquals(false, sound.isSoundOff);
		assertEquals(false, toggle(canvas.getContainerIngameMenu(), 4).isToggleSelected());

		game.tapControl(toggle(canvas.getContainerMenu(), 2));
		assertFalse(sound.isMusicOff);
		// Turning music on again restarts the menu music without frames.
		assertTrue(sound.isPlaying(SoundManager.SOUND_MENU_BGM));
	}

	/**
	 * Casts whatever findControl returns, so an id that is not a ToggleIconControl fails here.
	 */
	private static ToggleIconControl toggle(com.garlevel.miniframework.Container root, int id) {
		return (ToggleIconControl) Util.findControl(root, id);
	}
}
