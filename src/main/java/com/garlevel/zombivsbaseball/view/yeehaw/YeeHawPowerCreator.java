/*
 * Spawns the effect chosen by typeOfPower through a single, lazily created instance. A value of 1
 * adds ten extra players, 2 a grass cutter and 3 a chopper; any other value does nothing. Every
 * spawned object is appended to its engine vector and also passed to BinaryInsertionSort, so it is
 * both stored and placed in sorted order.
 */
package com.garlevel.zombivsbaseball.view.yeehaw;

import com.garlevel.baseballvszombies.ZombiEngine;
import com.garlevel.utility.SoundManager;
import com.garlevel.utility.Util;
import com.garlevel.zombivsbaseball.Utility.Constants;
import com.garlevel.zombivsbaseball.controller.BinaryInsertionSort;
import com.garlevel.zombivsbaseball.view.Player.HitterPlayer;
import com.garlevel.zombivsbaseball.view.Player.PitcherPlayer;

public class YeeHawPowerCreator {

	public void YeeHawCreator(int typeOfPower) {

		if (typeOfPower == 1) {

			// Six hitters, each pulled back by a random amount up to its player height to spread
			// them out; with height 50 a hitter starts 0 to 50 pixels behind the start X.
			for (int i = 0; i < 6; i++) {
				HitterPlayer characters = new HitterPlayer(Constants.UID_PLAYER_HITTER,true);
				characters.setIsYeeHawPower(true);
				characters.getPlayerWalkingPath().setPathX(characters.getPlayerWalkingPath().getPathX() - Util.getRandomNumber(0, characters.getPlayerHeight()) );
				ZombiEngine.getInstace().getPlayersVector().addElement(characters);
				BinaryInsertionSort.binaryInsertion(characters);

				// Called inside the loop, so the mob sound is requested six times.
				SoundManager.getInstance().playSound(SoundManager.SOUND_YEE_HAW_MOB);

			}
			for (int i = 0; i < 4; i++) {
				PitcherPlayer characters = new PitcherPlayer(Constants.UID_PLAYER_PITCHER,true);
				characters.setIsYeeHawPower(true);
				characters.getPlayerWalkingPath().setPathX(characters.getPlayerWalkingPath().getPathX() - Util.getRandomNumber(0, characters.getPlayerHeight()) );
				ZombiEngine.getInstace().getPlayersVector().addElement(characters);
				BinaryInsertionSort.binaryInsertion(characters);
			}
		}

		else if (typeOfPower == 2) {
			GrassCutter grassCutter = new GrassCutter();
			ZombiEngine.getInstace().getYeeHawVector().addElement(grassCutter);
			BinaryInsertionSort.binaryInsertion(grassCutter);

		} else if (typeOfPower == 3) {
			ChopperAttack newChopper = new ChopperAttack();
			ZombiEngine.getInstace().getYeeHawVector().addElement(newChopper);
			BinaryInsertionSort.binaryInsertion(newChopper);

			// Only the chopper also switches the engine state.
			ZombiEngine.setEngnieState(Constants.INGAME_CHOPPER_AIR_ATTACK);
		}

	}
	
	

	private YeeHawPowerCreator() {
	}

	private static YeeHawPowerCreator yeeHawPowerCreator;

	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static YeeHawPowerCreator getInstance() {
		if (yeeHawPowerCreator == null) {
			yeeHawPowerCreator = new YeeHawPowerCreator();
		}
		return yeeHawPowerCreator;
	}

	
	

}
