package com.selletro.laserchess.base.screens;

import android.view.View;

/**
 * Hides the options menu upon request.
 */
class OptionsBackClickListener implements View.OnClickListener {
    /**  point to target options menu  */
    final OptionsMenu options;

    /**
     * Remembers the target menu
     *
     * @param options target menu.
     */
    OptionsBackClickListener(OptionsMenu options) {
        this.options = options;
    }

    @Override
    public void onClick(View view) {
        // hide() ignores the tap unless the options root is currently visible.
        options.hide();
    }
}
