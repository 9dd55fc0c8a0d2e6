package com.selletro.laserchess.base.screens;

import android.view.View;

/**
 * Swallows clicks on the options menu background.
 */
class OptionsRootClickListener implements View.OnClickListener {
    /**  point to target options menu  */
    final OptionsMenu options;

    /**
     * Remembers the target menu
     *
     * @param options target menu.
     */
    OptionsRootClickListener(OptionsMenu options) {
        this.options = options;
    }

    /**
     * The body is left empty on purpose. The click is consumed so the background of the options
     * menu swallows taps.
     */
    @Override
    public void onClick(View view) {
        // ignore click inputs.
    }
}
