package com.selletro.laserchess.base.screens;

import android.view.View;

/**
 * Triggers the next turn.
 */
class WaitingRoomPlayClickListener implements View.OnClickListener {
    /**  point to target waiting room  */
    final WaitingRoom waitingRoom;

    /**
     * Remembers the target menu
     * @param waitingRoom target menu.
     */
    WaitingRoomPlayClickListener(WaitingRoom waitingRoom) {
        this.waitingRoom = waitingRoom;
    }

    @Override
    public void onClick(View view) {
        // Panels are hidden before the match manager from show() is told to play its turn.
        waitingRoom.game.hideAllPanels();
        waitingRoom.matchManager.playTurn();
    }
}
