/*
 * Pairs a response code with a message. Only RESULT_OK counts as success, so a user cancel is a
 * failure too. toString puts the code and its name after the message, in the form message
 * (response code: name).
 */
package com.selletro.google.playstore.billing;

import com.android.vending.billing.StandInBillingService;

/**
 * The outcome of a billing operation: the store's response code and a message.
 */
public class BillingResult {
	final int response;
	final String message;

	BillingResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == StandInBillingService.RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return message + " (response " + response + ": " + describe(response) + ")";
	}

	private static String describe(int response) {
		switch (response) {
			case StandInBillingService.RESULT_OK: return "OK";
			case StandInBillingService.RESULT_USER_CANCELED: return "user canceled";
			case StandInBillingService.RESULT_ERROR: return "error";
			case StandInBillingService.RESULT_ITEM_NOT_OWNED: return "item not owned";
			// Codes other than the four named ones print as unknown.
			default: return "unknown";
		}
	}
}
