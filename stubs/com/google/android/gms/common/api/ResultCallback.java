// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.common.api;

/**
 * Receives the result a PendingResult delivers.
 */
public interface ResultCallback<R extends Result> {
	void onResult(R result);
}
