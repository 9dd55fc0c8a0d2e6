/*
 * Animation listener that sets the menu's root view to GONE when its animation ends, removing it
 * from layout as well as from sight. Start and repeat events are ignored.
 */
package com.selletro.laserchess.base.screens;

import android.view.View;
import android.view.animation.Animation;

class PanelFadeOutListener implements Animation.AnimationListener {

    final MainMenuView menuPanel;

    PanelFadeOutListener(MainMenuView panel) {
        this.menuPanel = panel;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.menuPanel.rootView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
