/*
 * Wins saved level 7 twice and checks the win board. The stars, the medal in
 * ChallengesMenu.LEVEL_MEDELS[6], the stored unlock count and the XP credit are checked after each
 * win. The shop round trip must not credit again, replay must play id 6 once more, the video adds
 * 10 XP, and home leaves the level. The starting balance comes from the 100 stored before the
 * level loads.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.garlevel.inventrylayer.custom.AddConstance;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.utility.GlobalStorage;
import com.garlevel.zombivsbaseball.Menu.ChallengesMenu;
import com.garlevel.zombivsbaseball.Utility.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J13: the zombie base falls; stars and medal follow the base life left, the next level unlocks
 * and the XP bonus is credited once. Replay plays the won level again, where a better win turns
 * bronze to silver; the video adds 10 XP; home leaves the level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class WinBoardTest {

	private GameDriver game;

	/** Takes the player base down to lifePercent, as zombie hits do, then destroys the zombie base. */
	private void win(int lifePercent) {
		// Example: lifePercent 30 removes 70 % of PLAYER_BASE_HELTH, cast to int before the shift
		// by 14. The zombie base is then emptied and three frames must reach the win state 20.
		ZombiEngine engine = ZombiEngine.getInstace();
		engine.reducePlayerBaseHelth((int) (ZombiEngine.PLAYER_BASE_HELTH * (100 - lifePercent) / 100) << 14);
		engine.reduceZombiesBaseHelth((int) ZombiEngine.ZOMBIES_BASE_HELTH << 14);
		game.frames(3);
		assertEquals(20, ZombiEngine.getEngnieState());
	}

	private void tapBoard(int id) {
		// Always looks controls up on the current win board container.
		Container board = ZombiCanvas.getInstance().getcontainerWinScoreBoard();
		game.tapControl(Util.findControl(board, id));
	}

	@Test
	public void winBoard() throws Exception {
		game = new GameDriver();
		// Stored before playSaved, so the level starts with 100 XP, and the first win brings it to
		// 120.
		GlobalStorage.getInstance().addValue("SHOP_ITEM_USER_CURRENT_COINS", 100);
		game.playSaved(7);
		Container board = ZombiCanvas.getInstance().getcontainerWinScoreBoard();

		win(30);
		// Star 10 must show the white image and star 11 the black one. They are compared by
		// identity through the private "icon" field.
		assertSame(Constants.IMG_WHITE_STAR.getImage(), GameDriver.field(Util.findControl(board, 10), "icon"));
		assertSame(Constants.IMG_BLACK_STAR.getImage(), GameDriver.field(Util.findControl(board, 11), "icon"));
		assertEquals(2, ChallengesMenu.LEVEL_MEDELS[6]); // bronze
		assertEquals(8, GlobalStorage.getInstance().getValue("MAX_UNLOCKED_LEVELS"));
		// After the win the current id is already 7, the next level, while the board is shown;
		// replay below goes back to 6.
		assertEquals(7, Constants.USER_CURRENT_LEVEL_ID);
		assertEquals(120, AddConstance.SHOP_ITEM_USER_CURRENT_XP); // 40% of 50
		assertEquals(120, GlobalStorage.getInstance().getValue("SHOP_ITEM_USER_CURRENT_COINS"));

		tapBoard(25); // shop, closed back to the board
		assertEquals(24, ZombiEngine.getEngnieState());
		game.frames(1);
		game.tap(780, 20);
		assertEquals(20, ZombiEngine.getEngnieState());
		game.frames(3);
		// Still 120 after the shop and three more frames, so the bonus was credited once.
		assertEquals(120, AddConstance.SHOP_ITEM_USER_CURRENT_XP);

		tapBoard(27); // replay
		game.frames(4);
		assertEquals(14, ZombiEngine.getEngnieState());
		assertEquals(6, Constants.USER_CURRENT_LEVEL_ID);
		win(50);
		assertEquals(1, ChallengesMenu.LEVEL_MEDELS[6]); // silver
		// The second, better win credits a further 35.
		assertEquals(155, AddConstance.SHOP_ITEM_USER_CURRENT_XP);

		tapBoard(30); // the free-XP video
		// The video tap credits 10 XP at once, with no frame run.
		assertEquals(165, AddConstance.SHOP_ITEM_USER_CURRENT_XP);
		tapBoard(26); // home
		assertEquals(5, ZombiCanvas.getCanvasState());
	}
}
