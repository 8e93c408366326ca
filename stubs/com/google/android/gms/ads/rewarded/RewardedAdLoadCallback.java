package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which cannot be had here.
 * Told, on the main thread, whether a rewarded ad has loaded.
 */
public abstract class RewardedAdLoadCallback {

	public RewardedAdLoadCallback() {
	}

	public void onAdLoaded(RewardedAd rewardedAd) {
	}

	public void onAdFailedToLoad(LoadAdError loadAdError) {
	}
}
