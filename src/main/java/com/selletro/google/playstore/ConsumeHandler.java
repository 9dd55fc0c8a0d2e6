/*
 * Handles the end of an asynchronous consumption started by the inventory or purchase flow. On
 * success it looks up the SKU's product, adds its amount to the stored count and tells the
 * registry listener the SKU is purchased. On failure it only logs the result. In both cases it
 * then finishes the activity, which ends the billing flow.
 */
package com.selletro.google.playstore;

import android.util.Log;

import com.selletro.google.playstore.billing.BillingResult;
import com.selletro.google.playstore.billing.ConsumeListener;
import com.selletro.google.playstore.billing.Purchase;
import com.selletro.laserchess.base.billing.BillingRegistry;
import com.selletro.laserchess.base.billing.Product;
import com.selletro.laserchess.base.billing.PurchaseState;

class ConsumeHandler implements ConsumeListener {

	final PlayStoreActivity activity;
	
	ConsumeHandler(final PlayStoreActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onConsumeFinished(Purchase purchase, BillingResult result) {
        Log.d("PlayStoreActivity", "Consumption finished. Purchase: " + purchase + ", result: " + result);

        if (result.isSuccess()) {
            Log.d("PlayStoreActivity", "Consumption successful. Provisioning.");
            
            Product product = BillingRegistry.findProduct(purchase.getSku());
    		// Consumables accumulate: a stored count of 10 and a product amount of 5 give 15,
    		// whereas owned products are set to 1.
    		BillingRegistry.getStore().addCount(purchase.getSku(), product.amount);
			if (BillingRegistry.getListener() != null)
				BillingRegistry.getListener().onPurchaseUpdate(purchase.getSku(), PurchaseState.PURCHASED);
        }
        else {
            activity.logError("Error while consuming: " + result);
        }
        Log.d("PlayStoreActivity", "End consumption flow.");
		activity.finish();
    }
}
