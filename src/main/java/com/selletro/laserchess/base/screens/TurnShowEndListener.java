/*
 * Listener on the overlay's enter animation; it holds the player whose turn is being shown. When
 * the animation ends, it reveals only that player's button, starts a freshly loaded breathing
 * animation on it and then sends onShown to the overlay's callback, if one is set. For a player
 * value other than 1 or 2, neither button appears, but onShown still fires.
 */
package com.selletro.laserchess.base.screens;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selletro.laserchess.base.AnimationIds;

class TurnShowEndListener implements Animation.AnimationListener {

    final TurnOverlay overlay;
    final int player;

    TurnShowEndListener(TurnOverlay overlay, int turnPlayer) {
        this.overlay = overlay;
        this.player = turnPlayer;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // set the correct button visibility
        this.overlay.player1Button.setVisibility((this.player == 1) ? View.VISIBLE : View.INVISIBLE);
        this.overlay.player2Button.setVisibility((this.player == 2) ? View.VISIBLE : View.INVISIBLE);

        // start breathing
        if (this.player == 1) {
            // The breathing animation is loaded on each reveal rather than kept on the overlay.
            // hideTurn stops it with clearAnimation.
            this.overlay.player1Button.startAnimation(AnimationUtils.loadAnimation(this.overlay.activity, AnimationIds.anim_button_breath));
        }
        if (this.player == 2) {
            this.overlay.player2Button.startAnimation(AnimationUtils.loadAnimation(this.overlay.activity, AnimationIds.anim_button_breath));
        }

        // shown callback if needed
        if (this.overlay.turnCallback != null) {
            this.overlay.turnCallback.onShown();
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
