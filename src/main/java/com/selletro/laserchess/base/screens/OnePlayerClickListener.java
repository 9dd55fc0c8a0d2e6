/*
 * Starts a single-player match against the CPU by storing a new CpuMatchManager in the menu's
 * matchSession; any earlier session there is replaced.
 */
package com.selletro.laserchess.base.screens;

import android.view.View;

import com.selletro.laserchess.base.manager.CpuMatchManager;

/**
 * Starts a CPU match by replacing the menu's session. That is not a RemoteMatch, so invites still
 * notify during it.
 */
class OnePlayerClickListener implements View.OnClickListener {
    final MainMenuView menu;

    OnePlayerClickListener(MainMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.matchSession = new CpuMatchManager(menu.gameContext);
    }
}
