/*
 * Plays saved level 7 and uses the deploy taps to check both the refusals and the walking and
 * fighting of units. A refused unit is seen through BuildingProducer's private blinkingIcon, which
 * holds a different value for each missing building. Five hitters fill the room, after which the
 * first one must move right and, within 300 frames, the yee-haw score must rise.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.zombivsbaseball.view.Player.Player;
import com.garlevel.zombivsbaseball.view.popup.BuildingProducer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J8: hitters deployed for population and money walk at the zombies and kill them; a unit whose
 * building, room or money is missing is refused and that building blinks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class UnitsTest {

	@Test
	public void unitsWalkAndFight() throws Exception {
		GameDriver game = new GameDriver();
		game.playSaved(7);
		ZombiEngine engine = ZombiEngine.getInstace();
		BuildingProducer buildings = engine.getPopupProducer().buildingProducer;

		game.tap(141, 85); // pitcher without a ball factory
		// Icon 3 blinks when the ball factory is missing.
		assertEquals(3, GameDriver.field(buildings, "blinkingIcon"));
		for (int i = 0; i < 5; i++) {
			game.tap(33, 85); // hitter: 1 place, 50 $
			// Fifteen frames between deployments.
			game.frames(15);
		}
		// Each hitter takes one place, so five fill the population.
		assertEquals(5, engine.getPopulation());
		game.tap(33, 85); // no room left: the locker room blinks
		// Icon 2 blinks when the room is full.
		assertEquals(2, GameDriver.field(buildings, "blinkingIcon"));
		game.tap(87, 85); // cheer girl, 500 $ of about 250: the ticket counter blinks
		// Icon 1 blinks when there is not enough money.
		assertEquals(1, GameDriver.field(buildings, "blinkingIcon"));

		Player first = (Player) engine.getPlayersVector().elementAt(0);
		int x = first.getCurrentPathX1();
		game.frames(10);
		// The path x grows within ten frames, so the hitter moves right.
		assertTrue(first.getCurrentPathX1() > x);
		// Stops as soon as the score rises, at most 300 frames; a nonzero yee-haw score is taken
		// as the sign of a kill.
		for (int i = 0; i < 300 && engine.getYeeHawScore() == 0; i++) {
			game.frames(1);
		}
		assertTrue("a zombie killed", engine.getYeeHawScore() > 0);
	}
}
