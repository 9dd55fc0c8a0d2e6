/*
 * States passed to PurchaseListener.onPurchaseUpdate together with a product id.
 */
package com.selletro.laserchess.base.billing;

public enum PurchaseState {
	PURCHASED, CANCELED, REFUNDED, CONSUMED;
}
