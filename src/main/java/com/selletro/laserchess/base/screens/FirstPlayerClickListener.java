/*
 * On a plain tap of the first player's turn button, shows a long toast asking for a long press,
 * unless the overlay has recorded a long press since the last showTurn.
 */
package com.selletro.laserchess.base.screens;

import android.view.View;
import android.widget.Toast;

import com.selletro.laserchess.base.StringIds;

class FirstPlayerClickListener implements View.OnClickListener {

    final TurnOverlay overlay;

    FirstPlayerClickListener(TurnOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onClick(View v) {
        // The long-press listener returns false, so Android still delivers a click when the finger
        // lifts. This flag keeps that follow-up click from showing the hint.
        if (!this.overlay.longPressed) {
            Toast.makeText(this.overlay.activity, this.overlay.activity.getString(StringIds.turn_long_press), Toast.LENGTH_LONG).show();
        }
    }
}
