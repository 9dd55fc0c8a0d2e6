/*
 * Handles the settings button by opening the options menu through the menu's gameContext.
 */
package com.selletro.laserchess.base.screens;

import android.view.View;

/**
 * Only forwards to gameContext.showOptionsMenu.
 */
class SettingsClickListener implements View.OnClickListener {

    final MainMenuView menu;

    SettingsClickListener(MainMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        this.menu.gameContext.showOptionsMenu();
    }
}
