/*
 * Keeps billing state in static fields shared by the whole process: the catalog, the purchase
 * listener, the inventory listener, the consumable ledger and the context. init creates the ledger
 * once and starts any inventory listener, and reset closes and clears everything but the catalog.
 * setInventory and init each start the inventory when the other has already run, so either order
 * starts it.
 */
package com.selletro.laserchess.base.billing;

import android.content.Context;

public abstract class BillingRegistry {
	protected static Context context;

	protected static ProductList catalog;

	protected static InventoryListener inventory;

	protected static PurchaseListener listener;

	protected static ConsumableLedger store;

	/**
	 * Linear scan by sku that returns null when nothing matches. setCatalog must have run first.
	 */
	public static Product findProduct(String productId) {
		Product result = null;
		for (Product product : getCatalog().getProducts()) {
			if (product.sku.equals(productId)) {
				result = product;
				break;
			}
		}
		return result;
	}

	public static void reset() {
		context = null;
		if(store != null) {
			store.close();
		}
		if(inventory != null) {
			inventory.onStop();
		}
		listener = null;
		store = null;
		inventory = null;
	}

	public static void init(Context context) {
		BillingRegistry.context = context;
		// A ledger made by an earlier init is reused until reset clears it.
		if(store == null) {
			store = new ConsumableLedger(context);
		}
		if(inventory != null) {
			inventory.onStart(context);
		}
	}

	public static void setCatalog(ProductList catalog) {
		BillingRegistry.catalog = catalog;
	}

	public static void setListener(PurchaseListener listener) {
		BillingRegistry.listener = listener;
	}

	public static void setInventory(InventoryListener inventory) {
		BillingRegistry.inventory = inventory;
		if(context != null) {
			inventory.onStart(context);
		}
	}

	public static ProductList getCatalog() {
		return catalog;
	}

	public static InventoryListener getInventory() {
		return inventory;
	}

	public static PurchaseListener getListener() {
		return listener;
	}

	public static ConsumableLedger getStore() {
		return store;
	}
}
