package com.selletro.laserchess.base.manager;

import android.content.Context;
import android.content.DialogInterface;

import com.selletro.laserchess.base.PackCounter;

class ConfirmTraceListener implements DialogInterface.OnClickListener {

    final MatchManager manager;
    final Context context;
    final PackCounter trace;

    /**
     * Holds the pack passed in as replay; one unit is spent on confirm.
     */
    ConfirmTraceListener(MatchManager manager, PackCounter replay, Context context) {
        this.manager = manager;
        this.trace = replay;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (manager.game == null)
            return;

        trace.consumeOne(context);
        // The replay button stays disabled until ShowButtonsRunnable enables it again after the
        // sequence.
        manager.game.getScreen().getReplayButton().setEnabled(false);
        manager.animateButtonsOut();
    }
};
