/*
 * Names the int identifiers of five sound effects, with values 2131034113 to 2131034117 set in the
 * static block, so none of them are compile-time constants.
 */
package com.selletro.laserchess.base;

public final class SoundIds {
    public static final int laser_shoot;
    public static final int laser_shoot_opponent;
    public static final int laser_trace;
    public static final int laser_trace_opponent;
    public static final int piece_destroyed;

    static {
        laser_shoot = 2131034113;
        laser_shoot_opponent = 2131034114;
        laser_trace = 2131034115;
        laser_trace_opponent = 2131034116;
        piece_destroyed = 2131034117;
    }
}
