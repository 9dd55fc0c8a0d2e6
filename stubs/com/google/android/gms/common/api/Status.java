// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.common.api;

/**
 * A status code; 0 means success.
 */
public final class Status {
	private final int code;

	public Status(int code) {
		this.code = code;
	}

	public int getStatusCode() {
		return code;
	}
}
