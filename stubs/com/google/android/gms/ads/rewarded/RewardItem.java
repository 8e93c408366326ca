package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which cannot be had here.
 * The reward a rewarded ad grants; the game reads nothing from it.
 */
public interface RewardItem {
}
