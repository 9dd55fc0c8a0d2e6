// Stand-in for the ads SDK, written for this project. It is not the real SDK.
package com.google.android.gms.ads;

/**
 * The banner sizes. SMART_BANNER is the banner that spans the screen's width.
 */
public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize("full-width");

    private final String name;

    private AdSize(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
