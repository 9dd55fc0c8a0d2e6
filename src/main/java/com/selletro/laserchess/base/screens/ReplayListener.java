package com.selletro.laserchess.base.screens;

import android.view.View;

/**
 * Only forwards to gameContext.showOptionsMenu.
 */
class ReplayListener implements View.OnClickListener {

    final MainMenuView replayMenu;

    ReplayListener(MainMenuView menu) {
        this.replayMenu = menu;
    }

    @Override
    public void onClick(View v) {
        this.replayMenu.gameContext.showOptionsMenu();
    }
}
