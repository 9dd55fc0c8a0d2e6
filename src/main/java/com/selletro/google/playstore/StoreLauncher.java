package com.selletro.google.playstore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selletro.laserchess.base.billing.BillingRegistry;
import com.selletro.laserchess.base.billing.InventoryListener;

/**
 * Registers itself as the store on construction. Each request opens a new PlayStoreActivity that
 * carries the SKU as an extra.
 */
public class StoreLauncher implements InventoryListener {
	
	/**
	 * Set this before onStart, because an empty key makes the activity finish at once.
	 */
	public static String publicKey = "";
	protected Context context;
	
	public StoreLauncher () {
		BillingRegistry.setInventory(this);
	}
	
	@Override
	public void onStop() {
		// The context is kept only from onStart to onStop, and onConsume uses it.
		context = null;
	}
	
	// Starts the billing activity with an empty SKU, which queries the inventory.
	@Override
	public void onStart(Context context) {
		this.context = context;
				
		Bundle b = new Bundle();
		b.putString("sku", "");

		this.context.startActivity(new Intent(this.context, PlayStoreActivity.class).putExtras(b));
	}

	// Starts the billing activity to purchase the given SKU.
	@Override
	public void findProduct(String sku) {
		Bundle b = new Bundle();
		b.putString("sku", sku);

		context.startActivity(new Intent(context, PlayStoreActivity.class).putExtras(b));
	}

}
