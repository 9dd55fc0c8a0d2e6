/*
 * Replays shots one after another. start collects the given side's turns that carry a shot. After
 * that, run and onBeamEnd alternate: each beam's end schedules the next run until the list is used
 * up, and then the listener is told.
 */
package com.selletro.laserchess.base.manager;

import com.selletro.laserchess.base.game.BeamListener;
import com.selletro.laserchess.base.game.GameEngine;

import java.util.ArrayList;

/**
 * Replays one side's stored shots in order, each on the board it was taken on, then tells its
 * listener.
 */
class ShotSequencer implements BeamListener, Runnable {

    private GameEngine game;
    private MatchManager manager;
    private ShotSequenceListener listener;
    private ArrayList<TurnData> shots;
    /**
     * Index of the next shot to play; it is raised before that shot's beam starts.
     */
    private int next;

    void start(GameEngine game, int player, MatchManager manager, ShotSequenceListener listener) {
        this.game = game;
        this.manager = manager;
        this.listener = listener;
        shots = new ArrayList<TurnData>();
        for (TurnData td : (ArrayList<TurnData>) manager.getTurns()) {
            if (td.player == player && td.shoot != null)
                shots.add(td);
        }
        next = 0;
        // With no matching shots, the listener is told at once, inside start.
        run();
    }

    @Override
    public void run() {
        if (manager.game == null)
            return;
        if (next < shots.size()) {
            TurnData td = shots.get(next++);
            // Each shot is drawn on the board stored with its turn, so the pieces stand where they
            // did when it was taken.
            manager.restoreBoard(td.boardStatus);
            game.getLaserBeam().start(td.shoot.initX, td.shoot.initY, td.shoot.bandX, td.shoot.bandY,
                    td.shoot.finalX, td.shoot.finalY, td.shoot.soft,
                    td.player == 1 ? 1090510336 : 1073806591, true, this);
        } else {
            listener.onComplete();
        }
    }

    @Override
    public void onBeamEnd(boolean faded) {
        // The beam ends on the render thread; the next shot starts on the engine handler.
        game.getHandler().postDelayed(this, 500);
    }
}
