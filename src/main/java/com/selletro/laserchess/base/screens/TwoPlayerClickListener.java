/*
 * Starts a two-player match on this one device by creating a LocalMatchManager over the menu's
 * gameContext and storing it as matchSession.
 */
package com.selletro.laserchess.base.screens;

import android.view.View;

import com.selletro.laserchess.base.manager.LocalMatchManager;

/**
 * Each tap replaces matchSession with a new LocalMatch, and any earlier session is dropped.
 */
class TwoPlayerClickListener implements View.OnClickListener {

    final MainMenuView menu;

    TwoPlayerClickListener(MainMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        // create our local match model
        this.menu.matchSession = new LocalMatchManager(this.menu.gameContext);
    }
}
