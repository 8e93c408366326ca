/*
 * Wins saved level 49 and then level 50 by removing the whole zombie base in one call, and checks
 * the win board's Next (control 28) and replay (control 27). The level id is zero-based, so id 49
 * is level 50. The stored "rate" flag must be set before play, because Next otherwise brings up
 * the rating prompt that RatePromptTest covers.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.utility.GlobalStorage;
import com.garlevel.zombivsbaseball.Utility.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J13 at the end of the game: Next after level 49 starts level 50; after level 50 Next is hidden and replay stays on 50. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LastLevelsTest {

	@Test
	public void nextAndReplayOnTheLastLevels() throws Exception {
		GameDriver game = new GameDriver();
		GlobalStorage.getInstance().addValue("rate", true); // no rate prompt
		game.playSaved(49);
		ZombiEngine engine = ZombiEngine.getInstace();
		Container board = ZombiCanvas.getInstance().getcontainerWinScoreBoard();

		// The full zombie base health, shifted left by 14 as in every such call in these tests,
		// empties the base at once; three frames then bring up the win board.
		engine.reduceZombiesBaseHelth((int) ZombiEngine.ZOMBIES_BASE_HELTH << 14);
		game.frames(3);
		game.tapControl(Util.findControl(board, 28)); // next
		game.frames(4);
		// Id 49 is level 50, so Next moved past level 49.
		assertEquals(49, Constants.USER_CURRENT_LEVEL_ID);
		assertEquals(24, ZombiEngine.getEngnieState());
		// Engine state 24 is also where the board's shop button leads in the other tests, and the
		// tap at (780, 20) closes it so that play goes on.
		game.tap(780, 20);

		engine.reduceZombiesBaseHelth((int) ZombiEngine.ZOMBIES_BASE_HELTH << 14);
		game.frames(3);
		// State 20 is the win board state that WinBoardTest also checks. The id has not moved,
		// because there is no level after 50.
		assertEquals(20, ZombiEngine.getEngnieState());
		assertEquals(49, Constants.USER_CURRENT_LEVEL_ID);
		// On the last level Next is hidden.
		assertFalse(Util.findControl(board, 28).isVisible());
		game.tapControl(Util.findControl(board, 27)); // replay
		game.frames(4);
		assertEquals(49, Constants.USER_CURRENT_LEVEL_ID);
		// Replay stays on id 49 and goes back to state 14, the battle state.
		assertEquals(14, ZombiEngine.getEngnieState());
	}
}
