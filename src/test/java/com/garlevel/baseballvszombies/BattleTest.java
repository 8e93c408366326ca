package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.utility.GameThread;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.view.Player.Player;
import com.garlevel.zombivsbaseball.view.Zombies.CannonBom;
import com.garlevel.zombivsbaseball.view.Zombies.Zombies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J4 and J10: Continue loads the highest unlocked level on its wide map, opening with the shop;
 * zombies arrive and walk at the base, dragging pans the map, and fast-forward toggles. A cannon
 * shell's blast reaches both sides of where it lands; a pitcher's balls reach a lower zombie.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BattleTest {

	@Test
	public void levelLoadsAndWavesArrive() throws Exception {
		GameDriver game = new GameDriver();
		game.playSaved(7);
		ZombiEngine engine = ZombiEngine.getInstace();
		assertEquals(6, Constants.USER_CURRENT_LEVEL_ID);
		assertEquals(1620, Constants.BG_WIDTH);
		assertEquals(24, ZombiEngine.getEngniePreviousState());
		assertEquals(14, ZombiEngine.getEngnieState());

		for (int i = 0; i < 200 && engine.getZombieVector().isEmpty(); i++) {
			game.frames(1);
		}
		Zombies zombie = (Zombies) engine.getZombieVector().elementAt(0);
		int x = zombie.getCurrentPathX1();
		game.frames(10);
		assertTrue(zombie.getCurrentPathX1() < x);

		game.drag(600, 300, 200, 300);
		game.frames(30);
		assertTrue(engine.getBackground().getMapStartX() > 0);

		game.tap(655, 435); // fast-forward
		assertEquals(20, GameThread.FPS);
		game.tap(655, 435);
		assertEquals(11, GameThread.FPS);

		engine.getPlayerCreator().createPlayer(992);
		Player pitcher = (Player) engine.getPlayersVector().lastElement();
		int bottom = Constants.WALKING_PATH_PLAYER_START_Y + Constants.WALKING_PATH_HEIGHT;
		pitcher.getPlayerWalkingPath().setPathY(bottom - (Constants.WALKING_PATH_HEIGHT >> 3)); // its top line
		for (int i = 0; i < 400 && pitcher.getLocableObjectZombie() == null; i++) {
			for (Object z : engine.getZombieVector()) {
				((Zombies) z).getZombiesWalkingPath().setPathY(bottom); // the band's bottom line
			}
			game.frames(1);
		}
		zombie = (Zombies) pitcher.getLocableObjectZombie();
		int helth = zombie.getHelth();
		game.frames(20);
		assertTrue(zombie.getHelth() < helth);

		engine.getPlayerCreator().createPlayer(991);
		Player hitter = (Player) engine.getPlayersVector().lastElement();
		game.frames(5);
		CannonBom shell = new CannonBom(Constants.PLAYER_CANNON_BOM_SPEED, engine.getZombieGTantra_01(), 7);
		x = hitter.getCurrentPathX1() - 22; // bursts just behind the walking hitter
		shell.initFielderBom(x, hitter.getCurrentPathY1(), x, hitter.getCurrentPathY1(), 0);
		engine.getBomVector().addElement(shell);
		game.frames(5);
		assertFalse(hitter.isAlive());
	}
}
