package com.selletro.laserchess.base.screens;

import android.app.AlertDialog;
import android.view.View;

import com.selletro.laserchess.base.StringIds;

/**
 * Allows the user to quit the current match.
 */
class AbandonClickListener implements View.OnClickListener {
    /**
     * point to target waiting room.
     */
    final WaitingRoom waitingRoom;

    /**
     * Remembers the target menu
     *
     * @param waitingRoom target menu.
     */
    AbandonClickListener(WaitingRoom waitingRoom) {
        this.waitingRoom = waitingRoom;
    }

    /**
     * Nothing is abandoned here. The match is left only through the dialog's positive button, and
     * the negative button just closes the dialog.
     */
    @Override
    public void onClick(View view) {
        // ask the user to abandon the current match.
        final AlertDialog.Builder abandonMatch = new AlertDialog.Builder(waitingRoom.activity);
        abandonMatch.setTitle(waitingRoom.activity.getString(StringIds.game_menu_abandon_current));
        abandonMatch.setMessage(waitingRoom.activity.getString(StringIds.game_menu_about_to_leave));
        abandonMatch.setNegativeButton(waitingRoom.activity.getString(StringIds.game_menu_no_keep), null);
        // The confirm listener keeps this listener so it can reach the waiting room and its match
        // manager.
        abandonMatch.setPositiveButton(waitingRoom.activity.getString(StringIds.game_menu_yes_abandon), new AbandonConfirmListener(this));
        abandonMatch.show();
    }
}
