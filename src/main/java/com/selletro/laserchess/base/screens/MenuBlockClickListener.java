package com.selletro.laserchess.base.screens;

import android.view.View;

/**
 * Attached to the menu's root view in GameMenu's constructor.
 */
class MenuBlockClickListener
  implements View.OnClickListener
{
  final GameMenu menu;
  
  MenuBlockClickListener(GameMenu menu)
  {
    this.menu = menu;
  }
  
  // Consumes taps so they don't reach the views behind the menu.
  public void onClick(View view) {}
}
