package com.selletro.laserchess.base.screens;

import android.view.View;

/**
 * Hides the credits panel upon request.
 */
class BackClickListener implements View.OnClickListener {
    /**
     * point to target credits menu
     */
    final CreditsPanel menu;

    /**
     * Remembers the target credits menu
     *
     * @param menu target credits menu.
     */
    BackClickListener(CreditsPanel menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        // All hiding logic lives in the credits panel's own hide().
        menu.hide();
    }
}
