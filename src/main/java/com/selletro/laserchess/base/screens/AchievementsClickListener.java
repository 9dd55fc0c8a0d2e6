/*
 * Opens the game service's achievements screen, then turns on auto-connect for the main menu; with
 * no current service the tap does nothing. The test signs in first and expects the achievements
 * intent.
 */
package com.selletro.laserchess.base.screens;

import android.view.View;

import com.selletro.gameservices.GameService;
import com.selletro.gameservices.ServiceLocator;

/**
 * Disconnects the game service. With no service set, neither the disconnect nor enableAutoConnect
 * runs.
 */
class AchievementsClickListener implements View.OnClickListener {

    final MainMenuView menu;

    AchievementsClickListener(MainMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        GameService serv = ServiceLocator.getCurrent();
        if (serv != null) {
            serv.showAchievements();
            this.menu.enableAutoConnect();
        }

    }
}
