/*
 * Receives the outcome of startSetup, posted once per call.
 */
package com.selletro.google.playstore.billing;

/**
 * Called on the main looper when billing setup has finished.
 */
public interface SetupListener {
	void onSetupFinished(BillingResult result);
}
