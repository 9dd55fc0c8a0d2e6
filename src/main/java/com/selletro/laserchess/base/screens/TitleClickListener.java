/*
 * Handles a tap on the title by opening the credits screen through the menu's gameContext.
 */
package com.selletro.laserchess.base.screens;

import android.view.View;

/**
 * Only forwards to gameContext.showCredits.
 */
class TitleClickListener implements View.OnClickListener {

    final MainMenuView menu;

    TitleClickListener(MainMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        this.menu.gameContext.showCredits();
    }
}
