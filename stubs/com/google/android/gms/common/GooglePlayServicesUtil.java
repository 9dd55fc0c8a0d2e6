// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
	private GooglePlayServicesUtil() {
	}

	/**
	 * 0 means the services are available. The stand-in ships inside the app, so it always is.
	 */
	public static int isGooglePlayServicesAvailable(Context context) {
		return 0;
	}
}
