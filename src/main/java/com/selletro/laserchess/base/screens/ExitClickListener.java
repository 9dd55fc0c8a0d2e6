/*
 * Handles the exit button. Each tap builds and shows a new dialog: its negative button closes the
 * activity through ExitNowListener, and its positive button opens a store page through
 * VisitStoreListener. Both listeners reach the activity through this object's menu field.
 */
package com.selletro.laserchess.base.screens;

import android.app.AlertDialog;
import android.view.View;

import com.selletro.laserchess.base.StringIds;

class ExitClickListener implements View.OnClickListener {

    final MainMenuView menu;

    ExitClickListener(MainMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.menu.activity);
        dialog.setTitle(this.menu.activity.getString(StringIds.main_exit_game));
        dialog.setMessage(this.menu.activity.getString(StringIds.main_exit_download));
        dialog.setNegativeButton(this.menu.activity.getString(StringIds.main_exit_now), new ExitNowListener(this));
        dialog.setPositiveButton(this.menu.activity.getString(StringIds.main_exit_visit), new VisitStoreListener(this));
        dialog.show();
    }

}
