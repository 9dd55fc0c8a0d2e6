/*
 * After a replayed shot sequence completes, rebuilds the last turn's board, reapplies its hit,
 * then posts ShowButtonsRunnable to restore the game buttons.
 */
package com.selletro.laserchess.base.manager;

class AutoPlayCallback implements ShotSequenceListener {

    final ReplayRunnable parent;

    AutoPlayCallback(ReplayRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        parent.manager.restoreBoard(parent.manager.getLastTurn().boardStatus);
        parent.manager.applyLastTurn();
        parent.manager.game.getHandler().post(new ShowButtonsRunnable(this));
    }
}
