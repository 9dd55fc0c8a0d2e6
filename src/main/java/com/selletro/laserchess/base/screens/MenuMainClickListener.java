package com.selletro.laserchess.base.screens;

import android.view.View;

/**
 * Closes the menu when its close button is tapped by asking the engine to hide all panels.
 */
class MenuMainClickListener
  implements View.OnClickListener
{
  final GameMenu menu;
  
  MenuMainClickListener(GameMenu menu)
  {
    this.menu = menu;
  }
  
  public void onClick(View view)
  {
    this.menu.game.hideAllPanels();
  }
}
