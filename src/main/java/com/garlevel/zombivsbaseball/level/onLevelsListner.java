package com.garlevel.zombivsbaseball.level;

/**
 * Callbacks for wave, single-level and all-level completion.
 */
public interface onLevelsListner {

	public void onAllLevelComplete(int mateId);

	public void onSingleLevelComplete(int mateId, int levelId);

	public void onWaveComplete(int mateId, int waveNo);

}
