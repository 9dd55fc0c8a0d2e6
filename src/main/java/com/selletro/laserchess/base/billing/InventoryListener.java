/*
 * BillingRegistry calls onStart from init or setInventory, and onStop from reset.
 */
package com.selletro.laserchess.base.billing;

import android.content.Context;

public interface InventoryListener {
	void onStart(Context context);
	
	void onStop();
	
	void findProduct(String productId);
}
