package com.selletro.laserchess.base.screens;

import android.view.View;

class MenuExitClickListener
  implements View.OnClickListener
{
  final GameMenu menu;
  
  MenuExitClickListener(GameMenu paramGameMenu)
  {
    this.menu = paramGameMenu;
  }
  
  public void onClick(View paramView)
  {
    // Unlike the abandon path, this leaves the match manager untouched.
    this.menu.game.showMainMenu();
  }
}
