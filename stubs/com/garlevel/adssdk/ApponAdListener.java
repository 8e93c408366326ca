package com.garlevel.adssdk;

/**
 * Stand-in for the house-ad SDK's listener interface (ApponAdListener), which cannot be had: the
 * ad manager AppOnAds tells it when an ad failed to load and when a shown ad was dismissed.
 */
public interface ApponAdListener {

	void adLoadFaild(int adId);

	void adDissmissed(int adId);
}
