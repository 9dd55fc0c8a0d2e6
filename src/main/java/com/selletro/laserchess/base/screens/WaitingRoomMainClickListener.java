package com.selletro.laserchess.base.screens;

import android.view.View;

/**
 * Returns to the main menu.
 */
class WaitingRoomMainClickListener implements View.OnClickListener {
    /**  point to target waiting room  */
    final WaitingRoom waitingRoom;

    /**
     * Remembers the target menu
     * @param waitingRoom target menu.
     */
    WaitingRoomMainClickListener(WaitingRoom waitingRoom) {
        this.waitingRoom = waitingRoom;
    }

    @Override
    public void onClick(View view) {
        // This only switches to the main menu. Unlike abandoning, it leaves the match itself
        // untouched.
        waitingRoom.game.showMainMenu();
    }
}
