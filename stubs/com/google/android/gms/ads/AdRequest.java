// Stand-in for the ads SDK, written for this project. It is not the real SDK.
package com.google.android.gms.ads;

/**
 * The ad request. Every ad here is the placeholder, so the test devices a builder is given change
 * nothing.
 */
public final class AdRequest {

    public static final class Builder {
        public Builder addTestDevice(String testDevice) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
