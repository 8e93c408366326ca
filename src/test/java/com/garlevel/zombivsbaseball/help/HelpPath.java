/*
 * All helpers are static and reach the game only through GameDriver and the static state of
 * ZombiEngine and HelpText. Tests call menu, then play, then until or helpType.
 */
package com.garlevel.zombivsbaseball.help;

import com.garlevel.baseballvszombies.GameDriver;
import com.garlevel.baseballvszombies.ZombiCanvas;
import com.garlevel.baseballvszombies.ZombiEngine;

/**
 * Steps the help tests share: start the game with some levels unlocked in its saved progress,
 * start the level that Play/Continue opens, and draw frames until a condition holds.
 */
final class HelpPath {

	interface Condition {
		boolean holds();
	}

	private HelpPath() {
	}

	/**
	 * Starts the game, stores the progress of a player who has unlocked that many levels, and goes
	 * to the main menu in English.
	 */
	static GameDriver menu(int unlockedLevels) {
		GameDriver game = new GameDriver();
		// Level 1 needs no saved progress, so nothing is written for it.
		if (unlockedLevels > 1) {
			game.saveProgress(unlockedLevels);
		}
		game.toMenu();
		return game;
	}

	/**
	 * Taps Play (Continue) and waits for the level; levels after the first open with the shop,
	 * which is closed with its X.
	 */
	static void play(GameDriver game) {
		game.tap(400, 156);
		game.framesUntilCanvas(10, 80);
		// Up to 40 frames for the engine to leave state 21.
		until(game, new Condition() {
			public boolean holds() {
				return ZombiEngine.getEngnieState() != 21;
			}
		}, 40);
		// Only state 24 gets the X tap, followed by two frames; level 1 skips this.
		if (ZombiEngine.getEngnieState() == 24) {
			game.tap(770, 30);
			game.frames(2);
		}
	}

	/** Draws frames until the condition holds, at most max; returns whether it holds. */
	static boolean until(GameDriver game, Condition c, int max) {
		for (int i = 0; i < max && !c.holds(); i++) {
			game.frames(1);
		}
		// The condition is checked again after the loop, so one that holds after the last frame
		// counts, and a max of 0 just reports the current state.
		return c.holds();
	}

	/** The help type showing (HelpText.HELP_*), -1 for none. */
	static int helpType() {
		// A null helpText means no help is showing.
		return HelpText.helpText == null ? -1 : HelpText.helpText.getHelpType();
	}
}
