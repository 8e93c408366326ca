/*
 * One shared clock that does all its arithmetic in milliseconds and cuts to whole seconds only on
 * return. The first getGamePauseTime call marks pauseStart and later calls reuse that mark, so the
 * value stays fixed. The next getTimer call adds the gap to pausedTime and clears the mark.
 */
package com.garlevel.zombivsbaseball.Timer;

/**
 * Level clock from wall-clock time. getTimer() gives the seconds played since the last reset;
 * getGamePauseTime(), asked while the game is not running, gives that value held still, and the
 * time spent so is left out of later getTimer() values.
 */
public class GameTimerClass {

	private static GameTimerClass gameTimerClass;

	private long startTime = System.currentTimeMillis();
	private long pausedTime;
	private long pauseStart;

	public static synchronized GameTimerClass getGameTimerClass() {
		if (gameTimerClass == null) {
			gameTimerClass = new GameTimerClass();
		}
		return gameTimerClass;
	}

	public void resetTimerCounter() {
		startTime = System.currentTimeMillis();
		pausedTime = 0;
		pauseStart = 0;
	}

	public long getTimer() {
		long now = System.currentTimeMillis();
		// pauseStart 0 means no pause is open. Paused at 10 s of play and resumed 5 s later,
		// pausedTime grows by 5000 and getTimer reads 10 again.
		if (pauseStart != 0) {
			pausedTime += now - pauseStart;
			pauseStart = 0;
		}
		return (now - startTime - pausedTime) / 1000;
	}

	public long getGamePauseTime() {
		if (pauseStart == 0) {
			pauseStart = System.currentTimeMillis();
		}
		return (pauseStart - startTime - pausedTime) / 1000;
	}
}
