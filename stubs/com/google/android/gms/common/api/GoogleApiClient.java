// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.common.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * The games client. connect() signs the one local player in; the sign-in completes on the main
 * looper and then the listener is told. Only one client is signed in at a time.
 */
public final class GoogleApiClient {

	public interface ConnectionCallbacks {
		/** connectionHint is always null in the stand-in. */
		void onConnected(Bundle connectionHint);
	}

	/* the client the local player is signed in through; null when signed out */
	private static GoogleApiClient signedIn;
	/* raised by signOutAll, so sign-ins still on their way are dropped */
	private static int generation;

	private final ConnectionCallbacks listener;
	/* raised by each connect and disconnect, so only the latest connect completes */
	private int attempts;

	public GoogleApiClient(ConnectionCallbacks listener) {
		this.listener = listener;
	}

	public void connect() {
		final int attempt = ++attempts;
		final int atGeneration = generation;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (attempt != attempts || atGeneration != generation)
					return;
				signedIn = GoogleApiClient.this;
				listener.onConnected(null);
			}
		});
	}

	/** Signs out, and drops a sign-in still on its way. */
	public void disconnect() {
		attempts++;
		if (signedIn == this)
			signedIn = null;
	}

	/** True while connected (signed in). */
	public boolean isConnected() {
		return signedIn == this;
	}

	/** Signs every client out; used by LocalGamesServer.reset. */
	public static void signOutAll() {
		signedIn = null;
		generation++;
	}
}
