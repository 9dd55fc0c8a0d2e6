package com.selletro.laserchess.base.screens;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the options menu once its hide animation has finished.
 */
class OptionsHideAnimationListener implements Animation.AnimationListener {
    /**  point to target options menu  */
    final OptionsMenu options;

    /**
     * Remembers the target menu
     *
     * @param options target menu.
     */
    OptionsHideAnimationListener(OptionsMenu options) {
        this.options = options;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * The root is set to GONE only once the slide-out has finished. Until then it stays VISIBLE,
     * and hide() would animate again.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // dismiss screen as animation finished.
        options.root.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
