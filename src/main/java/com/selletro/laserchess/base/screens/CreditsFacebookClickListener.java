/*
 * Shares the credits promotion through a Facebook poster. Each tap reloads the text, installs a
 * result forwarder on the activity, builds a fresh poster with the promo image, app name and share
 * message, and starts its authorization with the activity as both arguments.
 */
package com.selletro.laserchess.base.screens;

import android.view.View;

import com.selletro.laserchess.base.share.FacebookPoster;

/**
 * Prepares a post and starts its authorization, forwarding activity results to it.
 */
class CreditsFacebookClickListener implements View.OnClickListener {
    /**  point to target credits menu  */
    final CreditsPanel menu;

    /**
     * Remembers the target credits menu
     * @param menu target credits menu.
     */
    CreditsFacebookClickListener(CreditsPanel menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        // Runs first because appName and shareMessage are read from the menu right after.
        menu.loadText();
        // The result listener is installed before authorize, so a result from the activity that
        // authorize may start reaches the poster.
        menu.activity.setResultListener(new CreditsResultForwarder(this));
        // A new poster is created on every click and replaces the previous one.
        menu.facebookPoster = new FacebookPoster();
        menu.facebookPoster.setContent(menu.promoBitmap, menu.appName, menu.shareMessage);
        menu.facebookPoster.authorize(menu.activity, menu.activity);
    }
}
