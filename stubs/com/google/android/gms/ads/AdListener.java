package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener, written for this project: a() is told when an ad has
 * loaded.
 */
public abstract class AdListener {
    public void a() {
    }
}
