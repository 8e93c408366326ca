/*
 * Runs the ZombiMidlet activity and sends purchases through doPurchase and itemPurchaseSuccess,
 * with Store's paid flag deciding whether they succeed. Each grant is checked against both the
 * balance stored in GlobalStorage and AddConstance's in-memory XP, which must stay equal. The
 * tests share static state (GameActivity.premiumVesion, the store flag and the stored premium
 * value), so setup and teardown reset it. The main looper is idled after each action so that work
 * posted to it runs before the asserts.
 */
package com.garlevel.billing;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.garlevel.baseballvszombies.ZombiMidlet;
import com.garlevel.inventrylayer.custom.AddConstance;
import com.garlevel.utility.GameActivity;
import com.garlevel.utility.GlobalStorage;
import com.google.android.gms.ads.rewarded.RewardedAd;

/** Purchases from the stand-in store and the rewarded video, through the running game. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PurchaseAndVideoTest {

	private ZombiMidlet game;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(ZombiMidlet.class).setup().get();
		shadowOf(getMainLooper()).idle();
		GameActivity.premiumVesion = false;
	}

	@After
	public void storeUnpaid() {
		// Reset so a paid store does not carry into the next test, where unpaid purchases must
		// grant nothing.
		Store.setPaidForTest(false);
		GameActivity.premiumVesion = false;
		GlobalStorage.getInstance().addValue("premium", "false");
	}

	/** The balance the game adds to: the stored one, else the one in memory. */
	private static int balance() {
		Object stored = GlobalStorage.getInstance().getValue("SHOP_ITEM_USER_CURRENT_COINS");
		// Falls back to the in-memory XP when nothing has been stored under the key yet.
		return stored != null ? (Integer) stored : AddConstance.SHOP_ITEM_USER_CURRENT_XP;
	}

	private static void assertBalance(int expected) {
		// Both must match, so a grant that updates only one of them fails here.
		assertEquals(expected, AddConstance.SHOP_ITEM_USER_CURRENT_XP);
		assertEquals(expected, balance());
	}

	@Test
	public void unpaidPurchaseGrantsNothing() {
		int before = balance();
		// Indices 0 to 5 cover the premium unlock and the five XP packs that the paid test lists.
		for (int i = 0; i < 6; i++) {
			game.doPurchase(i);
		}
		shadowOf(getMainLooper()).idle();
		assertFalse(GameActivity.premiumVesion);
		assertEquals(before, balance());
	}

	@Test
	public void paidPurchaseGrantsEachSku() {
		Store.setPaidForTest(true);
		game.doPurchase(0);
		shadowOf(getMainLooper()).idle();
		assertTrue(GameActivity.premiumVesion);
		assertEquals("true", GlobalStorage.getInstance().getValue("premium"));

		// Index 0 is the premium unlock and adds no XP; index 4, for example, must raise the
		// balance by 8000.
		int[] xp = { 0, 1000, 1000, 3500, 8000, 15000 };
		for (int i = 1; i < 6; i++) {
			int before = balance();
			game.doPurchase(i);
			shadowOf(getMainLooper()).idle();
			assertBalance(before + xp[i]);
		}
	}

	@Test
	public void unknownSkuGrantsNothing() {
		int before = balance();
		// An id outside the known packs goes straight to the success path and must change neither
		// premium nor the balance.
		game.itemPurchaseSuccess("com.garlevel.baseballvszombies.pack9");
		shadowOf(getMainLooper()).idle();
		assertFalse(GameActivity.premiumVesion);
		assertEquals(before, balance());
	}

	@Test
	public void shownVideoCreditsTenXp() {
		int before = balance();
		GameActivity.showOfferWall();
		shadowOf(getMainLooper()).idle();
		assertBalance(before + 10);

		// With the flag set, the ad closes before its reward, so the balance stays at before + 10.
		// The flag is cleared right after so later tests get rewards.
		RewardedAd.setClosedEarlyForTest(true); // closed before its reward: nothing more
		GameActivity.showOfferWall();
		shadowOf(getMainLooper()).idle();
		RewardedAd.setClosedEarlyForTest(false);
		assertBalance(before + 10);
	}
}
