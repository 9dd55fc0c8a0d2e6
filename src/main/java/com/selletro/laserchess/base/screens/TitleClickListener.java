package com.selletro.laserchess.base.screens;

import android.view.View;

/**
 * Only forwards to gameContext.showCredits.
 */
class TitleClickListener implements View.OnClickListener {

    final MainMenuView resumeMenu;

    TitleClickListener(MainMenuView menu) {
        this.resumeMenu = menu;
    }

    @Override
    public void onClick(View v) {
        this.resumeMenu.gameContext.showCredits();
    }
}
