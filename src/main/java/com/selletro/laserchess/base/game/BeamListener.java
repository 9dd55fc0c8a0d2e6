/*
 * Callback a LaserBeam calls once, when its beam reaches the path end.
 */
package com.selletro.laserchess.base.game;

public interface BeamListener {
    void onBeamEnd(boolean faded);
}
