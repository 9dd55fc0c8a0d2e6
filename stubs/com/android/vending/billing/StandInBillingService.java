// A stand-in for the store's in-app billing service, written for this project. It is NOT the real
// service: it runs in-process, keeps its state in memory and answers unpaid. Nothing is owned and
// every buy request ends as canceled by the user, unless a test approves the purchase itself.
package com.android.vending.billing;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The calls are modelled on the store's billing service: billing supported, owned purchases, a buy
 * intent for a sku with a developer payload, and consumption of a purchase by its token. The state
 * is static, so every instance sees the same store. The public static methods are test hooks.
 */
public final class StandInBillingService {

	// Response codes, as the store answers them.
	public static final int RESULT_OK = 0;
	public static final int RESULT_USER_CANCELED = 1;
	public static final int RESULT_ERROR = 6;
	public static final int RESULT_ITEM_NOT_OWNED = 8;

	// Keys of the answers.
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String BUY_INTENT = "BUY_INTENT";
	public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	public static final String INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";

	// The store's purchase screen. Nothing here shows it.
	private static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";

	// Owned, unconsumed purchases: purchase data (JSON) by purchase token.
	private static final Map<String, String> owned = new LinkedHashMap<>();
	// Skus whose next buy request the store completes.
	private static final Set<String> approved = new HashSet<>();
	// The last completed buy request, until its purchase screen returns.
	private static String pendingToken;
	private static String pendingData;
	private static int nextToken = 1;

	/** Test hook: back to unpaid, nothing owned, nothing approved. */
	public static void reset() {
		owned.clear();
		approved.clear();
		pendingToken = null;
		pendingData = null;
		nextToken = 1;
	}

	/** Test hook: the next buy request for this sku is completed by the store. */
	public static void approvePurchase(String sku) {
		approved.add(sku);
	}

	/**
	 * Test hook: the data the purchase screen returns, with Activity.RESULT_OK, for the last
	 * approved buy request. From then on the purchase is owned until consumed.
	 */
	public static Intent purchaseScreenResult() {
		if (pendingData == null)
			throw new IllegalStateException("No approved buy request is waiting for its purchase screen.");
		owned.put(pendingToken, pendingData);
		Intent result = new Intent()
				.putExtra(RESPONSE_CODE, RESULT_OK)
				.putExtra(INAPP_PURCHASE_DATA, pendingData);
		pendingToken = null;
		pendingData = null;
		return result;
	}

	/** In-app billing is always supported here. */
	public int isBillingSupported() {
		return RESULT_OK;
	}

	/** The owned, unconsumed purchases as purchase data (JSON) under INAPP_PURCHASE_DATA_LIST. */
	public Bundle getPurchases() {
		Bundle answer = new Bundle();
		answer.putInt(RESPONSE_CODE, RESULT_OK);
		answer.putStringArrayList(INAPP_PURCHASE_DATA_LIST, new ArrayList<>(owned.values()));
		return answer;
	}

	/**
	 * Canceled by the user unless the sku was approved. An approved request is answered with the
	 * purchase screen's intent under BUY_INTENT.
	 */
	public Bundle getBuyIntent(String sku, String developerPayload) {
		Bundle answer = new Bundle();
		if (!approved.remove(sku)) {
			answer.putInt(RESPONSE_CODE, RESULT_USER_CANCELED);
			return answer;
		}
		Map<String, String> purchase = new LinkedHashMap<>();
		purchase.put("productId", sku);
		purchase.put("developerPayload", developerPayload);
		purchase.put("purchaseToken", "stand-in-token-" + nextToken++);
		pendingToken = purchase.get("purchaseToken");
		pendingData = new JSONObject(purchase).toString();
		answer.putInt(RESPONSE_CODE, RESULT_OK);
		answer.putParcelable(BUY_INTENT, new Intent(ACTION_PURCHASE));
		return answer;
	}

	/** Consumes an owned purchase: it is no longer owned. */
	public int consumePurchase(String purchaseToken) {
		return owned.remove(purchaseToken) != null ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
	}
}
