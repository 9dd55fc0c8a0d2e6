/*
 * Opens the cloud service's opponent selection and turns on auto-connect. When the user is signed
 * in, the main menu is also registered as a cloud data handler, as for a quick match.
 */
package com.selletro.laserchess.base.screens;

import android.view.View;

import com.selletro.gameservices.GameService;
import com.selletro.gameservices.ServiceLocator;

/**
 * The opponent selection goes out whether or not the user is signed in. Handler registration
 * happens only when signed in.
 */
class SelectOpponentClickListener implements View.OnClickListener {

    final MainMenuView menu;

    SelectOpponentClickListener(MainMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        ServiceLocator.getCurrent().getCloudService().showSelectOpponents(1, 1);
        this.menu.enableAutoConnect();
        GameService serv = ServiceLocator.getCurrent();
        if (serv.isSignedIn()) {
            serv.getCloudService().addHandler(this.menu);
        }
    }
}
