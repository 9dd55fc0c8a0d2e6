/*
 * An immutable catalog entry whose sku field is set from the constructor's id argument.
 */
package com.selletro.laserchess.base.billing;

/**
 * One product of the catalog: its store id, the string id of its title, its type and the amount
 * a purchase provisions.
 */
public class Product {
	public final String sku;
	public final int titleId;
	public final ProductType type;
	public final int amount;

	public Product(String id, int titleId, ProductType type, int amount) {
		this.sku = id;
		this.titleId = titleId;
		this.type = type;
		this.amount = amount;
	}
}
