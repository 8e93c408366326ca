/*
 * Sends game events to Apsalar. Each method builds a text label from its arguments and passes it
 * to Apsalar.event. start opens the Apsalar session with the keys from the game's Constants class,
 * and end closes it. logScreenSize is the only instance method, and it is reached through the
 * lazily created instance from getInstance. Some events pass a second argument of true straight
 * through to Apsalar.
 */
package com.garlevel.adssdk;

import android.content.Context;

import com.garlevel.zombivsbaseball.Utility.Constants;
import com.apsalar.sdk.Apsalar;

public class Analytics {

	private static Analytics instance;

	/**
	 * Created on first use. The game calls it while building its canvas, so it never fails.
	 */
	public static Analytics getInstance() {
		// The object is created on the first call, and every later call returns that same object.
		if (instance == null) {
			instance = new Analytics();
		}
		return instance;
	}

	public void logScreenSize(int width, int height) {
		Apsalar.event("Screen Size: " + width + "x" + height);
	}

	public static void languageSelected(String language) {
		Apsalar.event("Language Selected: " + language);
	}

	public static void start(Context context) {

		Apsalar.setFBAppId("YOUR_FACEBOOK_APP_ID");
		// The API key and secret come from the game's Constants class, not from AdsConstants.
		Apsalar.startSession(context, Constants.APSALAR_API_KEY,
				Constants.APSALAR_SECRET_KEY);

	}

	public static void end(Context context) {
		Apsalar.endSession();
	}

	public static void retry(int no) {
		Apsalar.event("Retry: " + no);
	}
	
	public static void FbInvite(){
		// The label ends in ": " with no value appended.
		Apsalar.event("FB invite Shop 5 Friends: ", true);
	}

	public static void retryXP(int no) {
		Apsalar.event("RetryXP: " + no, true);
	}

	public static void powerUpUsed(boolean usedPowerUp) {
		Apsalar.event("powerUp Used "
				+ String.valueOf(usedPowerUp));
	}

	public static void highScore(float highScore) {
		// Formats to two decimals using the default locale, so 7.5f logs "New High Score 7.50",
		// and some locales use a comma instead of the point.
		Apsalar.event("New High Score " + String.format("%.02f", highScore));
	}

	public static void won(int level) {
		Apsalar.event("won: " + level);
	}

	public static void houseAdShown() {
		Apsalar.event("House Ad Shown");
	}

	public static void lost(int level) {
		Apsalar.event("lost: " + level);
	}

	public static void FBShearPerLevel() {
		Apsalar.event("FB Share For 10%:", true);
	}

	public static void giftBox() {
		// Concatenating the boolean makes the label the fixed text "Gift Box: true".
		Apsalar.event("Gift Box: " + true);
	}

	public static void facebook() {
		Apsalar.event("Facebook: " + true);
	}

	public static void twitter() {
		Apsalar.event("Twitter: " + true);
	}

	public static void ChairUnlocked(int RestaurantId, int index, int day) {
		// Restaurant and day are shifted from zero-based to one-based, but index is not; for
		// example RestaurantId 0, day 2, index 3 logs "Restaurant: 1 Day: 3 Chair unlocked: 3".
		// The upgrade methods below follow the same pattern.
		Apsalar.event("Restaurant: " + (RestaurantId+1) + " Day: " + (day+1) + " Chair unlocked: "+index);
	}

	public static void RefridgeratorUpgraded(int RestaurantId, int index,
			int day) {
		Apsalar.event("Restaurant: " + (RestaurantId+1) + " Day: " + (day+1) + " Refridgerator Upgraded: "+ index);
	}

	public static void DishUnlocked(int RestaurantId, int index, int day) {
		Apsalar.event("Restaurant: " + (RestaurantId+1) + " Day: " + (day+1) + " Dish unlocked: "+index);
	}

	public static void TableUpgradedUnlocked(int RestaurantId, int index,
			int day) {
		Apsalar.event("Restaurant: " + (RestaurantId+1) + " Day: " + (day+1) + " TableUpgraded : "+ index);
	}

	public static void CounteUpgradedUnlocked(int RestaurantId, int index,
			int day) {
		Apsalar.event("Restaurant: " + (RestaurantId+1) + " Day: " + (day+1) + " CounteUpgraded : "+ index);
	}

	public static void PaintingUnlocked(int RestaurantId, int index, int day) {
		Apsalar.event("Restaurant: " + (RestaurantId+1) + " Day: " + (day+1) + " Painting Unlocked : "+ index);
		
	}

	public static void TilesUpgraded(int RestaurantId, int index, int day) {
		Apsalar.event("Restaurant: " + (RestaurantId+1) + " Day: " + (day+1) + " Tiles Upgraded : "+ index);
		
	}

	public static void GardenUpgraded(int RestaurantId, int index, int day) {
		Apsalar.event("Restaurant: " + (RestaurantId+1) + " Day: " + (day+1) + " Garden Upgraded : "+ index);
		
	}

	public static void FountainUpgraded(int RestaurantId, int index, int day) {
		Apsalar.event("Restaurant: " + (RestaurantId+1) + " Day: " + (day+1) + " Fountain Upgraded : "+ index);
		
	}

	public static void EntertainmentUpgraded(int RestaurantId, int index,
			int day) {
		Apsalar.event("Restaurant: " + (RestaurantId+1) + " Day: " + (day+1) + " Entertainment Upgraded : "+ index);
		
	}

	public static void DayOver(int RestaurantId, int day) {
		// This label has a space before the colon ("Restaurant : "), so its text differs from the
		// prefix the upgrade events use.
		Apsalar.event("Restaurant : " + (RestaurantId+1) + " Day: " + (day+1));
		
	}

	public static void restaurantUnlocked(int RestaurantId) {
		Apsalar.event("Restaurant Unloacked: " + (RestaurantId+1));
		
	}

	public static void gemPurchased(int index) {
		// Only indexes 0, 1 and 2 send an event, as packs 1 to 3 (index 0 logs "PACK 1 PURCHASED:
		// true"); any other index sends nothing.
		if( index == 0){
			Apsalar.event("PACK 1 PURCHASED: " + true);
		}else if( index == 1){
			Apsalar.event("PACK 2 PURCHASED: " + true);
		}else if( index == 2){
			Apsalar.event("PACK 3 PURCHASED: " + true);
		}
	}

	
	public static void adsRemoved() {
		Apsalar.event("ADS REMOVED: " + true);
		
	}
	 
}
