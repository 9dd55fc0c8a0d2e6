// Stand-in for the ads SDK, written for this project. It is not the real SDK.
package com.google.android.gms.ads;

/**
 * The listener: onAdLoaded() is told when an ad has loaded.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
