/*
 * Shows the replay dialog after a button tap. onClick only posts this object to the engine
 * handler, and run then calls showReplayDialog.
 */
package com.selletro.laserchess.base.manager;

import android.view.View;

class ReplayClickListener implements View.OnClickListener, Runnable {

    final MatchManager manager;

    ReplayClickListener(MatchManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        // Posted to the engine handler rather than shown inside the click, as the trace button's.
        manager.game.getHandler().post(this);
    }

    @Override
    public void run() {
        manager.showReplayDialog();
    }
}
