/*
 * Carries out the abandon once the user confirms: the match manager resets, a short toast says the
 * match was left, and the main menu returns.
 */
package com.selletro.laserchess.base.screens;

import android.content.DialogInterface;
import android.widget.Toast;

import com.selletro.laserchess.base.StringIds;

class GameMenuAbandonConfirmListener
  implements DialogInterface.OnClickListener
{
  /**
   * Used for its menu, which holds the activity, the game and the match manager.
   */
  final GameMenuAbandonClickListener listener;
  
  GameMenuAbandonConfirmListener(GameMenuAbandonClickListener abandonClick)
  {
    this.listener = abandonClick;
  }
  
  public void onClick(DialogInterface dialogInterface, int which)
  {
    // Relies on matchManager set by GameMenu.show(). Abandons first, then shows a short toast
    // and returns to the main menu.
    this.listener.menu.matchManager.reset();
    Toast.makeText(this.listener.menu.activity, this.listener.menu.activity.getString(StringIds.game_menu_match_left), Toast.LENGTH_SHORT).show();
    this.listener.menu.game.showMainMenu();
  }
}
