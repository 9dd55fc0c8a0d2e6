/*
 * Receives the outcome of launchPurchaseFlow, whether it failed at launch or in
 * handleActivityResult.
 */
package com.selletro.google.playstore.billing;

/**
 * Called on the main looper when a purchase flow has finished. The purchase is null on failure.
 */
public interface PurchaseListener {
	void onPurchaseFinished(BillingResult result, Purchase purchase);
}
