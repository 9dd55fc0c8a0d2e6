package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request, written for this project. Every ad here is the
 * placeholder, so the test devices a builder is given change nothing.
 */
public final class AdRequest {

    public static final class Builder {
        public Builder b(String testDevice) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
