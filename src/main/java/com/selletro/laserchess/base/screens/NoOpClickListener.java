package com.selletro.laserchess.base.screens;

import android.view.View;

/**
 * Ignores all current pointer inputs.
 */
class NoOpClickListener implements View.OnClickListener {
    /**  point to target credits menu  */
    final CreditsPanel menu;

    /**
     * Remembers the target credits menu
     *
     * @param menu target credits menu.
     */
    NoOpClickListener(CreditsPanel menu) {
        this.menu = menu;
    }

    /**
     * The body is left empty on purpose. Attaching this listener makes the view consume taps so
     * they stop at the panel.
     */
    @Override
    public void onClick(View view) {
        // ignore current click inputs.
    }
}
