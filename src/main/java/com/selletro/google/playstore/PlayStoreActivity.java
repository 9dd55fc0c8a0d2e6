package com.selletro.google.playstore;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import com.selletro.google.playstore.billing.BillingHelper;
import com.selletro.google.playstore.billing.ConsumeListener;
import com.selletro.google.playstore.billing.InventoryListener;
import com.selletro.google.playstore.billing.Purchase;
import com.selletro.google.playstore.billing.PurchaseListener;
import com.selletro.laserchess.base.billing.AccountHasher;

/**
 * Runs the Google Play in-app billing flow: an inventory query for an empty SKU,
 * a purchase of the given SKU otherwise.
 */
public class PlayStoreActivity extends Activity {
	
	/**
	 * Null until onCreate creates it, and stays null when the public key is empty. onDestroy
	 * disposes of it and sets it back to null.
	 */
	BillingHelper billingHelper;
	InventoryListener inventoryListener;
	PurchaseListener purchaseListener;
	ConsumeListener consumeListener;

	/**
	 * Each listener keeps this activity so its callback can use the helper and finish the
	 * activity.
	 */
	public PlayStoreActivity () {
		this.inventoryListener = new InventoryHandler(this);
		this.purchaseListener = new PurchaseHandler(this);
		this.consumeListener = new ConsumeHandler(this);
	}
	
	// We're being destroyed. It's important to dispose of the helper here!
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			Log.d("PlayStoreActivity", "Destroying helper.");
			if (billingHelper != null) {
				billingHelper.dispose();
			}
			billingHelper = null;
		} catch (Exception e) {
		}
	}
	
	void logError(String msg) {
		Log.e("PlayStoreActivity", "**** In-app billing Error: " + msg);
	}
	
	/** Verifies the developer payload of a purchase. */
	boolean verifyPurchase(Purchase purchase) {
		// The payload matches only if it equals the account hash of the SKU plus "payload".
		// SetupHandler builds the purchase payload the same way, so both must change together.
		String payload = purchase.getDeveloperPayload();
		String expected = AccountHasher.getAccountHash(purchase.getSku() + "payload", this);
		return expected.equals(payload);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("PlayStoreActivity", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		// The helper reports whether the result belonged to its purchase flow. Other results go to
		// the default handling.
		if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled by the billing helper, so pass it on
			super.onActivityResult(requestCode, resultCode, data);
		}
		else {
			Log.d("PlayStoreActivity", "onActivityResult handled by IABUtil.");
		}
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // An empty SKU means an inventory query, and any other value means a purchase of that SKU.
        String sku = extras.getString("sku");
        
        // The public key is needed to connect with Google Play.
        String base64EncodedPublicKey = StoreLauncher.publicKey;
        
		// With an empty key the activity finishes before a helper exists, so no billing listener
		// ever runs.
		if (base64EncodedPublicKey.length() == 0) {
			Log.e(getClass().getSimpleName (), "APP_PUBLIC_KEY not set!!! In-app billing not properly implemented.");
			finish();
		}
		else {
        
	        // Create the helper.
	        Log.d("PlayStoreActivity", "Creating IAB helper.");
			billingHelper = new BillingHelper(this, base64EncodedPublicKey);
			
			// enable debug logging for debuggable builds
			boolean debug = (0 != (ApplicationInfo.FLAG_DEBUGGABLE & getApplicationInfo().flags));
			billingHelper.enableDebugLogging(debug);
	
			// Initial step: Setup the in-app billing manager.
			Log.d("PlayStoreActivity", "Starting setup.");
			// Setup finishes asynchronously, and the handler carries the SKU so it can choose a
			// query or a purchase then.
			billingHelper.startSetup(new SetupHandler(this, sku));
		}
	}
}
