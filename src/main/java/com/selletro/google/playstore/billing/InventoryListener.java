/*
 * Receives the outcome of queryInventoryAsync, which is posted even when the query failed.
 */
package com.selletro.google.playstore.billing;

/**
 * Called on the main looper when an inventory query has finished. The inventory is null on failure.
 */
public interface InventoryListener {
	void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
