package com.garlevel.billing;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the app store's in-app billing service (Google Play billing), which cannot be had
 * here. No payment can be made, so every purchase is answered unpaid. Only a test may make it
 * answer paid, through setPaidForTest; the app never calls that. Answers come on the main
 * thread, as from the real store.
 */
public class Store {

	/** Receives the store's answer to one purchase. */
	public interface Answer {

		void paid(String sku);

		void unpaid(String sku);
	}

	private static boolean paidForTest = false;

	/**
	 * Test hook: makes the store answer every following purchase paid (true) or unpaid (false).
	 */
	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	public static void purchase(final String sku, final Answer answer) {
		final boolean paid = paidForTest;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					answer.paid(sku);
				} else {
					answer.unpaid(sku);
				}
			}
		});
	}
}
