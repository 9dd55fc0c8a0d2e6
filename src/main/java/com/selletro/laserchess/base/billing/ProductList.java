/*
 * Supplies the products that BillingRegistry.findProduct searches by sku.
 */
package com.selletro.laserchess.base.billing;

public interface ProductList {
	Product[] getProducts();
}
