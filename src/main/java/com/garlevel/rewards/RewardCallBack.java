/*
 * Receives the run day, 1 or more, at most once per calendar day.
 */
package com.garlevel.rewards;

/**
 * Told by RewardEngine which day of a run of daily visits is due a reward.
 */
public interface RewardCallBack {

	public void showReward(int day);
}
