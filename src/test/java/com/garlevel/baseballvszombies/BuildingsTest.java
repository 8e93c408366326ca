/*
 * Plays one level-7 battle with the opening shop closed and works the building bar through taps at
 * fixed screen points. It reads the hud's private blinkingIcon through GameDriver.field. Money is
 * checked right after each tap, because the price is taken when the building is ordered, while the
 * building itself joins the building list only after frames pass.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.view.Building.BuildingCreator;
import com.garlevel.zombivsbaseball.view.popup.PopupProducer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J7: buildings bought with level money; the workshop needs a ball factory, a short purse blinks
 * the money, and a tap on the built workshop blinks its icon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BuildingsTest {

	@Test
	public void buildingsCostLevelMoney() throws Exception {
		GameDriver game = new GameDriver();
		game.playSaved(7);
		ZombiEngine engine = ZombiEngine.getInstace();
		PopupProducer hud = engine.getPopupProducer();
		assertEquals(500, engine.getMoney());

		game.tap(509, 85); // workshop, with no ball factory yet: the ball factory icon blinks
		assertEquals(3, GameDriver.field(hud.buildingProducer, "blinkingIcon"));
		game.tap(455, 85); // ball factory, 1000 $: refused, the money counter blinks
		assertFalse(hud.isMoneyAnimOver());
		assertEquals(500, engine.getMoney());

		int buildings = engine.getBuildingVector().size();
		game.tap(400, 85); // locker room, 250 $: built when its icon has cooled down
		assertEquals(250, engine.getMoney());
		game.frames(40);
		assertEquals(buildings + 1, engine.getBuildingVector().size());
		assertEquals(10, engine.getMaxpopulation());

		// 2500 pays the 1000 ball factory with room left for the workshop; the 80 and 120 frames
		// let each one finish before the next tap.
		engine.setMoney(2500); // ball factory, then workshop
		game.tap(455, 85);
		game.frames(80);
		game.tap(509, 85);
		game.frames(120);
		// Pans the map so the built workshop is on screen before the tap.
		game.drag(600, 300, 200, 300);
		game.frames(30);
		BuildingCreator at = BuildingCreator.getBuildingCreator();
		// World coordinates minus the camera's x give the screen point; 35 right and 30 up from
		// the counter lands on the workshop's right half.
		game.tap(at.WORKSHOP_COUNTER_X - Constants.CAMERA.getCamX() + 35, at.WORKSHOP_COUNTER_Y - 30); // its right half
		assertEquals(4, GameDriver.field(hud.buildingProducer, "blinkingIcon"));
	}
}
