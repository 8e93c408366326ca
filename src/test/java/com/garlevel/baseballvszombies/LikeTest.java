/*
 * Opens the shop from the menu and taps the like button twice. Each tap must start a browser page,
 * and the XP must be 300 above the starting balance after both taps, so only the first like pays.
 * It then removes the active network through Robolectric's connectivity shadow and expects a toast
 * instead of a started activity.
 */
package com.garlevel.baseballvszombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.garlevel.inventrylayer.custom.AddConstance;
import com.garlevel.inventrylayer.custom.AddInventory;
import com.garlevel.miniframework.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J20: the shop's like button (68) opens the studio page and grants 300 XP the first time only;
 * offline it only says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LikeTest {

	@Test
	public void firstLikeGrantsXpOnce() throws Exception {
		GameDriver g = new GameDriver();
		g.toMenu();
		// Menu control 12 opens the shop, the canvas state 24 that ShopTest checks.
		g.tapControl(Util.findControl(ZombiCanvas.getInstance().getContainerMenu(), 12));
		// The XP balance before any like, the base for both checks below.
		int xp = AddConstance.SHOP_ITEM_USER_CURRENT_XP;

		// Both rounds assert xp + 300, so the second like must still open the page but must grant
		// nothing more.
		for (int like = 0; like < 2; like++) {
			// Drags upward 300 px before control 68 is sought, as XpPackagesTest does before the
			// lower shop controls.
			g.drag(400, 400, 400, 100);
			g.tapControl(Util.findControl(AddInventory.getInstance().getShopContainer(), 68));
			assertEquals("http://m.facebook.com/examplestudio",
					shadowOf(g.activity).getNextStartedActivity().getDataString());
			// The XP is checked only after 2.5 s of real time and one frame.
			Thread.sleep(2500);
			g.frames(1);
			assertEquals(xp + 300, AddConstance.SHOP_ITEM_USER_CURRENT_XP);
		}

		ConnectivityManager cm = (ConnectivityManager) g.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network leaves the device with no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		// Control 63 is tapped here, not 68.
		g.tapControl(Util.findControl(AddInventory.getInstance().getShopContainer(), 63));
		g.frames(1);
		// No page is opened while offline, and the toast text is checked exactly.
		assertNull(shadowOf(g.activity).getNextStartedActivity());
		assertEquals("Check your network settings.", ShadowToast.getTextOfLatestToast());
	}
}
