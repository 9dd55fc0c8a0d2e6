package com.selletro.laserchess.base.screens;

import android.view.View;

/**
 * Ignores all current pointer inputs.
 */
class WaitingRoomNoOpClickListener implements View.OnClickListener {
    /**  point to target waiting room  */
    final WaitingRoom waitingRoom;

    /**
     * Remembers the target waiting room
     *
     * @param waitingRoom target waiting room.
     */
    WaitingRoomNoOpClickListener(WaitingRoom waitingRoom) {
        this.waitingRoom = waitingRoom;
    }

    /**
     * The body is left empty on purpose. Consuming the tap keeps game input blocked while the
     * waiting room is shown.
     */
    @Override
    public void onClick(View view) {
        // ignore current click inputs.
    }
}
