/*
 * Confirms a replay from the replay dialog. It spends one unit of the replay pack, disables the
 * replay button and starts the buttons' exit animation.
 */
package com.selletro.laserchess.base.manager;

import android.content.Context;
import android.content.DialogInterface;

import com.selletro.laserchess.base.PackCounter;

class ReplayConfirmListener implements DialogInterface.OnClickListener {

    final MatchManager manager;
    final Context context;
    final PackCounter replay;

    /**
     * One unit of the replay pack is spent on confirm.
     */
    ReplayConfirmListener(MatchManager manager, PackCounter replay, Context context) {
        this.manager = manager;
        this.replay = replay;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no game the confirm does nothing, so no unit is spent.
        if (manager.game == null)
            return;

        replay.consumeOne(context);
        // The replay button stays disabled until ShowButtonsRunnable enables it again after the
        // sequence.
        manager.game.getScreen().getReplayButton().setEnabled(false);
        manager.animateButtonsOut();
    }
};
