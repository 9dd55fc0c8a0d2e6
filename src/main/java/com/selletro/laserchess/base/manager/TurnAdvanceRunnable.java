/*
 * Starts the next step of a turn once the cover is in. It also serves as the done button's
 * listener, which records a finished setup.
 */
package com.selletro.laserchess.base.manager;

import android.view.View;

/**
 * Runs after the cover has come in. While a side has not set up yet (player 1 after the setup
 * board, player 2 after player 1's setup), it relocates its pieces until the done button records
 * its setup turn; otherwise the side takes its shooting turn.
 */
class TurnAdvanceRunnable implements Runnable, View.OnClickListener {

    final MatchManager manager;
    /**
     * The turn before the one about to be played; it decides between setup and shooting and gives
     * the next player number.
     */
    final TurnData lastTurn;

    TurnAdvanceRunnable(MatchManager manager, TurnData lastTurn) {
        this.manager = manager;
        this.lastTurn = lastTurn;
    }

    @Override
    public void run() {
        if (manager.game == null)
            return;
        if (lastTurn.player == 0 || (lastTurn.player == 1 && lastTurn.shoot == null)) {
            // The cover showed the setup board; the side relocates on the board as it stands.
            manager.restoreBoard(lastTurn.boardStatus);
            manager.showRelocationHelp();
            manager.game.getScreen().getDoneButton().setOnClickListener(this);
            manager.game.getScreen().getDoneButton().setVisibility(View.VISIBLE);
            manager.game.getScreen().getMessageText().setVisibility(View.VISIBLE);
            manager.game.attachDragController();
        } else {
            manager.resumeTurn();
        }
    }

    @Override
    public void onClick(View v) {
        if (manager.game == null)
            return;
        // The setup controls are hidden and dragging stops before the turn is recorded.
        manager.game.getScreen().getDoneButton().setVisibility(View.GONE);
        manager.game.getScreen().getMessageText().setVisibility(View.GONE);
        manager.game.getDragController().detach(manager.game.getScreen().getActivity());
        // Records the setup as a turn by the next side, with no shot and cell -1. After the setup
        // board (player 0) it is player 1's turn, and after player 1's setup it is player 2's.
        // prepareTurn then chooses what follows.
        manager.addTurn(lastTurn.player + 1, manager.getParticipantName(), manager.createBoardStatus(),
                null, -1, null);
        manager.prepareTurn();
    }
}
