package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which cannot be had here.
 * Told when the user has watched a rewarded ad to its end.
 */
public interface OnUserEarnedRewardListener {

	void onUserEarnedReward(RewardItem rewardItem);
}
