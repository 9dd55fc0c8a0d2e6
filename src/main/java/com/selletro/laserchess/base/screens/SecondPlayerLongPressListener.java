/*
 * A long press on the second player's button marks the overlay as long-pressed and starts its
 * animated hide.
 */
package com.selletro.laserchess.base.screens;

import android.view.View;

class SecondPlayerLongPressListener implements View.OnLongClickListener {

    final TurnOverlay overlay;

    SecondPlayerLongPressListener(TurnOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public boolean onLongClick(View view) {
        this.overlay.longPressed = true;
        this.overlay.hideTurn(false);
        // Returning false means the click listener still runs on release and sees the flag already
        // set.
        return false;
    }
}
