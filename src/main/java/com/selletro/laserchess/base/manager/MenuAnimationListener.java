/*
 * Hides the menu button once its slide-out animation ends, so it stays gone afterwards.
 * animateButtonsOut attaches this listener, and ShowButtonsRunnable makes the button visible
 * again.
 */
package com.selletro.laserchess.base.manager;

import android.view.View;
import android.view.animation.Animation;

class MenuAnimationListener implements Animation.AnimationListener {

    final MatchManager manager;

    MenuAnimationListener(MatchManager manager) {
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
        manager.game.getScreen().getMenuButton().setVisibility(View.GONE);
    }
}
