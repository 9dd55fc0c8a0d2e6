package com.selletro.laserchess.base.screens;

import android.view.View;

/**
 * Returns to the main menu through the game engine when exit is tapped.
 */
class MenuExitClickListener
  implements View.OnClickListener
{
  final GameMenu menu;
  
  MenuExitClickListener(GameMenu menu)
  {
    this.menu = menu;
  }
  
  public void onClick(View view)
  {
    this.menu.game.showMainMenu();
  }
}
