package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which cannot be had here.
 * A rewarded video ad. The stand-in has no video: every load succeeds, and showing the ad plays
 * it through at once, so it is shown, earns its reward and is dismissed. Only a test may have the
 * user close it before the reward, through setClosedEarlyForTest. Callbacks come on the main
 * thread, as from the real SDK.
 */
public class RewardedAd {

	private static boolean closedEarlyForTest = false;

	private FullScreenContentCallback contentCallback;

	/**
	 * Test hook: the ads shown after this are closed before their reward (true) or watched (false).
	 */
	public static void setClosedEarlyForTest(boolean closedEarly) {
		closedEarlyForTest = closedEarly;
	}

	/**
	 * Ignores all but the callback and never fails; the SDK fetches an ad and may fail.
	 */
	public static void load(Context context, String adUnitId, AdRequest request,
			final RewardedAdLoadCallback loadCallback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loadCallback.onAdLoaded(new RewardedAd());
			}
		});
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) {
		contentCallback = callback;
	}

	/**
	 * Ignores the activity; the SDK displays the ad there and calls back as the ad is watched.
	 */
	public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				FullScreenContentCallback callback = contentCallback != null ? contentCallback
						: new FullScreenContentCallback();
				callback.onAdShowedFullScreenContent();
				callback.onAdImpression();
				if (!closedEarlyForTest) {
					rewardListener.onUserEarnedReward(new RewardItem() {
					});
				}
				callback.onAdDismissedFullScreenContent();
			}
		});
	}
}
