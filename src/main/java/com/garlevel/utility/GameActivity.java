/*
 * Base activity that places the game's DrawView in a RelativeLayout and keeps a static instance
 * for the static helpers. It ties the canvas thread to the lifecycle: onPause saves the GameCanvas
 * in savedObject, hides it and stops the thread, and onResume shows it again after a pause and
 * restarts the thread. It also grants XP, 300 once for a Facebook like and 10 per rewarded video,
 * through the abstract currencyReceived. A video counter and the last reward time are kept in
 * GlobalStorage. The static helpers post dialogs and toasts through the shared Handler.
 */
package com.garlevel.utility;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.adssdk.videoads.RewardedVideoAdListener;
import com.garlevel.rewards.RewardCallBack;
import com.garlevel.rewards.RewardEngine;

import java.util.UUID;

public abstract class GameActivity extends AppOnAdActivity implements
		RewardCallBack,RewardedVideoAdListener 

{
	/**
	 * Built without a Looper argument, so it binds to the Looper of the thread that loads this
	 * class. Every post below runs there.
	 */
	public static Handler handler = new Handler();
	private static GameActivity instance;
	/**
	 * Static, so the GameCanvas outlives an activity instance. onCreate hands it to the new
	 * DrawView, and onPause refreshes it.
	 */
	public static Object savedObject;

	private DrawView canvas;

	public static Handler getHandler() {
		return handler;
	}

	public DrawView getCanvas() {
		return canvas;
	}

	public static boolean premiumVesion = false;

	private static boolean failedToLoadLeadderboardAd = false;

	
	private boolean destroied = false;
	public static boolean wasPaused = false;

	RewardEngine rewardEngine = new RewardEngine();
	RelativeLayout.LayoutParams lp = null;

	@Override
	public void onCreate(Bundle icicle) {
		
		
		// Exceptions from the superclass setup are printed, and the layout is still built.
		try {
			super.onCreate(icicle);
		} catch (Exception e) {
			e.printStackTrace();
		}

	
		
		instance = this;
		// savedObject is null on first launch. It then points at whichever GameCanvas the DrawView
		// ended up holding.
		canvas = new DrawView(this, savedObject);
		savedObject = canvas.getCanvas();
		rootLayout = new RelativeLayout(this);

		setContentView(rootLayout);
		RelativeLayout.LayoutParams canvasParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		canvasParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		
		rootLayout.addView(canvas, canvasParams);

		// Only ever sets the flag to true. Any stored value other than "true" leaves the current
		// static value unchanged.
		String premiumStatus = (String) GlobalStorage.getInstance().getValue(
				"premium");
		if (premiumStatus != null && premiumStatus.equals("true")) {
			premiumVesion = true;
		}

		// The reward check runs 500 ms after creation, through the shared handler.
		getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				rewardEngine.checkReward(GameActivity.this,
						GameActivity.this, true);
			}
		}, 500);
		
		// The stored value must be an Integer for this cast. If it is absent, it is stored as 1 so
		// later reads find it.
		Integer object = (Integer) GlobalStorage.getInstance().getValue("rewardVideoCounter");
		if(object!=null){
			rewardVideoCOunter = object.intValue();
		}else{
			GlobalStorage.getInstance().addValue("rewardVideoCounter",1);
			rewardVideoCOunter= 1;
		}

	}

	
	private void resetAdMobAds() {
		if (handler != null && failedToLoadLeadderboardAd && rootLayout != null) {
			try {
				handler.post(new Runnable() {

					@Override
					public void run() {
						failedToLoadLeadderboardAd = false;
					}

				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	RelativeLayout rootLayout;

	/**
	 * When online, opens the page and returns true. On the first like, meaning no "FBLike" key
	 * yet, it stores the key and grants 300 from a background thread after 2 seconds, so
	 * currencyReceived runs off the handler thread. When offline, it shows a toast and returns
	 * false.
	 */
	public boolean doFaceBookLike() {
		if (apponAds.isOnline()) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://m.facebook.com/examplestudio")));
			if(!isFBLiked()){
				GlobalStorage.getInstance().addValue("FBLike", "true");
				Runnable delayedGrant = new Runnable() {
					
					@Override
					public void run() {
						try {
							Thread.sleep(2000);
						} catch (Exception e) {
							
						}
						currencyReceived(300);
					}
				};
				
				new Thread(delayedGrant).start();
			}
			return true;
		} else {
			showToast("Check your network settings.");
		}

		return false;
	}

	public boolean isFBLiked() {
		// Any stored value counts as liked, not only "true".
		if (GlobalStorage.getInstance().getValue("FBLike") != null) {
			return true;
		}
		return false;
	}

	/**
	 * Registers the current instance as listener before showing the ad, so rewardCoins is
	 * delivered to this activity.
	 */
	public static void showOfferWall() {

	    RewardedVideoAd.getInstance().setListener(GameActivity.getInstance());


	    RewardedVideoAd.getInstance().showRewardedAd();

	
	}
	
	


	@Override
	public void adAvailable() {
		
	}


	@Override
	public void rewardCoins() {
		giveReward();
	}
	
	boolean timeInit = false;
	boolean dayStartedAgain = true;
	/**
	 * On the first call per instance it reads "lastrewardtime". If more than 4 hours have passed,
	 * or no time is stored, it marks a new period and stores the current time. timeInit makes
	 * later calls reuse that result instead of re-checking the clock.
	 */
	private void giveReward() {
		
		System.out.println("giverewards=============");
		if(!timeInit){
			Object object = GlobalStorage.getInstance().getValue("lastrewardtime");
			if(object!=null){
				long lastRewardTime = ((Long) object).longValue();
				long currentTime = System.currentTimeMillis();
				// 4 * 3600 * 1000 = 14,400,000 ms, which fits in an int.
				if(currentTime-lastRewardTime > 4*3600*1000){
					dayStartedAgain = true;
					GlobalStorage.getInstance().addValue("lastrewardtime",System.currentTimeMillis());
				}else{
					dayStartedAgain = false;
				}
				timeInit = true;
			}else{
				dayStartedAgain = true;
				timeInit = true;
				GlobalStorage.getInstance().addValue("lastrewardtime",System.currentTimeMillis());
			}
			
		}
		
		if(dayStartedAgain){
			Integer object1 = (Integer) GlobalStorage.getInstance().getValue("rewardVideoCounter");
			System.out.println("rewardVideoCounter========= "+object1);
			
			// Stored counters of 1 or less are reset to 1, and larger ones are kept.
			if(object1.intValue()>1){
				rewardVideoCOunter = object1.intValue();
			}else{
				GlobalStorage.getInstance().addValue("rewardVideoCounter",1);
				rewardVideoCOunter= 1;
			}
		}
		
		// Every branch grants 10. In a new period, counters 1 and 2 are persisted after
		// incrementing (1 -> 2, 2 -> 3). Otherwise the increment stays in memory only, for example
		// 3 -> 4 unstored.
		if(rewardVideoCOunter == 1 &&  dayStartedAgain){
			currency = 10;
			rewardVideoCOunter++;
			GlobalStorage.getInstance().addValue("rewardVideoCounter", rewardVideoCOunter);
		}else if(rewardVideoCOunter == 2 &&  dayStartedAgain){
			currency = 10;
			rewardVideoCOunter++;
			GlobalStorage.getInstance().addValue("rewardVideoCounter", rewardVideoCOunter);
		}else{
			currency = 10;
			rewardVideoCOunter++;
		}
		
		currencyReceived(currency);
		System.out.println("Currency recived==================="+currency);
		// The dialog reads the currency field when it runs on the handler thread, not when it was
		// posted.
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				new AlertDialog.Builder(GameActivity.getInstance())
				.setTitle("Congratulations!")
				.setMessage("You got "+currency+" XP.")
				.setNegativeButton("Ok", new DialogInterface.OnClickListener()  {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
					
					}
				})
				.create().show();
			}
		});
	}
	
	/**
	 * Per-instance copy of the counter stored under "rewardVideoCounter". onCreate loads it and
	 * giveReward updates it.
	 */
	int rewardVideoCOunter = 1;

	int currency = 0;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public abstract void onBackPressed();

	public static GameActivity getInstance() {
		return instance;
	}

	public void print(int[] a1, int a2[]) {

		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < a2.length; i++) {
			buffer.append("{" + a1[i] + "," + a2[i] + "},");

		}
	}

	/**
	 * Launched through the static instance, so an activity must have been created first.
	 */
	public static void callBrowser(String url) {

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		getInstance().startActivity(intent);
	}

	public void destory() {
		SoundManager.getInstance().destroySound();
	}

	/**
	 * Raw display height in the current orientation, unlike GameCanvas.getHeight, which always
	 * returns the shorter side.
	 */
	public static int getHeight() {
		return getInstance().getWindowManager().getDefaultDisplay().getHeight();
	}

	public static int getWidth() {
		return getInstance().getWindowManager().getDefaultDisplay().getWidth();
	}

	public static WindowManager getManager() {
		return getInstance().getWindowManager();
	}

	public abstract void currencyReceived(int currency);

	public static void showInfoAlert(final String message) {

		handler.post(new Runnable() {

			@Override
			public void run() {

				AlertDialog.Builder builder = new AlertDialog.Builder(
						GameActivity.getInstance());
				builder.setTitle("Information");
				builder.setMessage(message);
				builder.setCancelable(true);
				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id)
							{
								dialog.cancel();
							}
						});

				AlertDialog aboutAlert = builder.create();
				aboutAlert.show();
			}
		});
	}

	private void checkTapJoyPoints() {
		
	}

	 /**
	  * Cleared in onPause and set in onResume.
	  */
	 private boolean isForground = false;
	 public boolean isInForground() {
	 return isForground;
	 }

	@Override
	protected void onPause() {
		System.out.println("===========TEST: onPause");

		super.onPause();
		// The canvas is saved and hidden only while not destroyed, but its thread is stopped in
		// either case.
		if (canvas != null && !destroied) {
			wasPaused = true;
			savedObject = canvas.getCanvas();
			canvas.getCanvas().hideNotify();
		}
		if (canvas != null) {
			canvas.threadStop();
		}
		isForground = false;

	}

	/**
	 * Releases sound, then sets destroied so a later onPause skips hideNotify. It then shuts the
	 * saved GameCanvas down, finishes and kills the process.
	 */
	public void notifyDestroyed() {
		destory();
		destroied = true;
		if (savedObject != null) {
			((GameCanvas) savedObject).shutDown();
		}
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
		return;
	}

	/**
	 * Returns the stored "uid", or generates a random UUID and stores it. If generation throws,
	 * the current time in milliseconds becomes the id. The finally block applies the same fallback
	 * whenever id is still null.
	 */
	public String getInstallId() {

		String id = (String) GlobalStorage.getInstance().getValue("uid");
		try {
			if (id == null) {
				UUID uuid = UUID.randomUUID();
				id = uuid.toString();
				if (id != null) {
					GlobalStorage.getInstance().addValue("uid", id);
				}
			}
		} catch (Exception e) {
			if (id == null) {
				id = "" + System.currentTimeMillis();
				GlobalStorage.getInstance().addValue("uid", id);
			}
		} finally {
			if (id == null) {
				id = "" + System.currentTimeMillis();
				GlobalStorage.getInstance().addValue("uid", id);
			}
		}
		
		Log.v("UUID", "id: "+id);
		return id;
	}

	@Override
	public void onAttachedToWindow() {

		super.onAttachedToWindow();
		this.getWindow().setFormat(PixelFormat.RGBA_8888);
	}

	@Override
	protected void onResume() {
		System.out.println("======TEST: onresume called");

		super.onResume();
		getCanvas().invalidate();
		checkTapJoyPoints();
		// showNotify and the refresh run only after onPause recorded a pause and nothing was
		// destroyed. The thread restarts on every resume.
		if (wasPaused && !destroied) {
			canvas.getCanvas().showNotify();
			wasPaused = false;
			refreshView();
		}
		if (canvas != null) {
			canvas.threadStart();
		}
		isForground = true;
		
	}

	public void refreshView() {
		// Invalidation is posted to the handler thread rather than done inline.
		handler.post(new Runnable() {

			@Override
			public void run() {
				canvas.invalidate();
			}

		});
	}

	public static void DisplayMsg(final String msg) {
		getHandler().post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getInstance(), msg, Toast.LENGTH_LONG).show();

			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
}
