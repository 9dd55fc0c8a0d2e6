/*
 * Restores the buttons after a replay finishes. It stops the replay button's running animation,
 * re-enables that button, makes the menu and trace buttons visible again, and slides both back in.
 * AutoPlayCallback posts it to the game handler once the replayed sequence completes.
 */
package com.selletro.laserchess.base.manager;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.selletro.laserchess.base.R;

class ShowButtonsRunnable implements Runnable {

    final AutoPlayCallback parent;

    ShowButtonsRunnable(AutoPlayCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The match may have been released while this was queued; release sets game to null, and
        // then nothing is touched.
        if (parent.parent.manager.game != null) {
            parent.parent.manager.game.getScreen().getReplayButton().clearAnimation();
            parent.parent.manager.game.getScreen().getReplayButton().setEnabled(true);
            parent.parent.manager.game.getScreen().getMenuButton().setVisibility(View.VISIBLE);
            parent.parent.manager.game.getScreen().getTraceButton().setVisibility(View.VISIBLE);
            parent.parent.manager.game.getScreen().getMenuButton().startAnimation(AnimationUtils.loadAnimation(
                    parent.parent.manager.game.getContext(), R.anim.anim_game_button_menu_in));
            parent.parent.manager.game.getScreen().getTraceButton().startAnimation(AnimationUtils.loadAnimation(
                    parent.parent.manager.game.getContext(), R.anim.anim_game_button_trace_in));
        }
    }

};
