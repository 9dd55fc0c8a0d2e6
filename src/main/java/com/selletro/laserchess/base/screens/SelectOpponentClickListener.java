package com.selletro.laserchess.base.screens;

import android.view.View;

import com.selletro.gameservices.DataHandler;
import com.selletro.gameservices.GameService;
import com.selletro.gameservices.ServiceLocator;

/**
 * The decline call goes out whether or not the user is signed in. Handler registration happens
 * only when signed in.
 */
class SelectOpponentClickListener implements View.OnClickListener {

    final MainMenuView declineMenu;

    SelectOpponentClickListener(MainMenuView menu) {
        this.declineMenu = menu;
    }

    @Override
    public void onClick(View v) {
        ServiceLocator.getCurrent().getCloudService().showSelectOpponents(1, 1);
        this.declineMenu.enableAutoConnect();
        GameService serv = ServiceLocator.getCurrent();
        if (serv.isSignedIn()) {
            // The cast requires MainMenuView to implement DataHandler, or it throws
            // ClassCastException.
            serv.getCloudService().addHandler((DataHandler) this.declineMenu);
        }
    }
}
