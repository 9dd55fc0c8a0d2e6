/*
 * Shares the credits promotion image through an ImageShare. The image, app name and share message
 * are set as its content, then shareImage gets the same bitmap and the menu's activity.
 */
package com.selletro.laserchess.base.screens;

import android.view.View;

import com.selletro.laserchess.base.share.ImageShare;

/**
 * Prepares the share text and shares the promotion image.
 */
class CreditsShareClickListener implements View.OnClickListener {
    /**  point to target credits menu  */
    final CreditsPanel menu;

    /**
     * Remembers the target menu
     * @param menu target menu.
     */
    CreditsShareClickListener(CreditsPanel menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        // loadText runs first, before appName and shareMessage are read below.
        menu.loadText();
        // A new sharer is created on every click and replaces the previous one.
        menu.imageShare = new ImageShare();
        menu.imageShare.setContent(menu.promoBitmap, menu.appName, menu.shareMessage);
        // The bitmap is passed here again even though setContent already holds it.
        menu.imageShare.shareImage(menu.promoBitmap, menu.activity);
    }
}
