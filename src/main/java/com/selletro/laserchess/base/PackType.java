/*
 * Selects whether a PackCounter counts traces or replays.
 */
package com.selletro.laserchess.base;

public enum PackType {
    WT_TRACE,
    WT_REPLAY
}
