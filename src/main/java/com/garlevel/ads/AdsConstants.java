/*
 * Holds the IDs, keys and numbers grouped by name for ads, analytics, in-app purchases, the
 * leaderboard and the in-game currency, all as static members read without an instance.
 */
package com.garlevel.ads;

public class AdsConstants {

	public static final String REVMOB_APP_ID = "YOUR_REVMOB_APP_ID";
	public static final String FLURRY_ANALYTICS_KEY = "YOUR_FLURRY_ANALYTICS_KEY";

	public static final String ADMOB_FULLSCREEN_KEY = "YOUR_ADMOB_FULLSCREEN_AD_UNIT_ID";
	public static final String ADMOB_BANER_KEY = "YOUR_ADMOB_BANNER_AD_UNIT_ID";

	public static final String VSERV_ZONE_ID = "YOUR_VSERV_ZONE_ID";

	public static final String IN_APP_PURCHASE_PUBLIC_KEY = "YOUR_IN_APP_PURCHASE_PUBLIC_KEY";

	public static final int LEADER_BOARD_APP_ID = 0;
	public static final String LEADER_BOARD_APP_KEY = "YOUR_LEADER_BOARD_APP_KEY";
	public static final int LEADER_BOARD_ID = 6459;

	public static final String TAP_JOY_APP_ID = "YOUR_TAPJOY_APP_ID";
	public static final String TAP_JOY_APP_SECRET_ID = "YOUR_TAPJOY_APP_SECRET";
	public static final String TAP_JOY_CURRENCY_ID = "YOUR_TAPJOY_CURRENCY_ID";
	public static final String CURRENCY_NAME = "XP";
	public static final int FB_CURRENCY_VALUE = 300;

	/**
	 * Not final, so any code can change these sizes at runtime, and every reader sees the change.
	 */
	public static int HOUSE_AD_IMAGE_WIDTH = 480;
	public static int HOUSE_AD_IMAGE_HEIGHT = 250;

	/**
	 * As a final boolean constant, Java inlines it into the classes that read it, so changing it
	 * means rebuilding those classes too.
	 */
	public static final boolean ONLY_SHOW_VESERV = false; 
	
}
