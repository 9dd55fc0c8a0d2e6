/*
 * Receives the result of the purchase flow launched by SetupHandler. If the purchase fails, or its
 * developer payload does not match the account hash, the registry listener is told the SKU was
 * canceled and the activity finishes. For a verified owned product, the count is set to 1, the
 * listener hears the SKU was purchased and the activity finishes. A consumable is handed to
 * consumeAsync, and any other product type just finishes the activity.
 */
package com.selletro.google.playstore;

import android.util.Log;

import com.selletro.google.playstore.billing.BillingResult;
import com.selletro.google.playstore.billing.Purchase;
import com.selletro.google.playstore.billing.PurchaseListener;
import com.selletro.laserchess.base.billing.BillingRegistry;
import com.selletro.laserchess.base.billing.ProductType;
import com.selletro.laserchess.base.billing.PurchaseState;

class PurchaseHandler implements PurchaseListener {

	final PlayStoreActivity activity;
	
	PurchaseHandler(final PlayStoreActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        Log.d("PlayStoreActivity", "Purchase finished: " + result + ", purchase: " + purchase);
        
        if (result.isFailure()) {
            activity.logError("Error purchasing: " + result);
			// A failed result may arrive without a purchase, so the listener then receives the
			// text "null" as the SKU.
			if (BillingRegistry.getListener() != null)
				BillingRegistry.getListener().onPurchaseUpdate(purchase != null ? purchase.getSku() : "null", PurchaseState.CANCELED);
			activity.finish();
			return;
        }
        else if (!activity.verifyPurchase(purchase)) {
            // Reached when verifyPurchase finds that the payload differs from the account hash of
            // the SKU plus "payload", which is the value SetupHandler sent at launch.
            activity.logError("Error purchasing. Authenticity verification failed.");
			if (BillingRegistry.getListener() != null)
				BillingRegistry.getListener().onPurchaseUpdate(purchase != null ? purchase.getSku() : "null", PurchaseState.CANCELED);
			activity.finish();
			return;
        }
        else 
	        Log.d("PlayStoreActivity", "Purchase successful.");
        
        if (BillingRegistry.findProduct(purchase.getSku()).type == ProductType.PRODUCT_OWNED) {
        	// Owned products are not consumed; just grant the bought SKU
	        BillingRegistry.getStore().setCount(purchase.getSku(), 1);
			if (BillingRegistry.getListener() != null)
				BillingRegistry.getListener().onPurchaseUpdate(purchase.getSku(), PurchaseState.PURCHASED);
			activity.finish();
        }
        else if (BillingRegistry.findProduct(purchase.getSku()).type == ProductType.PRODUCT_CONSUMABLE) {
            // The activity stays open here; ConsumeHandler grants the amount and finishes it when
            // consumption ends.
            activity.billingHelper.consumeAsync(purchase, activity.consumeListener);
        }
        else {
			activity.finish();
        }
    }

}
