/*
 * Handles the your-matches button. It opens the cloud service's matches inbox, turns on the menu's
 * auto-connect, clears the pending-invite flag and resets the button to yellow with its animation
 * stopped. The menu is registered as a cloud handler, to receive the result, only when the game
 * service is signed in.
 */
package com.selletro.laserchess.base.screens;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.selletro.gameservices.GameService;
import com.selletro.gameservices.ServiceLocator;
import com.selletro.laserchess.base.ViewIds;

class ViewMatchesListener implements View.OnClickListener {

    final MainMenuView matchesMenu;

    ViewMatchesListener(MainMenuView matchesMenu) {
        this.matchesMenu = matchesMenu;
    }

    @Override
    public void onClick(View v) {

        // get matches from the cloud
        ServiceLocator.getCurrent().getCloudService().showMatchesInbox();

        this.matchesMenu.enableAutoConnect();
        this.matchesMenu.invitePending = false;
        Button yourMatchesButton = (Button) this.matchesMenu.rootView.findViewById(ViewIds.main_your_matches);
        yourMatchesButton.setTextColor(Color.YELLOW);
        yourMatchesButton.clearAnimation();

        // and wait for the callback...
        GameService serv = ServiceLocator.getCurrent();
        if (serv.isSignedIn()) {
            serv.getCloudService().addHandler(this.matchesMenu);
        }

    }
}
