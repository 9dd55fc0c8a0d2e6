/*
 * Holds one AdSlot in a static field shared across the app. getCurrent() returns null until
 * setCurrent() has been called.
 */
package com.selletro.laserchess.base.ads;

public class AdSlotHolder {

    private static AdSlot current;

    public static AdSlot getCurrent() {
        return current;
    }

    public static void setCurrent(AdSlot current) {
        AdSlotHolder.current = current;
    }
}
