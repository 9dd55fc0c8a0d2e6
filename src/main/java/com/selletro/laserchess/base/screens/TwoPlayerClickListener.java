package com.selletro.laserchess.base.screens;

import android.view.View;

import com.selletro.laserchess.base.manager.LocalMatchManager;

/**
 * Each tap replaces matchSession with a new LocalMatch, and any earlier session is dropped.
 */
class TwoPlayerClickListener implements View.OnClickListener {

    final MainMenuView managerMenu;

    TwoPlayerClickListener(MainMenuView managerMenu) {
        this.managerMenu = managerMenu;
    }

    @Override
    public void onClick(View v) {
        // create our local match model
        this.managerMenu.matchSession = new LocalMatchManager(this.managerMenu.gameContext);
    }
}
