/*
 * Callback held by BillingRegistry, set through setListener and cleared by reset.
 */
package com.selletro.laserchess.base.billing;

public interface PurchaseListener {
	void onReady();
	
	void onPurchaseUpdate(String productId, PurchaseState state);
}
