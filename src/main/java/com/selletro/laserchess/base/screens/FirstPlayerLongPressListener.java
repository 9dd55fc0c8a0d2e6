/*
 * A long press on the first player's button marks the overlay as long-pressed and hides it with
 * its exit animation.
 */
package com.selletro.laserchess.base.screens;

import android.view.View;

class FirstPlayerLongPressListener implements View.OnLongClickListener {

    final TurnOverlay overlay;

    FirstPlayerLongPressListener(TurnOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public boolean onLongClick(View v) {
        this.overlay.longPressed = true;
        this.overlay.hideTurn(false);
        // Returning false lets the click follow on release, and the flag set above silences it.
        return false;
    }

}
