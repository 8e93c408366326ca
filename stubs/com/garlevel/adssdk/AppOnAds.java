package com.garlevel.adssdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the house-ad SDK's ad manager AppOnAds (house and exit ads, the gift box of other
 * games, the HeyZap network), which cannot be had. It has no ads to show: every ad request is
 * reported to the listener as failed to load, no ad is ever loaded, no dialog is shown and the
 * gift box has nothing to open. isOnline answers from the device's network state.
 */
public class AppOnAds {

	private static final String TAG = "AppOnAds";

	private ApponAdListener listener;
	private Activity activity;
	private Context appContext;

	public void setListener(ApponAdListener listener) {
		this.listener = listener;
	}

	public void attachActivity(Activity activity) {
		this.activity = activity;
		appContext = activity.getApplicationContext();
	}

	public void dettachActivity() {
		activity = null;
	}

	/**
	 * The HeyZap network is not part of the stand-in.
	 */
	public void setupHeyZap() {
	}

	/**
	 * Runs the dismissal left pending by an ad that sent the user away. No ad is shown here, so
	 * none is pending.
	 */
	public void excecuteDismissEntry() {
	}

	/**
	 * May be called from any thread. The failure reaches the listener on the main thread.
	 */
	public void loadAd(final int adId) {
		Log.i(TAG, "no ad to load for id " + adId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.adLoadFaild(adId);
				}
			}
		});
	}

	public boolean isAdsLoaded() {
		return false;
	}

	/**
	 * No house ad is ever shown, so there is no dialog.
	 */
	public Dialog getHouseAdDialog() {
		return null;
	}

	public void openApponGiftBox() {
		Log.i(TAG, "gift box: no games to offer");
	}

	public boolean isOnline() {
		Context context = activity != null ? activity : appContext;
		if (context == null) {
			return false;
		}
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
