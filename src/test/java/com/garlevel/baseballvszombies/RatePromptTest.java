/*
 * Wins saved level 6 and taps Next on the win board. Because no "rate" value is stored, an alert
 * dialog must show at once, and "rateactivated" true and "counter" 1 must be stored. Its negative
 * button must then go on to the next level.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.garlevel.miniframework.Util;
import com.garlevel.utility.GlobalStorage;
import com.garlevel.zombivsbaseball.Utility.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** J21: Next after a win from level 5 on asks for a rating; "Not now" goes on to the next level. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RatePromptTest {

	@Test
	public void nextAsksForARating() throws Exception {
		GameDriver game = new GameDriver();
		// Level 6 is within the range the prompt applies to (from level 5 on).
		game.playSaved(6);
		// Empties the zombie base in one call; three frames bring up the win board.
		ZombiEngine.getInstace().reduceZombiesBaseHelth((int) ZombiEngine.ZOMBIES_BASE_HELTH << 14);
		game.frames(3);
		game.tapControl(Util.findControl(ZombiCanvas.getInstance().getcontainerWinScoreBoard(), 28)); // next
		// The dialog is showing immediately after the tap, with no frame run.
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		assertEquals(true, GlobalStorage.getInstance().getValue("rateactivated"));
		assertEquals(1, GlobalStorage.getInstance().getValue("counter"));

		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // not now
		game.frames(4);
		// Id 6 is level 7, so "Not now" still moves to the next level and reaches state 24, as
		// Next does in LastLevelsTest.
		assertEquals(6, Constants.USER_CURRENT_LEVEL_ID);
		assertEquals(24, ZombiEngine.getEngnieState());
	}
}
