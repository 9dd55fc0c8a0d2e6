package com.selletro.laserchess.base.screens;

import android.view.View;

/**
 * Only forwards to gameContext.showOptionsMenu.
 */
class SettingsClickListener implements View.OnClickListener {

    final MainMenuView replayMenu;

    SettingsClickListener(MainMenuView menu) {
        this.replayMenu = menu;
    }

    @Override
    public void onClick(View v) {
        this.replayMenu.gameContext.showOptionsMenu();
    }
}
