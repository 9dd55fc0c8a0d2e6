/*
 * Finishes the playback of the opponent's stored shot and hands the turn to the viewer.
 */
package com.selletro.laserchess.base.manager;

import com.selletro.laserchess.base.game.BeamListener;
import com.selletro.laserchess.base.game.GameEngine;

/**
 * Ends the replay of the opponent's last shot: its hit is applied, then the match ends when no
 * piece can hit anything, or the viewer aims and shoots.
 */
class ShootAnimationCallback implements BeamListener, Runnable {

    final MatchManager manager;

    ShootAnimationCallback(MatchManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBeamEnd(boolean faded) {
        // The beam ends on the render thread; the turn goes on on the engine handler.
        GameEngine game = manager.game;
        if (game != null)
            game.getHandler().post(this);
    }

    @Override
    public void run() {
        if (manager.game == null)
            return;
        // The hit is applied before endIfOver, so the end check sees the board after the shot.
        manager.applyLastTurn();
        if (manager.endIfOver())
            return;
        manager.showShootingHelp();
        // Touch input is attached and routed to the manager, so the viewer's aim and shot reach
        // it.
        manager.game.attachTouchController();
        manager.game.getTouchController().setListener(manager);
    }
}
