package com.selletro.laserchess.base.screens;

import android.view.View;
import android.view.animation.Animation;

/**
 * Sets the game menu's view to GONE once the out animation started by GameMenu.hide ends, so the
 * view stays visible while it animates out.
 */
class MenuHideAnimationListener
  implements Animation.AnimationListener
{
  final GameMenu menu;
  
  MenuHideAnimationListener(GameMenu menu)
  {
    this.menu = menu;
  }
  
  public void onAnimationEnd(Animation animation)
  {
    this.menu.menuView.setVisibility(View.GONE);
  }
  
  public void onAnimationRepeat(Animation animation) {}
  
  public void onAnimationStart(Animation animation) {}
}
