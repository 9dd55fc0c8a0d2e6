// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.common.api;

/**
 * The result of a call, handed to a ResultCallback.
 */
public interface Result {
	Status getStatus();
}
