/*
 * Picks which side's stored shots to replay and hands them to a new ShotSequencer.
 */
package com.selletro.laserchess.base.manager;

class ReplayRunnable implements Runnable {

    final MatchManager manager;

    ReplayRunnable(MatchManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.game == null)
            return;
        // Same side rule as showShoots, so the replay plays the shots of the side listed there.
        int player = 2;
        // In a finished match this picks side 2 when the board is flipped, else side 1. In a
        // running match it picks side 1 unless the last turn was side 1's; for example, after side
        // 1's turn, side 2's shots are replayed.
        if (manager.isFinished()) {
            if (manager.game.getBoardRenderer().isFlipped())
                player = 2;
            else player = 1;
        } else if (manager.getLastTurn().player != 1)
            player = 1;

        final ShotSequencer ss = new ShotSequencer();

        ss.start(manager.game, player, manager, new AutoPlayCallback(this));
    }

};
