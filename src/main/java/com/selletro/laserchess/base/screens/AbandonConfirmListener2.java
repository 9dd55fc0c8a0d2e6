package com.selletro.laserchess.base.screens;

import android.content.DialogInterface;
import android.widget.Toast;

import com.selletro.laserchess.base.StringIds;

class AbandonConfirmListener2
  implements DialogInterface.OnClickListener
{
  final AbandonClickListener2 listener;
  
  AbandonConfirmListener2(AbandonClickListener2 paramAbandonClickListener2)
  {
    this.listener = paramAbandonClickListener2;
  }
  
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Relies on matchManager set by GameMenu.show(). Abandons first, then shows a short toast (0)
    // and returns to the main menu.
    this.listener.menu.matchManager.reset();
    Toast.makeText(this.listener.menu.activity, this.listener.menu.activity.getString(StringIds.game_menu_match_left), 0).show();
    this.listener.menu.game.showMainMenu();
  }
}
