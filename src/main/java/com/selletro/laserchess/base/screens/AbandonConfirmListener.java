package com.selletro.laserchess.base.screens;

import android.content.DialogInterface;
import android.widget.Toast;

import com.selletro.laserchess.base.StringIds;

/**
 * Abandon match in case user clicks the positive button in a dialog.
 */
class AbandonConfirmListener implements DialogInterface.OnClickListener {
    /**
     * point to target listener.
     */
    final AbandonClickListener abandonClick;

    /**
     * Remembers the originating click listener
     *
     * @param abandonClick point to originating listener.
     */
    AbandonConfirmListener(AbandonClickListener abandonClick) {
        this.abandonClick = abandonClick;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The match manager set by show() is reset before the toast and the switch to the main
        // menu. The button index is ignored, because this listener is registered only for the
        // positive button.
        abandonClick.waitingRoom.matchManager.reset();
        Toast.makeText(abandonClick.waitingRoom.activity,
                abandonClick.waitingRoom.activity.getString(StringIds.game_menu_match_left),
                Toast.LENGTH_SHORT).show();

        // present main menu.
        abandonClick.waitingRoom.game.showMainMenu();
    }
}
