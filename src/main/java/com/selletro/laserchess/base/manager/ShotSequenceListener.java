/*
 * Called once by ShotSequencer after its last shot, or at once when there are no shots.
 */
package com.selletro.laserchess.base.manager;

/**
 * Told when a ShotSequencer has replayed its last shot.
 */
interface ShotSequenceListener {
    void onComplete();
}
