/*
 * The five sounds SoundManager loads; their count also sets its pool's stream limit.
 */
package com.selletro.laserchess.base;

public enum SoundEffect {
    SOUND_LASER_SHOOT,
    SOUND_LASER_SHOOT_OPPONENT,
    SOUND_LASER_TRACE,
    SOUND_LASER_TRACE_OPPONENT,
    SOUND_PIECE_DESTROYED
}
