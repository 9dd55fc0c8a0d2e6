/*
 * Opens the service's leaderboard screen and turns on auto-connect. The test expects the
 * leaderboards intent, sign-in before it opens, a true autoconnect_gcenter preference after the
 * tap and sign-in at the next start.
 */
package com.selletro.laserchess.base.screens;

import android.view.View;

import com.selletro.gameservices.GameService;
import com.selletro.gameservices.LeaderboardType;
import com.selletro.gameservices.ServiceLocator;

/**
 * Opens the leaderboard with a null type. Both calls are skipped when no service is set.
 */
class LeaderboardsClickListener implements View.OnClickListener {

    final MainMenuView menu;

    LeaderboardsClickListener(MainMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        GameService serv = ServiceLocator.getCurrent();
        if (serv != null) {
            serv.showLeaderboard((LeaderboardType) null);
            this.menu.enableAutoConnect();
        }
    }
}
