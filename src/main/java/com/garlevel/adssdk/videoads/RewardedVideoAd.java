/*
 * Keeps one shared rewarded video ad, loads it through the Google Mobile Ads RewardedAd API and
 * shows it on request, paying out through a RewardedVideoAdListener. init records the activity and
 * starts the first load, and the load callback stores the ad and attaches the full-screen
 * callbacks that clear it, pay out and reload. Both show methods count the show and register an
 * earned-reward listener that just logs and sets rewardEarned, which the dismissal callback then
 * reads and resets. The two availability checks differ: one limits by the show counter, the other
 * by the static showVideoAds switch.
 */
package com.garlevel.adssdk.videoads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.utility.GameActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedVideoAd {



    RewardedVideoAdListener listener ;

    Dialog dialogue;
    Activity activity;
    /**
     * Incremented by each show call that finds an ad loaded, before show runs, and never reset in
     * this class; after ten shows with the default limit, isRewardedVideoAdAvailable returns false
     * even with an ad loaded.
     */
    private int adsShownCounter =0;
    /**
     * Null until onAdLoaded fires, and set back to null by a load failure, a dismissal or a failed
     * show; both show methods and both availability checks test it.
     */
    private RewardedAd rewardedAd = null;
    /**
     * Shared between the earned-reward listener, which sets it, and the dismissal callback, which
     * clears it before paying out, so a reward earned during one show is paid once.
     */
    private boolean rewardEarned = false;


    /**
     * Private so that instances come from getInstance.
     */
    private RewardedVideoAd(){


    }

    private void log(String tag, String text ) {
        Log.v("ADS",""+tag+" : "+text);
    }

    public void setListener(RewardedVideoAdListener videoListener){
        listener = videoListener;
    }

    /**
     * Read only by isAdAvailable; turning it off does not stop loading or showing.
     */
    public static boolean showVideoAds = true;
    /**
     * Upper limit for adsShownCounter, checked only in isRewardedVideoAdAvailable; being public
     * and non-final, callers can change it at run time.
     */
    public static int MAX_ADS_ALLOWED =10;
    public static RewardedVideoAd videoAd;
    /**
     * Creates the instance on the first call and returns that same object on every later one.
     */
    public static RewardedVideoAd getInstance(){
        if(videoAd==null ){
            videoAd = new RewardedVideoAd();
        }
        return videoAd;
    }

    /**
     * Must run before any ad can be shown, since it issues the first load; the activity is stored,
     * but the load and show calls take AppOnAdActivity.getAdsActivity() instead.
     */
    public void init(Activity activity){
        this.activity=activity;

        loadRewardedVideo();
    }


    /**
     * Starts an asynchronous request; rewardedAd keeps its current value until a callback runs,
     * and a success replaces it. Called from init and again after each dismissal.
     */
    public void loadRewardedVideo(){
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(AppOnAdActivity.getAdsActivity(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("RewardVideo", loadAdError.toString());
                        // No retry happens here, so after a failure the ad stays missing until
                        // loadRewardedVideo is called again.
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        Log.d("RewardVideo", "Ad was loaded.");
                        // The callback is attached as soon as the ad arrives, before any show, so
                        // every dismissal or failed show updates the shared state.
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d("RewardVideo", "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d("RewardVideo", "Ad dismissed fullscreen content.");
                                // Cleared before reloading so isAdAvailable reports false until
                                // the next ad arrives. Coins are granted here on dismissal, only
                                // when onUserEarnedReward came first, so setListener must have
                                // been called before any ad is shown.
                                rewardedAd = null;
                                if (rewardEarned) {
                                    rewardEarned = false;
                                    listener.rewardCoins();
                                }
                                // Reloading here starts fetching the next ad as soon as the
                                // previous one is closed.
                                loadRewardedVideo();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e("RewardVideo", "Ad failed to show fullscreen content.");
                                // A failed show clears the ad but neither rewards nor reloads, so
                                // no ad is available until loadRewardedVideo is called again.
                                rewardedAd = null;

                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d("RewardVideo", "Ad showed fullscreen content.");
                            }
                        });

                    }
                });
    }



    public boolean isRewardedVideoAdAvailable() {
        // Ignores showVideoAds. Example: ad loaded, counter 9, limit 10 gives true; after one more
        // show the counter is 10 and it gives false.
        return rewardedAd != null && adsShownCounter < MAX_ADS_ALLOWED  ;
    }

    public boolean isAdAvailable(){
        // Ignores adsShownCounter, so it can report true after the show limit is reached.
        return showVideoAds && rewardedAd != null ;
    }


    public String getCurrentName() {
        return "Unknown";
    }

    public void showAd(){
            // Without a loaded ad this does nothing and gives no feedback. The counter rises
            // before show, so a show that then fails still counts.
            if (rewardedAd != null) {
                // The earned-reward callback only marks the reward earned; the reward itself is
                // delivered by onAdDismissedFullScreenContent.
                adsShownCounter++;
                rewardedAd.show(AppOnAdActivity.getAdsActivity(), new OnUserEarnedRewardListener(){
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {

                        Log.d("RewardVideo", "The user earned the reward.");
                        rewardEarned = true;


                    }
                });
            }

    }

    /**
     * Same show path as showAd, except that with no ad loaded it tells the user with a toast.
     */
    public void showRewardedAd() {

            if (rewardedAd != null) {
                adsShownCounter++;
                rewardedAd.show(AppOnAdActivity.getAdsActivity(), new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {

                        Log.d("RewardVideo", "The user earned the reward.");
                        rewardEarned = true;

                    }
                });
            } else {
                // The toast is posted to GameActivity's handler rather than made on the calling
                // thread.
                GameActivity.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AppOnAdActivity.getAdsActivity(), "No Video Available... ", Toast.LENGTH_LONG).show();
                    }
                });
            }

    }



    /**
     * Lifecycle hooks with no effect in this class.
     */
    public void pause() {
    }

    public void resume() {
    }
}
