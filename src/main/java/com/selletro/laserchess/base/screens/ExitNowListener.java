/*
 * Negative button of the exit dialog. A tap calls finish() on the menu's activity; the dialog and
 * which arguments are ignored.
 */
package com.selletro.laserchess.base.screens;

import android.content.DialogInterface;

class ExitNowListener implements DialogInterface.OnClickListener {

    final ExitClickListener exitListener;

    ExitNowListener(ExitClickListener exitListener) {
        this.exitListener = exitListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // finish and exit...
        this.exitListener.menu.activity.finish();
    }
}
