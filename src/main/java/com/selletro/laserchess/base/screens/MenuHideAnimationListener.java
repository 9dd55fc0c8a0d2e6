package com.selletro.laserchess.base.screens;

import android.view.animation.Animation;

class MenuHideAnimationListener
  implements Animation.AnimationListener
{
  final GameMenu menu;
  
  MenuHideAnimationListener(GameMenu paramGameMenu)
  {
    this.menu = paramGameMenu;
  }
  
  public void onAnimationEnd(Animation paramAnimation)
  {
    // Set to GONE only after the out animation finishes, so the menu stays drawn while animating
    // out.
    this.menu.menuView.setVisibility(8);
  }
  
  public void onAnimationRepeat(Animation paramAnimation) {}
  
  public void onAnimationStart(Animation paramAnimation) {}
}
