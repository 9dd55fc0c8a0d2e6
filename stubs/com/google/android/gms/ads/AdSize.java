package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's banner sizes, written for this project. e is the banner that spans
 * the screen's width.
 */
public final class AdSize {
    public static final AdSize e = new AdSize("full-width");

    private final String name;

    private AdSize(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
