/*
 * Concrete here, whereas the SDK's class is abstract.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which cannot be had here.
 * Told what a full-screen ad does while it is shown; each method does nothing unless overridden.
 */
public class FullScreenContentCallback {

	public FullScreenContentCallback() {
	}

	public void onAdClicked() {
	}

	public void onAdDismissedFullScreenContent() {
	}

	public void onAdFailedToShowFullScreenContent(AdError adError) {
	}

	public void onAdImpression() {
	}

	public void onAdShowedFullScreenContent() {
	}
}
