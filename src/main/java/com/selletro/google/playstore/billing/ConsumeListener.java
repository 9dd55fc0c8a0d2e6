/*
 * Receives the outcome of consumeAsync together with the purchase it was given.
 */
package com.selletro.google.playstore.billing;

/**
 * Called on the main looper when the consumption of a purchase has finished.
 */
public interface ConsumeListener {
	void onConsumeFinished(Purchase purchase, BillingResult result);
}
