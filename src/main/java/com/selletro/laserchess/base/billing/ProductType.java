/*
 * Gives a product's kind; every pack in ProductCatalog is PRODUCT_CONSUMABLE.
 */
package com.selletro.laserchess.base.billing;

public enum ProductType {
	PRODUCT_OWNED,
	PRODUCT_CONSUMABLE;
}
