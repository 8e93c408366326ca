/*
 * Lets a subclass sell catalogue items by index. onCreate fills the catalogue from initCatalog.
 * doPurchase turns an index into a SKU and hands it to Store.purchase with an answer object, whose
 * paid or unpaid call is routed to the subclass hooks. getSKUIndex maps a SKU back to its
 * position, so the subclass can tell which item was bought. The catalogue is only set in onCreate,
 * so doPurchase and getSKUIndex need onCreate to have run first.
 */
package com.garlevel.billing;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * Base activity for in-app purchases. The subclass gives the catalogue in initCatalog(); an item's
 * index there is its SKU index. doPurchase(index) asks the store for that item, and the store's
 * answer comes back on the main thread as itemPurchaseSuccess(sku) or itemPurchaseFailed().
 */
public abstract class AppOnBillingActivity extends Activity {

	/** MANAGED items are owned once (ad-free); UNMANAGED ones are used up and bought again (XP). */
	public enum Managed {
		MANAGED, UNMANAGED
	}

	/** One item of the catalogue. */
	public static class CatalogEntry {

		public final String sku;
		public final String title;
		public final Managed managed;

		public CatalogEntry(String sku, String title, Managed managed) {
			this.sku = sku;
			this.title = title;
			this.managed = managed;
		}
	}

	private CatalogEntry[] catalog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Filled once here. doPurchase and getSKUIndex read it without a null check, so calling
		// them before onCreate throws.
		catalog = initCatalog();
	}

	/**
	 * May be called from any thread.
	 */
	public void doPurchase(int index) {
		// An index outside 0 to catalog.length - 1 throws ArrayIndexOutOfBoundsException before
		// anything is asked of the store.
		final CatalogEntry entry = catalog[index];
		Log.v("Billing", "purchase " + entry.sku);
		Store.purchase(entry.sku, new Store.Answer() {
			@Override
			public void paid(String sku) {
				// The SKU passed on is the one the store reports, not entry.sku; map it back with
				// getSKUIndex.
				itemPurchaseSuccess(sku);
			}

			@Override
			public void unpaid(String sku) {
				// The failure hook gets no SKU, so this call alone does not tell the subclass
				// which item failed.
				itemPurchaseFailed();
			}
		});
	}

	/**
	 * Returns the SKU's index in the catalogue, or -1 for a SKU the catalogue does not hold.
	 */
	public int getSKUIndex(String sku) {
		// Linear search in catalogue order; if two entries share a SKU, the first one wins.
		for (int i = 0; i < catalog.length; i++) {
			if (catalog[i].sku.equals(sku)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * May be called from any thread: the toast is shown on the main thread.
	 */
	protected void showToast(final String message) {
		// A Handler on the main looper posts the Runnable to the UI thread, which is where the
		// Toast is made and shown.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(AppOnBillingActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public abstract CatalogEntry[] initCatalog();

	public abstract void itemPurchaseSuccess(String sku);

	public abstract void itemPurchaseFailed();

	/** Hook for a query of owned items that returned none; this class makes no such query. */
	public abstract void nothingRetured();

	/** Hooks for a games sign-in; nothing here starts one. */
	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();
}
