// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/**
 * A result that is already known but, as from the real service, reaches its callback later,
 * posted to the main looper.
 */
public final class PendingResult {
	private final w result;

	public PendingResult(w result) {
		this.result = result;
	}

	public void a(final x callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.a(result);
			}
		});
	}
}
