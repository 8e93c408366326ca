/*
 * Wraps two video-ad networks, AdColony and Vungle, behind one lazily created instance. init
 * configures both networks and registers this object and an inner Vungle listener. Their
 * availability callbacks then set three flags, which showAd and showRewardedAd read, preferring
 * AdColony over Vungle and clearing the chosen flag before playing. Completed or successful
 * rewarded views call the registered listener's rewardCoins, and new inventory calls adAvailable
 * while under the play cap. resume reuses the activity stored by init, so init must run first.
 */
package com.garlevel.adssdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class RewardedVideoAd implements AdColonyAdListener, AdColonyV4VCListener,
		AdColonyAdAvailabilityListener {
	/**
	 * Cap on rewarded plays: once adsShownCounter reaches 10, 10 < 10 is false, so rewarded
	 * availability reports false and adAvailable is no longer sent.
	 */
	public static int MAX_ADS_ALLOWED = 10;
	public static RewardedVideoAd videoAd;
	AdColonyV4VCAd v4vc_ad;
	Activity activity;
	final VunglePub vunglePub = VunglePub.getInstance();

	public static boolean showVideoAds = true;
	private boolean isRewardedAdColonyAdAvailable = false;
	private boolean isAdColonyAdAvailable = false;
	/**
	 * Shared by the plain and rewarded paths, so a Vungle play from either path uses it up.
	 */
	private boolean isVungleAdAvailable = false;
	/**
	 * Raised only by showRewardedAd, never by showAd.
	 */
	private int adsShownCounter = 0;
	RewardedVideoAdListener listener;
	/**
	 * Kept in a field so the OK button's handler can dismiss the dialog built in the same
	 * expression.
	 */
	Dialog dialogue;

	public void setListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	private RewardedVideoAd() {

	}

	private void log(String provider, String log) {
		Log.v("ADS", provider + " : " + log);
	}

	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static RewardedVideoAd getInstance() {
		if (videoAd == null) {
			videoAd = new RewardedVideoAd();
		}
		return videoAd;
	}

	/**
	 * Configure AdColony and Vungle.
	 * 
	 * @param activity
	 */
	public void init(Activity activity) {
		this.activity = activity;
		// The zone ids passed here must match the strings compared in the availability callback
		// and used when building ads.
		AdColony.configure(this.activity, "version:2.1,store:google",
				"YOUR_ADCOLONY_APP_ID", "YOUR_ADCOLONY_VIDEO_ZONE_ID",
				"YOUR_ADCOLONY_REWARDED_ZONE_ID");
		AdColony.addV4VCListener(this);
		AdColony.addAdAvailabilityListener(this);

		vunglePub.init(activity, "YOUR_VUNGLE_APP_ID");
		vunglePub.setEventListener(vungleListener);
	}

	public boolean isRewardedVideoAdAvailable() {
		// Does not look at showVideoAds.
		return (isRewardedAdColonyAdAvailable || isVungleAdAvailable)
				&& adsShownCounter < MAX_ADS_ALLOWED;
	}

	public boolean isAdAvailable() {
		// Does not look at the play cap.
		return showVideoAds && (isAdColonyAdAvailable || isVungleAdAvailable);
	}

	public void showAd() {
		if (isAdColonyAdAvailable) {
			log("AdColony", "Show Video Ad");
			// Cleared before showing, so repeat calls play nothing until a new availability
			// callback sets it again.
			isAdColonyAdAvailable = false;
			AdColonyVideoAd ad = new AdColonyVideoAd("YOUR_ADCOLONY_VIDEO_ZONE_ID");
			ad.show();
		} else if (isVungleAdAvailable) {
			log("Vungle", "Show Video Ad");
			isVungleAdAvailable = false;
			final AdConfig overrideConfig = new AdConfig();
			// Not an incentivized ad
			overrideConfig.setIncentivized(false);
			// Set to play with sound
			overrideConfig.setSoundEnabled(true);
			vunglePub.playAd(overrideConfig);
		}
	}

	/**
	 * Show if AdColony Video is available. If not it checks for Vungle ad.
	 */
	public void showRewardedAd() {
		if (isRewardedAdColonyAdAvailable) {
			log("AdColony", "Show Video Ad");

			// Counted before the ad is shown, so a play counts toward the cap whether or not it
			// finishes.
			++adsShownCounter;
			isRewardedAdColonyAdAvailable = false;
			v4vc_ad = new AdColonyV4VCAd("YOUR_ADCOLONY_REWARDED_ZONE_ID").withListener(this);
			v4vc_ad.show();
			Analytics.getInstance().rewardedVideoAdShown();
		} else if (isVungleAdAvailable) {
			log("Vungle", "Show Video Ad");

			++adsShownCounter;
			isVungleAdAvailable = false;
			final AdConfig overrideConfig = new AdConfig();
			// Set to be an incentivized ad
			overrideConfig.setIncentivized(true);
			// Set to play with sound
			overrideConfig.setSoundEnabled(true);
			vunglePub.playAd(overrideConfig);
			Analytics.getInstance().rewardedVideoAdShown();
		} else {
			// With no inventory, the dialog is shown only when the ads handler exists; it is
			// posted to that handler so the dialog is built on the handler's thread.
			Analytics.getInstance().rewardedVideoAdInventryLeft();
			if (AppOnAdActivity.getAdsActivity().getAdsHandler() != null) {
				AppOnAdActivity.getAdsActivity().getAdsHandler().post(new Runnable() {

					@Override
					public void run() {
						dialogue = new AlertDialog.Builder(activity)
								.setTitle("Not Available")
								.setMessage("Sorry! No videos available this time. Please come back later.")
								.setPositiveButton("OK", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialogue.dismiss();
									}
								}).show();
					}
				});
			}
		}
	}

	public void pause() {
		AdColony.pause();
		vunglePub.onPause();
	}

	public void resume() {
		AdColony.resume(this.activity);
		vunglePub.onResume();
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {

	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {

	}

	@Override
	public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
		// Only successful rewards pay out, and only if a listener has been set.
		if (reward.success()) {
			if(listener != null){
				log("Ad Colony", "Give rewards");
				listener.rewardCoins();
			}
		}
	}

	@Override
	public void onAdColonyAdAvailabilityChange(boolean available, String zone_id) {

		if (available) {
			Log.d("AdColony", "ad is now available");
			// The rewarded flag is set even past the cap; only the notification is held back.
			if ("YOUR_ADCOLONY_REWARDED_ZONE_ID".equals(zone_id)) {
				isRewardedAdColonyAdAvailable = true;
				if(adsShownCounter < MAX_ADS_ALLOWED){
					log("Ad Colony", "Ad is now available");
					if (listener != null) {
						listener.adAvailable();
					}
				}
			} else {
				// Any zone other than the rewarded one, including an unrecognized id, marks plain
				// AdColony inventory available, while the unavailable branch clears flags only for
				// the two known zones.
				isAdColonyAdAvailable = true;
			}
		} else {
			if ("YOUR_ADCOLONY_REWARDED_ZONE_ID".equals(zone_id)) {
				log("Ad Colony", "Ad is not available");
				isRewardedAdColonyAdAvailable = false;
			} else if ("YOUR_ADCOLONY_VIDEO_ZONE_ID".equals(zone_id)) { 
				log("Ad Colony", "Ad is not available");
				isAdColonyAdAvailable = false;
			}
		}
	}

	/// Vungle Event Listener.
	private final EventListener vungleListener = new com.vungle.publisher.EventListener() {

		@Override
		public void onAdUnavailable(String reason) {
			log("Vangule", "ad not available");
			isVungleAdAvailable = false;
		}

		@Override
		public void onAdStart() {
		}

		@Override
		public void onAdEnd(boolean wasCallToActionClicked) {
		}

		@Override
		public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
			// Coins are granted only for a completed view; partial views pay nothing.
			if(isCompletedView && listener != null){
				log("Vangule", "Give rewards coins");
				listener.rewardCoins();
			}
		}

		@Override
		public void onCachedAdAvailable() {
			// Set even past the cap, so showAd can still play it; only the adAvailable notice
			// depends on the counter.
			isVungleAdAvailable = true;
			if(adsShownCounter < MAX_ADS_ALLOWED){
				log("Vangule", "ad is now available");
				if (listener != null) {
					listener.adAvailable();
				}
			}
		}
	};
}
