/*
 * Confirms the trace dialog: one trace is taken from the pack and the manager shows the side's
 * past shots.
 */
package com.selletro.laserchess.base.manager;

import android.content.Context;
import android.content.DialogInterface;

import com.selletro.laserchess.base.PackCounter;

class TraceConfirmListener implements DialogInterface.OnClickListener {

    final MatchManager manager;
    final PackCounter trace;
    final Context context;

    TraceConfirmListener(MatchManager manager, PackCounter trace, Context context) {
        this.manager = manager;
        this.trace = trace;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Without a game the confirm is ignored and no trace is spent.
        if (manager.game == null)
            return;

        // One trace is spent, then the side's past shots fade in and out.
        trace.consumeOne(context);
        manager.showShoots();
    }
}
