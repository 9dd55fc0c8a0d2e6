package com.selletro.laserchess.base.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selletro.laserchess.base.StringIds;

/**
 * Opens the store link, hides the panel and returns to the main menu.
 */
class StoreLinkClickListener implements View.OnClickListener {
    /**
     * point to target credits menu
     */
    final CreditsPanel menu;

    /**
     * Remembers the target credits menu
     *
     * @param menu target credits menu.
     */
    StoreLinkClickListener(CreditsPanel menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        try {
            menu.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(menu.activity.getString(StringIds.store_all_games))));
        } catch (ActivityNotFoundException e) {
            // If no app can open the store link, the panel is still hidden and the menu shown.
        }
        // The panel is hidden directly here, without the hide animation.
        menu.panelView.setVisibility(View.GONE);
        menu.game.showMainMenu();
    }
}
