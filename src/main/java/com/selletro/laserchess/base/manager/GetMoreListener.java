/*
 * A dialog click handler that ignores which button was pressed and does nothing once the manager
 * has no game.
 */
package com.selletro.laserchess.base.manager;

import android.content.DialogInterface;

/**
 * "Get more" in the replay dialog: opens the options store over the match.
 */
class GetMoreListener implements DialogInterface.OnClickListener {

    final MatchManager manager;

    GetMoreListener(MatchManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (manager.game != null)
            manager.game.showOptionsMenu();
    }
}
