/*
 * Listener on the overlay's hide animation. When the animation ends, it sets the overlay to GONE
 * and then sends onHidden to the overlay's callback, if one is set.
 */
package com.selletro.laserchess.base.screens;

import android.view.View;
import android.view.animation.Animation;

class TurnHideEndListener implements Animation.AnimationListener {

    final TurnOverlay overlay;

    TurnHideEndListener(TurnOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.overlay.view.setVisibility(View.GONE);

        // notify we've hidden
        if (this.overlay.turnCallback != null) {
            this.overlay.turnCallback.onHidden();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
