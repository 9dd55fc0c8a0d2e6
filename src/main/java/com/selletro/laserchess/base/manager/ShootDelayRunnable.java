/*
 * Exists as a Runnable so the call to animateShoot can be posted with a delay rather than made at
 * once.
 */
package com.selletro.laserchess.base.manager;

class ShootDelayRunnable implements Runnable {

    final MatchManager manager;

    ShootDelayRunnable(MatchManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Replays the last stored shot once the delay after resumeTurn has passed.
        manager.animateShoot();
    }
}
