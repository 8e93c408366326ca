/*
 * Base activity that shares one static AppOnAds object across activities. onCreate creates that
 * object if needed, registers this activity as its listener and attached activity, sets up HeyZap
 * and initialises the rewarded video. onPause detaches the activity, and onResume reattaches it
 * and runs excecuteDismissEntry. The class also builds its wait, loading and house-ad dialogs by
 * id.
 */
package com.garlevel.adssdk;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.billing.AppOnBillingActivity;

public abstract class AppOnAdActivity extends AppOnBillingActivity implements
		ApponAdListener {

	/**
	 * Set in onCreate to the most recently created instance, and returned by getAdsActivity; it is
	 * null until some subclass's onCreate has run.
	 */
	static AppOnAdActivity adsActivity;
	public static AppOnAds apponAds;
	private Handler adsHandler;
	private Dialog waitDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adsActivity = this;
		adsHandler = new Handler();
		// Because the field is static, a later activity reuses the existing AppOnAds and only
		// rebinds the listener and the activity.
		if (apponAds == null) {
			apponAds = new AppOnAds();
		}
		apponAds.setListener(this);
		apponAds.attachActivity(this);
		apponAds.setupHeyZap();
		// The rewarded video is loaded here and reloads itself after each dismissal.
		RewardedVideoAd.getInstance().init(this);

	}

	/**
	 * Gets instance of current activity
	 * 
	 * @return Instance of AppOnAdActivity
	 */
	public static AppOnAdActivity getAdsActivity() {
		return adsActivity;
	}

	/**
	 * Returns the handler of this activity
	 * 
	 * @return Handler of current AppOnAdActivity
	 */
	public Handler getAdsHandler() {
		return adsHandler;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Id 0 is the non-cancelable "Please wait..." dialog, kept in waitDialog so onResume can
		// dismiss it. Id 2 comes from AppOnAds, id 1 is "Loading...", and any other id goes to the
		// superclass.
		if (id == 0) {
			dialog = new ProgressDialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			((ProgressDialog) dialog).setMessage("Please wait...");
			dialog.setCancelable(false);
			waitDialog = dialog;

		} else if (id == 2) {
			dialog = apponAds.getHouseAdDialog();
		} else if (id == 1) {
			dialog = new ProgressDialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			((ProgressDialog) dialog).setMessage("Loading...");
			dialog.setCancelable(false);
		} else {
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	protected void onPause() {
		super.onPause();
		apponAds.dettachActivity();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A fresh AppOnAds created here skips setupHeyZap and excecuteDismissEntry, which only run
		// in onCreate and in the else branch.
		if (apponAds == null) {
			apponAds = new AppOnAds();
			apponAds.setListener(this);
			apponAds.attachActivity(this);
		} else {
			apponAds.attachActivity(this);
			apponAds.excecuteDismissEntry();
		}
		// A wait dialog still showing when the activity returns is dismissed through its id 0.
		if (waitDialog != null && waitDialog.isShowing()) {
			dismissDialog(0);
		}

	}

	@Override
	public void adLoadFaild(int adId) {
	}

	@Override
	public void adDissmissed(int adId) {
	}

	public boolean isPackageExists(String targetPackage) {
		PackageManager packageManager = this.getPackageManager();
		boolean flag = false;
		try {
			// Returns true when the package manager can find the package, and false when it throws
			// NameNotFoundException.
			packageManager.getPackageInfo(targetPackage,
					PackageManager.GET_META_DATA);
			flag = true;
		} catch (PackageManager.NameNotFoundException e) {
			flag = false;
		}
		return flag;
	}

	@Override
	public String getPackageName() {
		try {
			// Reports the application context's package name, or null if getting it throws.
			return getApplicationContext().getPackageName();
		} catch (Exception e) {
		}
		return null;
	}
}
