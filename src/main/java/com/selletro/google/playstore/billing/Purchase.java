/*
 * Parses the store's purchase JSON once in the constructor and keeps the raw text for toString.
 * Data that cannot be parsed never yields a Purchase, because the constructor throws
 * BillingException instead.
 */
package com.selletro.google.playstore.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the store reports it in its purchase data (JSON): the bought sku, the developer
 * payload given when it was bought and the token the store consumes it by.
 */
public class Purchase {
	final String sku;
	final String developerPayload;
	final String token;
	final String purchaseData;

	Purchase(String purchaseData) throws BillingException {
		try {
			JSONObject o = new JSONObject(purchaseData);
			this.sku = o.getString("productId");
			// Optional: a missing payload becomes the empty string rather than an error.
			this.developerPayload = o.optString("developerPayload");
			this.token = o.getString("purchaseToken");
		} catch (JSONException e) {
			throw new BillingException("Bad purchase data: " + purchaseData);
		}
		this.purchaseData = purchaseData;
	}

	public String getSku() {
		return sku;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	@Override
	public String toString() {
		return "Purchase: " + purchaseData;
	}
}
