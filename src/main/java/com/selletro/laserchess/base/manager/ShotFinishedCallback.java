/*
 * Receives the end of the player's own beam, then finishes the turn on the engine handler.
 */
package com.selletro.laserchess.base.manager;

import com.selletro.laserchess.base.SoundEffect;
import com.selletro.laserchess.base.SoundManager;
import com.selletro.laserchess.base.game.BeamListener;
import com.selletro.laserchess.base.game.GameEngine;
import com.selletro.laserchess.base.game.PieceStatus;

/**
 * Ends one's own shot: the hit piece takes its new status, the points and achievements follow,
 * then the match ends when no piece can hit anything, or the next turn comes.
 */
class ShotFinishedCallback implements BeamListener, Runnable {

    final MatchManager manager;
    /**
     * Cell of the hit piece, or null when the shot hit nothing; in that case no status changes and
     * no points are recalculated.
     */
    final Integer hit;
    final PieceStatus status;

    ShotFinishedCallback(MatchManager manager, Integer hit, PieceStatus status) {
        this.manager = manager;
        this.hit = hit;
        this.status = status;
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
        if (hit != null) {
            // The status is set before updatePoints, so the score counts the piece's new state;
            // only a destroyed piece plays the sound.
            manager.game.getBoardRenderer().pieceAtPosition(hit, false).setStatus(status);
            if (status == PieceStatus.STATUS_DESTROYED)
                SoundManager.getInstance().playSound(SoundEffect.SOUND_PIECE_DESTROYED);
            manager.game.getScorer().updatePoints();
        }
        // When endIfOver reports the match over, no next turn is prepared.
        if (!manager.endIfOver())
            manager.prepareTurn();
    }
}
