/*
 * Central table of shop numbers for the inventory screens: small item indices, control ids from
 * the menu layout, coin amounts per item, XP package sizes, XP rewards and upgrade step limits.
 * Most fields are static final ints, which javac inlines into every class that reads them, so a
 * changed value needs those classes rebuilt as well. A few fields are plain mutable statics: the
 * current XP counter, the three MMG purchase flags and the button id array. These act as state
 * shared by whatever screens read them.
 */
package com.garlevel.inventrylayer.custom;

public class AddConstance {

	/**
	 * Not final, so any class can change it at runtime; it starts at 250, the same number as the
	 * XP required for a dollar purchase and for Yee Haw power below.
	 */
	public static int SHOP_ITEM_USER_CURRENT_XP = 250;

		/**
		 * Control ids of the fourteen shop buttons in a fixed order, from remove-ads first to
		 * coach damage last. The forward references compile because the referenced fields are
		 * constant variables whose values are inlined. The field itself is not final, so the array
		 * can be replaced and its slots rewritten.
		 */
		public static  int SHOP_ITEAMS_BTN_ID[] = {
				AddConstance.SHOP_ITEM_REMOVE_ADDS_MENUX_ID,
				AddConstance.SHOP_ITEM_GET_COINS_MENUX_ID,
				AddConstance.SHOP_ITEM_TAPJOY_MENUX_ID,
				AddConstance.SHOP_ITEM_FACEBOOK_MENUX_ID,
				AddConstance.SHOP_ITEM_MMG_MENUX_ID,
				AddConstance.SHOP_ITEM_HITTER_LIFE_MENUX_BTN_ID,
				AddConstance.SHOP_ITEM_HITTER_DAMAGE_MENUX_BTN_ID,
				AddConstance.SHOP_ITEM_CHEAR_GIRL_LIFE_MENUX_BTN_ID,
				AddConstance.SHOP_ITEM_PITCHER_LIFE_MENUX_BTN_ID,
				AddConstance.SHOP_ITEM_PITCHER_DAMAGE_MENUX_BTN_ID,
				AddConstance.SHOP_ITEM_BALL_MACHINE_LIFE_MENUX_BTN_ID,
				AddConstance.SHOP_ITEM_BALL_MACHINE_DAMAGE_MENUX_BTN_ID,
				AddConstance.SHOP_ITEM_COATCH_LIFE_MENUX_BTN_ID,
				AddConstance.SHOP_ITEM_COATCH_DAMAGE_MENUX_BTN_ID,
			};
	
	/**
	 * Small item indices from 0 to 12, a separate number space from the much larger control ids
	 * below.
	 */
	public static final int SHOP_ITEM_REMOVE_ADDS = 0;
	public static final int SHOP_ITEM_GET_COINS = 1;
	public static final int SHOP_ITEM_TAPJOY = 2;
	public static final int SHOP_ITEM_FACEBOOK = 3;
	public static final int SHOP_ITEM_MMG_ID = 3;
	public static final int SHOP_ITEM_HITTER_LIFE_ID = 4;
	public static final int SHOP_ITEM_HITTER_DAMAGE_ID = 5;
	public static final int SHOP_ITEM_CHEAR_GIRL_LIFE_ID = 6;
	public static final int SHOP_ITEM_PITCHER_LIFE_ID = 7;
	public static final int SHOP_ITEM_PITCHER_DAMAGE_ID = 8;
	public static final int SHOP_ITEM_BALL_MACHINE_LIFE_ID = 9;
	public static final int SHOP_ITEM_BALL_MACHINE_DAMAGE_ID = 10;
	public static final int SHOP_ITEM_COATCH_LIFE_ID = 11;
	public static final int SHOP_ITEM_COATCH_DAMAGE_ID = 12;
	
	/**
	 * Ids of controls in the shop menu layout, used by the button array above; they are not evenly
	 * spaced, so none can be computed from the item indices.
	 */
	public static final int SHOP_ITEM_REMOVE_ADDS_MENUX_ID = 60;
	public static final int SHOP_ITEM_GET_COINS_MENUX_ID = 74;
	public static final int SHOP_ITEM_TAPJOY_MENUX_ID = 80;;
	public static final int SHOP_ITEM_FACEBOOK_MENUX_ID = 68;
	public static final int SHOP_ITEM_MMG_MENUX_ID = 87;
	public static final int SHOP_ITEM_HITTER_LIFE_MENUX_BTN_ID = 105;
	public static final int SHOP_ITEM_HITTER_DAMAGE_MENUX_BTN_ID = 175;
	public static final int SHOP_ITEM_CHEAR_GIRL_LIFE_MENUX_BTN_ID = 185;
	public static final int SHOP_ITEM_PITCHER_LIFE_MENUX_BTN_ID = 200;
	public static final int SHOP_ITEM_PITCHER_DAMAGE_MENUX_BTN_ID = 205;
	public static final int SHOP_ITEM_BALL_MACHINE_LIFE_MENUX_BTN_ID = 215;
	public static final int SHOP_ITEM_BALL_MACHINE_DAMAGE_MENUX_BTN_ID = 220;
	public static final int SHOP_ITEM_COATCH_LIFE_MENUX_BTN_ID = 230;
	public static final int SHOP_ITEM_COATCH_DAMAGE_MENUX_BTN_ID = 235;
	
	
	
	/**
	 * The three MMG tick controls are consecutive, so tick n has id 246 + n.
	 */
	public static final int SHOP_ITEM_MMG_TICK_1_MENUX_ID = 247;
	public static final int SHOP_ITEM_MMG_TICK_2_MENUX_ID = 248;
	public static final int SHOP_ITEM_MMG_TICK_3_MENUX_ID = 249;
	
	/**
	 * One gradual-upgrade control per upgradable stat, each a few ids away from its button, for
	 * example hitter life 110 against button 105, and hitter damage 173 against 175.
	 */
	public static final int SHOP_ITEM_HITTER_LIFE_MENUX_GRADUAL_UPGEADE_ID = 110;
	public static final int SHOP_ITEM_HITTER_DAMAGE_MENUX_GRADUAL_UPGEADE_ID = 173;
	public static final int SHOP_ITEM_CHEAR_GIRL_LIFE_MENUX_GRADUAL_UPGEADE_ID = 183;
	public static final int SHOP_ITEM_PITCHER_LIFE_MENUX_GRADUAL_UPGEADE_ID = 198;
	public static final int SHOP_ITEM_PITCHER_DAMAGE_MENUX_GRADUAL_UPGEADE_ID = 203;
    public static final int SHOP_ITEM_BALL_MACHINE_LIFE_MENUX_GRADUAL_UPGEADE_ID = 213;
	public static final int SHOP_ITEM_BALL_MACHINE_DAMAGE_MENUX_GRADUAL_UPGEADE_ID = 218;
	public static final int SHOP_ITEM_COATCH_LIFE_MENUX_GRADUAL_UPGEADE_ID = 228;
	public static final int SHOP_ITEM_COATCH_DAMAGE_MENUX_GRADUAL_UPGEADE_ID = 233;
	
	public static final int SHOP_ITEM_TAPJOY_CATALOG_ITEAM_INDEX = -1;
	
	
	/**
	 * In the GETTING set only get-coins (1) and Facebook (300) are non-zero; every other item gets
	 * 0.
	 */
	public static final int SHOP_ITEM_REMOVE_ADDS_COINS_GETTING = 0;
	public static final int SHOP_ITEM_GET_COINS_COINS_GETTING = 1;
	public static final int SHOP_ITEM_FACEBOOK_COINS_GETTING = 300;
	public static final int SHOP_ITEM_MMG_COINS_GETTING = 0;
	
	/**
	 * MMG costs 1500, six times the 250 charged for each of the nine upgrade items below.
	 */
	public static final int SHOP_ITEM_MMG_COINS_REDUCEING = 1500;
	
	public static final int SHOP_ITEM_HITTER_LIFE_COINS_GETTING = 0;
	public static final int SHOP_ITEM_HITTER_DAMAGE_COINS_GETTING = 0;
	public static final int SHOP_ITEM_CHEAR_GIRL_LIFE_COINS_GETTING = 0;
	public static final int SHOP_ITEM_PITCHER_LIFE_COINS_GETTING = 0;
	public static final int SHOP_ITEM_PITCHER_DAMAGE_COINS_GETTING = 0;
    public static final int SHOP_ITEM_BALL_MACHINE_LIFE_COINS_GETTING = 0;
	public static final int SHOP_ITEM_BALL_MACHINE_DAMAGE_COINS_GETTING = 0;
	public static final int SHOP_ITEM_COATCH_LIFE_COINS_GETTING = 0;
	public static final int SHOP_ITEM_COATCH_DAMAGE_COINS_GETTING = 0;
	
	public static final int SHOP_ITEM_HITTER_LIFE_COINS_REDUCEING = 250;
	public static final int SHOP_ITEM_HITTER_DAMAGE_COINS_REDUCEING = 250;
	public static final int SHOP_ITEM_CHEAR_GIRL_LIFE_COINS_REDUCEING = 250;
	public static final int SHOP_ITEM_PITCHER_LIFE_COINS_REDUCEING = 250;
	public static final int SHOP_ITEM_PITCHER_DAMAGE_COINS_REDUCEING = 250;
    public static final int SHOP_ITEM_BALL_MACHINE_LIFE_COINS_REDUCEING = 250;
	public static final int SHOP_ITEM_BALL_MACHINE_DAMAGE_COINS_REDUCEING = 250;
	public static final int SHOP_ITEM_COATCH_LIFE_COINS_REDUCEING = 250;
	public static final int SHOP_ITEM_COATCH_DAMAGE_COINS_REDUCEING = 250;

	
	/**
	 * The value is also spelled out in each name, so a changed amount calls for a rename to keep
	 * them matching.
	 */
	public static final int SHOP_PKG_1000_XP = 1000;
	public static final int SHOP_PKG_3500_XP = 3500;
	public static final int SHOP_PKG_8000_XP = 8000;
	public static final int SHOP_PKG_15000_XP = 15000;
	
	public static final int XP_ON_5_FRD_INVITATION = 500;
	
	public static final int XP_ON_SHEAR = 5;
	public static final int XP_ON_SHEAR_RETRY = 3;
	/**
	 * Mutable flags that start false on every process start; they carry nothing across restarts by
	 * themselves.
	 */
	public static boolean isMmg1Purchased = false;
	public static boolean isMmg2Purchased = false;
	public static boolean isMmg3Purchased = false;
	
	
	public static final int DOLLAR_PURHCASED_REQUIRED_XP = 250;
	public static final int YEE_HAW_POWER_REQUIRED_XP = 250;
	
	
	public static final int DOLLAR_PURHCASED_ADDING_AMOUNT = 1000;
	
	//Upgrade Section
	public static final int PLAYER_LIFE_MAX_UPGRADE_STEPS = 5;
	
	/**
	 * Both life and damage upgrades stop at 5 steps, while the per-stat caps in PlayerUpgrade
	 * range from 10 to 25.
	 */
	public static final int PLAYER_DAMGE_MAX_UPGRADE_STEPS = 5;

	

	
}
