/*
 * Both tests drive the real game through GameDriver on an 800x480 Robolectric screen. The battle
 * test is one long scenario whose steps share the engine's state, so later assertions depend on
 * the zombies, money and players that earlier frames left behind. Every wait is a bounded frame
 * loop that stops as soon as the awaited thing appears. The table test feeds ArrayUtil streams
 * whose skip moves at most one byte per call.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garlevel.inventrylayer.custom.AddConstance;
import com.garlevel.utility.GameThread;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.level.ArrayUtil;
import com.garlevel.zombivsbaseball.view.Player.Player;
import com.garlevel.zombivsbaseball.view.Weapon.Weapon;
import com.garlevel.zombivsbaseball.view.Zombies.CannonBom;
import com.garlevel.zombivsbaseball.view.Zombies.Zombies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * J4 and J10: Continue loads the highest unlocked level on its wide map, opening with the shop;
 * zombies arrive and walk at the base, dragging pans the map, and fast-forward toggles; a bought
 * machine gun holds its target. A cannon shell's blast reaches both sides of where it lands; a
 * pitcher's balls reach a lower zombie. The level tables are read right from any stream.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BattleTest {

	@Test
	public void levelLoadsAndWavesArrive() throws Exception {
		AddConstance.isMmg1Purchased = true; // a machine gun bought in the shop
		GameDriver game = new GameDriver();
		// The current level id reads 6 for the seventh unlocked level.
		game.playSaved(7);
		ZombiEngine engine = ZombiEngine.getInstace();
		assertEquals(6, Constants.USER_CURRENT_LEVEL_ID);
		assertEquals(1620, Constants.BG_WIDTH);
		assertEquals(24, ZombiEngine.getEngniePreviousState());
		assertEquals(14, ZombiEngine.getEngnieState());

		// Up to 200 frames for the first zombie; if none arrives, the test fails at the next line.
		for (int i = 0; i < 200 && engine.getZombieVector().isEmpty(); i++) {
			game.frames(1);
		}
		Zombies zombie = (Zombies) engine.getZombieVector().elementAt(0);
		int x = zombie.getCurrentPathX1();
		game.frames(10);
		// Over ten frames the zombie must move toward lower x.
		assertTrue(zombie.getCurrentPathX1() < x);

		// A leftward drag of 400 pixels, sent as eight moves of 50; 30 frames let the background
		// ease its view there.
		game.drag(600, 300, 200, 300);
		game.frames(30);
		assertTrue(engine.getBackground().getMapStartX() > 0);

		game.tap(655, 435); // fast-forward
		assertEquals(20, GameThread.FPS);
		// Each tap on that point flips the frame rate, so a second tap returns it to 11.
		game.tap(655, 435);
		assertEquals(11, GameThread.FPS);

		// The gun keeps its living target while a zombie killed this frame is still listed.
		Weapon gun = (Weapon) engine.getMmgVector().elementAt(0);
		// Up to 3000 frames for the gun to lock a target before another zombie is killed.
		for (int i = 0; i < 3000 && gun.getLockedObject() == null; i++) {
			game.frames(1);
		}
		Zombies target = (Zombies) gun.getLockedObject();
		Zombies last = (Zombies) engine.getZombieVector().lastElement();
		// Damage of getHelth() + 1 kills the last listed zombie within this frame.
		last.reduceHelth(last.getHelth() + 1);
		game.frames(1);
		// target != last rules out the case where the gun's own target was killed, which would
		// make the next check meaningless.
		assertTrue(target != last && target.isAlive());
		assertSame(target, gun.getLockedObject());

		engine.getPlayerCreator().createPlayer(992);
		Player pitcher = (Player) engine.getPlayersVector().lastElement();
		int bottom = Constants.WALKING_PATH_PLAYER_START_Y + Constants.WALKING_PATH_HEIGHT;
		pitcher.getPlayerWalkingPath().setPathY(bottom - (Constants.WALKING_PATH_HEIGHT >> 3)); // its top line
		// Every frame the zombies are put back on the bottom line, so the pitcher only meets
		// zombies below it; the loop ends on a lock or after 400 frames.
		for (int i = 0; i < 400 && pitcher.getLocableObjectZombie() == null; i++) {
			for (Object z : engine.getZombieVector()) {
				((Zombies) z).getZombiesWalkingPath().setPathY(bottom); // the band's bottom line
			}
			game.frames(1);
		}
		zombie = (Zombies) pitcher.getLocableObjectZombie();
		int helth = zombie.getHelth();
		game.frames(20);
		// The locked zombie must lose health within 20 frames.
		assertTrue(zombie.getHelth() < helth);

		engine.getPlayerCreator().createPlayer(991);
		Player hitter = (Player) engine.getPlayersVector().lastElement();
		game.frames(5);
		CannonBom shell = new CannonBom(Constants.PLAYER_CANNON_BOM_SPEED, engine.getZombieGTantra_01(), 7);
		x = hitter.getCurrentPathX1() - 22; // bursts just behind the walking hitter
		// Start and target are the same point behind the hitter, so only a blast that reaches
		// ahead of where it lands can kill the hitter.
		shell.initFielderBom(x, hitter.getCurrentPathY1(), x, hitter.getCurrentPathY1(), 0);
		engine.getBomVector().addElement(shell);
		game.frames(5);
		assertFalse(hitter.isAlive());

		// level 19's base stands a blow that its neighbours' bases (2000) stand
		engine.getLevelCreator().loadLevel(0, 18);
		engine.reducePlayerBaseHelth(500 << 14);
		assertFalse(engine.isPlayerBaseBlast());
	}

	/** The level tables, read from streams that skip fewer bytes than asked, and a negative 3-byte value. */
	@Test
	public void tablesReadRightFromShortSkippingStreams() throws Exception {
		byte[] levels = { 2, 0, 0, 2, 1, 0, 1, 0, 5, 0, 7, 0 }; // two levels of one 2-byte value: 5, 7
		assertArrayEquals(new int[] { 7 }, ArrayUtil.readTwoDimentionArray(shortSkips(levels), 1));
		byte[] worlds = { 2, 0, 0, 2, 1, 0, 1, 0, 1, 0, 1, 0, 5, 0, 7, 0 }; // two worlds of one row: 5, 7
		assertArrayEquals(new int[] { 7 }, ArrayUtil.readThreeDimentionArray(shortSkips(worlds), 1)[0]);
		assertEquals(-300, ArrayUtil.readSignedInt(new ByteArrayInputStream(new byte[] { 0x2C, 1, 1 }), 3));
	}

	/**
	 * Wraps the bytes so that every skip moves at most one byte, which InputStream.skip is allowed
	 * to do; a reader that trusts a single skip call would land on the wrong bytes.
	 */
	private static InputStream shortSkips(byte[] data) {
		return new ByteArrayInputStream(data) {
			@Override
			public synchronized long skip(long n) {
				return super.skip(Math.min(n, 1));
			}
		};
	}
}
