package com.selletro.google.playstore;

import android.util.Log;

import com.selletro.google.playstore.billing.BillingResult;
import com.selletro.google.playstore.billing.Inventory;
import com.selletro.google.playstore.billing.InventoryListener;
import com.selletro.google.playstore.billing.Purchase;
import com.selletro.laserchess.base.billing.BillingRegistry;
import com.selletro.laserchess.base.billing.Product;
import com.selletro.laserchess.base.billing.ProductType;

/**
 * Grants owned products, starts consumption of unconsumed consumables, then tells the listener the
 * query is done.
 */
class InventoryHandler implements InventoryListener {
	final PlayStoreActivity activity;
	
	InventoryHandler(final PlayStoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
		Log.d("PlayStoreActivity", "Query inventory finished.");

		// Is it a failure?
		if (result.isFailure()) {
			activity.logError("Failed to query inventory: " + result);
			activity.finish();
			return;
		}
		else
			Log.d("PlayStoreActivity", "Query inventory was successful.");

		boolean hasConsumable = false;
		
		// Only catalog SKUs are checked, so purchases of any other SKU are ignored.
		for (Product p : BillingRegistry.getCatalog().getProducts()) {
			
			// Do we have this purchase in our inventory?
			Purchase purch = inventory.getPurchase(p.sku);
			
			if (purch != null) {
				// Owned products are granted with amount 1 again on every inventory query.
				if (p.type == ProductType.PRODUCT_OWNED) {
					// User is owning the product
					BillingRegistry.getStore().setCount(purch.getSku(), 1);
				}
				else if (p.type == ProductType.PRODUCT_CONSUMABLE) {
					// user owns non-consumed purchases
					activity.billingHelper.consumeAsync(inventory.getPurchase(p.sku), activity.consumeListener);
					// ConsumeHandler provisions the product and finishes the activity when
					// consumption ends.
					hasConsumable = true;
				}
			}
		}
		
		// The listener hears onReady before any started consumption has finished.
		if (BillingRegistry.getListener() != null)
			BillingRegistry.getListener().onReady();
		
		Log.d("PlayStoreActivity", "Initial inventory query finished.");

		// A pending consumption finishes the activity when it is done.
		if (!hasConsumable)
			activity.finish ();
	}
}
