/*
 * Handles the game menu's abandon button by asking for confirmation in an alert dialog; the
 * confirm listener it attaches uses this listener to reach the menu.
 */
package com.selletro.laserchess.base.screens;

import android.app.AlertDialog;
import android.view.View;

import com.selletro.laserchess.base.StringIds;

class GameMenuAbandonClickListener
  implements View.OnClickListener
{
  final GameMenu menu;
  
  GameMenuAbandonClickListener(GameMenu menu)
  {
    this.menu = menu;
  }
  
  /**
   * Asks for confirmation first; only the positive button abandons. The negative button has no
   * listener, so it just dismisses the dialog.
   */
  public void onClick(View view)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.menu.activity);
    builder.setTitle(this.menu.activity.getString(StringIds.game_menu_abandon_current));
    builder.setMessage(this.menu.activity.getString(StringIds.game_menu_about_to_leave));
    builder.setNegativeButton(this.menu.activity.getString(StringIds.game_menu_no_keep), null);
    // The confirm listener keeps this listener and reads menu through it when the button is
    // pressed.
    builder.setPositiveButton(this.menu.activity.getString(StringIds.game_menu_yes_abandon), new GameMenuAbandonConfirmListener(this));
    builder.show();
  }
}
