/*
 * Shows the rules in an alert dialog built anew on each tap. The title and message come from
 * string resources and there are no buttons, so it closes only through the dialog's default cancel
 * behaviour, such as back.
 */
package com.selletro.laserchess.base.screens;

import android.app.AlertDialog;
import android.view.View;

import com.selletro.laserchess.base.StringIds;

class RulesClickListener implements View.OnClickListener {

    final MainMenuView rulesMenu;

    RulesClickListener(MainMenuView menu) {
        this.rulesMenu = menu;
    }

    @Override
    public void onClick(View v) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this.rulesMenu.activity);
        dialog.setTitle(this.rulesMenu.activity.getString(StringIds.main_rules_title));
        dialog.setMessage(this.rulesMenu.activity.getString(StringIds.main_rules_message));
        dialog.show();

    }
}
