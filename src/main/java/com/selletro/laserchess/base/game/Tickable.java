/*
 * Receives elapsed milliseconds since the previous FrameTicker tick, never over 1000.
 */
package com.selletro.laserchess.base.game;

public interface Tickable {
    void update(long timeDelta);
}
