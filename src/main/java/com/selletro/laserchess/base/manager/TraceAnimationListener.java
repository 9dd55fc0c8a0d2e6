/*
 * Hides the trace button once its slide-out animation ends, so it stays gone afterwards.
 * animateButtonsOut attaches this listener, and ShowButtonsRunnable makes the button visible
 * again.
 */
package com.selletro.laserchess.base.manager;

import android.view.View;
import android.view.animation.Animation;

class TraceAnimationListener implements Animation.AnimationListener {

    final MatchManager manager;

    TraceAnimationListener(MatchManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        manager.game.getScreen().getTraceButton().setVisibility(View.GONE);
    }
}
