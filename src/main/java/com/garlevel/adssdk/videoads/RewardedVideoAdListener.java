/*
 * Callback pair with no arguments or results, so any detail of the ad or the reward stays between
 * the ad code and the listener.
 */
package com.garlevel.adssdk.videoads;

/**
 * Told by RewardedVideoAd about its video: an ad became available, and a shown ad has earned
 * its reward (the listener credits the coins).
 */
public interface RewardedVideoAdListener {

	void adAvailable();

	void rewardCoins();
}
