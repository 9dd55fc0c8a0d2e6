/*
 * Keyed by getSku, so adding a second purchase of the same sku replaces the first.
 */
package com.selletro.google.playstore.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The owned, unconsumed purchases, by sku.
 */
public class Inventory {
	final Map<String, Purchase> purchases = new HashMap<>();

	/** Null when the sku is not owned. */
	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}

	void addPurchase(Purchase purchase) {
		purchases.put(purchase.getSku(), purchase);
	}
}
