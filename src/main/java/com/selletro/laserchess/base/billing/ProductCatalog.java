/*
 * Builds a fixed catalog of six consumable packs, three trace and three replay, in sizes 50, 100
 * and 300. Each sku is the app's package name plus a suffix, such as "<package>.pack_trace_50",
 * and each title comes from a string id.
 */
package com.selletro.laserchess.base.billing;

import android.content.Context;

import com.selletro.laserchess.base.StringIds;

public class ProductCatalog implements ProductList {
	protected final Product[] products;

	public ProductCatalog(Context context) {
		this.products = new Product[] {
				new Product(
					context.getPackageName() + ".pack_trace_50",
					StringIds.store_product_pack_trace_50_title,
					ProductType.PRODUCT_CONSUMABLE, 50),
				new Product(
						context.getPackageName() + ".pack_trace_100",
						StringIds.store_product_pack_trace_100_title,
						ProductType.PRODUCT_CONSUMABLE, 100),
				new Product(
						context.getPackageName() + ".pack_trace_300",
						StringIds.store_product_pack_trace_300_title,
						ProductType.PRODUCT_CONSUMABLE, 300),

				new Product(
					context.getPackageName() + ".pack_replay_50",
					StringIds.store_product_pack_replay_50_title,
					ProductType.PRODUCT_CONSUMABLE, 50),
				new Product(
						context.getPackageName() + ".pack_replay_100",
						StringIds.store_product_pack_replay_100_title,
						ProductType.PRODUCT_CONSUMABLE, 100),
				new Product(
						context.getPackageName() + ".pack_replay_300",
						StringIds.store_product_pack_replay_300_title,
						ProductType.PRODUCT_CONSUMABLE, 300),
				};
	}

	@Override
	public Product[] getProducts() { 
		// Returns the array itself, so a caller that changes an entry also changes what
		// BillingRegistry.findProduct sees.
		return products; 
	}

}
