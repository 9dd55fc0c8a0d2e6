/*
 * Drives in-app billing through a billing service object that startSetup creates and keeps only
 * when billing is supported. Every later operation checks for that object and throws
 * IllegalStateException before setup or after dispose. Each operation makes its service call at
 * once and then posts the outcome to the main looper, so a listener runs after the starting call
 * returns, even on the main thread. A purchase takes two calls: launchPurchaseFlow parks the
 * listener and request code, and handleActivityResult claims the matching result, clears the wait
 * and reports the parsed Purchase. Only one purchase can wait at a time.
 */
package com.selletro.google.playstore.billing;

import static com.android.vending.billing.StandInBillingService.BUY_INTENT;
import static com.android.vending.billing.StandInBillingService.INAPP_PURCHASE_DATA;
import static com.android.vending.billing.StandInBillingService.INAPP_PURCHASE_DATA_LIST;
import static com.android.vending.billing.StandInBillingService.RESPONSE_CODE;
import static com.android.vending.billing.StandInBillingService.RESULT_ERROR;
import static com.android.vending.billing.StandInBillingService.RESULT_OK;
import static com.android.vending.billing.StandInBillingService.RESULT_USER_CANCELED;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.vending.billing.StandInBillingService;

import java.util.ArrayList;

/**
 * Runs in-app billing against the store's billing service: setup, inventory query, purchase flow
 * and consumption. Listeners are called back on the main looper, after the call that started them.
 */
public class BillingHelper {
	static final String TAG = "BillingHelper";

	// Kept for the store. No signature is verified with it.
	final String publicKey;
	final Handler mainHandler = new Handler(Looper.getMainLooper());
	boolean debugLogging;

	// Set by a successful setup, dropped by dispose.
	StandInBillingService service;

	// The purchase flow waiting for the purchase screen's result, if any.
	PurchaseListener purchaseListener;
	/**
	 * Compared in handleActivityResult, and only while purchaseListener is set.
	 */
	int purchaseRequestCode;

	public BillingHelper(Context context, String publicKey) {
		// The service runs in-process, so the context is not needed to bind to it.
		this.publicKey = publicKey;
	}

	public void enableDebugLogging(boolean enable) {
		debugLogging = enable;
	}

	public void startSetup(final SetupListener listener) {
		logDebug("Starting in-app billing setup.");
		// A failed check leaves service as it was, so an earlier successful setup stays in effect.
		StandInBillingService connected = new StandInBillingService();
		int response = connected.isBillingSupported();
		final BillingResult result;
		if (response == RESULT_OK) {
			service = connected;
			result = new BillingResult(response, "Setup successful.");
		}
		else
			result = new BillingResult(response, "In-app billing is not supported.");
		// Posted on success and failure alike; callers learn from the result whether setup worked.
		mainHandler.post(() -> listener.onSetupFinished(result));
	}

	public void queryInventoryAsync(final InventoryListener listener) {
		checkSetupDone("queryInventoryAsync");
		logDebug("Querying owned purchases.");
		Bundle owned = service.getPurchases();
		// A bundle without a response code counts as RESULT_ERROR, and inventory then stays null.
		int response = owned.getInt(RESPONSE_CODE, RESULT_ERROR);
		BillingResult result;
		Inventory inventory = null;
		if (response != RESULT_OK)
			result = new BillingResult(response, "Error refreshing inventory.");
		else {
			try {
				inventory = readInventory(owned);
				result = new BillingResult(response, "Inventory refresh successful.");
			} catch (BillingException e) {
				// A parse failure is reported as RESULT_ERROR with the exception's message, and
				// the listener gets a null inventory.
				result = new BillingResult(RESULT_ERROR, e.getMessage());
			}
		}
		// Effectively final copies, as the lambda requires, because result and inventory are
		// assigned on several paths.
		final BillingResult finalResult = result;
		final Inventory finalInventory = inventory;
		mainHandler.post(() -> listener.onQueryInventoryFinished(finalResult, finalInventory));
	}

	private Inventory readInventory(Bundle owned) throws BillingException {
		// One unparsable entry fails the whole query. Two entries with the same sku leave only the
		// later one in the Inventory.
		ArrayList<String> dataList = owned.getStringArrayList(INAPP_PURCHASE_DATA_LIST);
		if (dataList == null)
			throw new BillingException("No purchase data list in the owned purchases.");
		Inventory inventory = new Inventory();
		for (String purchaseData : dataList)
			inventory.addPurchase(new Purchase(purchaseData));
		return inventory;
	}

	/**
	 * Asks the store for a buy intent and starts its purchase screen for a result with the given
	 * request code. The result must be passed to handleActivityResult.
	 */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, final PurchaseListener listener, String payload) {
		checkSetupDone("launchPurchaseFlow");
		logDebug("Requesting buy intent for " + sku + ".");
		Bundle buy = service.getBuyIntent(sku, payload);
		int response = buy.getInt(RESPONSE_CODE, RESULT_ERROR);
		// The typed getParcelable needs API 33, and the game runs from API 16.
		@SuppressWarnings("deprecation")
		Intent buyIntent = buy.getParcelable(BUY_INTENT);
		if (response != RESULT_OK || buyIntent == null) {
			// An OK response without an intent becomes RESULT_ERROR, so a failed purchase never
			// carries a success code.
			reportPurchase(listener, new BillingResult(response != RESULT_OK ? response : RESULT_ERROR, "Unable to buy " + sku + "."), null);
			return;
		}
		// Stored before the screen starts so handleActivityResult can claim its result; a flow
		// that is already waiting is replaced.
		purchaseListener = listener;
		purchaseRequestCode = requestCode;
		try {
			activity.startActivityForResult(buyIntent, requestCode);
		} catch (ActivityNotFoundException e) {
			// Cleared so that a later activity result with this request code is not taken for this
			// failed flow.
			purchaseListener = null;
			reportPurchase(listener, new BillingResult(RESULT_ERROR, "The store's purchase screen could not be started."), null);
		}
	}

	/**
	 * Returns false when the result does not belong to a waiting purchase flow. Otherwise it reads
	 * the purchase from the result, reports it to the flow's listener and returns true.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (purchaseListener == null || requestCode != purchaseRequestCode)
			return false;
		PurchaseListener listener = purchaseListener;
		// Cleared before reporting, so each flow reports once and a repeated result with the same
		// code returns false.
		purchaseListener = null;

		// A canceled screen maps to RESULT_USER_CANCELED, which isFailure still counts as a
		// failure.
		if (resultCode == Activity.RESULT_CANCELED) {
			reportPurchase(listener, new BillingResult(RESULT_USER_CANCELED, "Purchase canceled."), null);
			return true;
		}
		if (resultCode != Activity.RESULT_OK || data == null) {
			reportPurchase(listener, new BillingResult(RESULT_ERROR, "Unexpected purchase result " + resultCode + "."), null);
			return true;
		}
		// A missing response extra counts as RESULT_ERROR.
		int response = data.getIntExtra(RESPONSE_CODE, RESULT_ERROR);
		if (response != RESULT_OK) {
			reportPurchase(listener, new BillingResult(response, "Problem purchasing item."), null);
			return true;
		}
		try {
			String purchaseData = data.getStringExtra(INAPP_PURCHASE_DATA);
			if (purchaseData == null)
				throw new BillingException("No purchase data in the purchase result.");
			// Throws BillingException when productId or purchaseToken is missing or the JSON is
			// malformed, which gives RESULT_ERROR below.
			Purchase purchase = new Purchase(purchaseData);
			reportPurchase(listener, new BillingResult(response, "Purchase successful."), purchase);
		} catch (BillingException e) {
			reportPurchase(listener, new BillingResult(RESULT_ERROR, e.getMessage()), null);
		}
		return true;
	}

	private void reportPurchase(final PurchaseListener listener, final BillingResult result, final Purchase purchase) {
		logDebug("Purchase finished: " + result);
		mainHandler.post(() -> listener.onPurchaseFinished(result, purchase));
	}

	public void consumeAsync(final Purchase purchase, final ConsumeListener listener) {
		checkSetupDone("consumeAsync");
		logDebug("Consuming " + purchase.getSku() + ".");
		// The Purchase's token names it to the service; no Inventory is updated here.
		int response = service.consumePurchase(purchase.token);
		final BillingResult result = response == RESULT_OK
				? new BillingResult(response, "Consumed " + purchase.getSku() + ".")
				: new BillingResult(response, "Error consuming " + purchase.getSku() + ".");
		mainHandler.post(() -> listener.onConsumeFinished(purchase, result));
	}

	/** Callbacks already posted are still delivered. */
	public void dispose() {
		logDebug("Disposing.");
		// After this, every operation except startSetup throws, and handleActivityResult returns
		// false for any request.
		service = null;
		purchaseListener = null;
	}

	private void checkSetupDone(String operation) {
		if (service == null)
			throw new IllegalStateException("Billing is not set up: cannot " + operation + ".");
	}

	private void logDebug(String msg) {
		if (debugLogging)
			Log.d(TAG, msg);
	}
}
