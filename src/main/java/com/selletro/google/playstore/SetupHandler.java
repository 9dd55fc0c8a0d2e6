/*
 * Runs once the billing helper's setup completes. A failed setup is logged and finishes the
 * activity. After a successful setup, an empty SKU from the launching intent starts an inventory
 * query, and any other SKU starts a purchase flow for it.
 */
package com.selletro.google.playstore;

import android.util.Log;

import com.selletro.google.playstore.billing.BillingResult;
import com.selletro.google.playstore.billing.SetupListener;
import com.selletro.laserchess.base.billing.AccountHasher;

class SetupHandler implements SetupListener {
	final PlayStoreActivity activity;
	final String sku;
	
	SetupHandler(final PlayStoreActivity activity, String sku) {
		this.activity = activity;
		this.sku = sku;
	}
	
	@Override
	public void onSetupFinished(BillingResult result) {
		Log.d("PlayStoreActivity", "Setup finished.");

		if (!result.isSuccess()) {
			// There was a problem.
			activity.logError("Problem setting up in-app billing: " + result);
			activity.finish();
			return;
		}

		// Billing is set up: query the inventory, or purchase the given SKU.
		Log.d("PlayStoreActivity", "Setup successful. Querying inventory.");
		
		if (sku.length() == 0)
			activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
		else {
			// verifyPurchase recomputes this same hash to check the payload on the returned
			// purchase.
			String payload = AccountHasher.getAccountHash(sku + "payload", activity);
			activity.billingHelper.launchPurchaseFlow(activity, sku, 10001, activity.purchaseListener, payload);
		}
	}
}
