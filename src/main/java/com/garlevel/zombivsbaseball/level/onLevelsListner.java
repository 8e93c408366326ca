/*
 * Completion callbacks for all levels, one level, or a wave, each given ids.
 */
package com.garlevel.zombivsbaseball.level;

public interface onLevelsListner {

	public void onAllLevelComplete(int levelId);

	public void onSingleLevelComplete(int waveId, int levelId);

	public void onWaveComplete(int waveId, int levelId);

}
