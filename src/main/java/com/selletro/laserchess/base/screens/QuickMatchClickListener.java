package com.selletro.laserchess.base.screens;

import android.view.View;

import com.selletro.gameservices.DataHandler;
import com.selletro.gameservices.GameService;
import com.selletro.gameservices.ServiceLocator;

/**
 * The accept call goes out whether or not the user is signed in. Handler registration happens only
 * when signed in.
 */
class QuickMatchClickListener implements View.OnClickListener {

    final MainMenuView confirmMenu;

    QuickMatchClickListener(MainMenuView menu) {
        this.confirmMenu = menu;
    }

    @Override
    public void onClick(View v) {
        ServiceLocator.getCurrent().getCloudService().startQuickMatch(1, 1);
        this.confirmMenu.enableAutoConnect();
        GameService serv = ServiceLocator.getCurrent();
        if (serv.isSignedIn()) {
            // The cast requires MainMenuView to implement DataHandler, or it throws
            // ClassCastException.
            serv.getCloudService().addHandler((DataHandler) this.confirmMenu);
        }
    }
}
