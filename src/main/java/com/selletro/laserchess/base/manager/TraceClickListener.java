/*
 * Handles a tap on the trace button by posting TraceRunnable to the game handler, which opens the
 * trace dialog.
 */
package com.selletro.laserchess.base.manager;

import android.view.View;

class TraceClickListener implements View.OnClickListener {

    final MatchManager manager;

    TraceClickListener(MatchManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.game.getHandler().post(new TraceRunnable(this));
    }

}
