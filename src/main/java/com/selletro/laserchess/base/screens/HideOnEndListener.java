package com.selletro.laserchess.base.screens;

import android.view.View;
import android.view.animation.Animation;

/**
 * Sets the credits panel's view to GONE once its animation ends, so the view stays visible while
 * it animates and then takes no layout space.
 */
class HideOnEndListener
  implements Animation.AnimationListener
{
  final CreditsPanel panel;
  
  HideOnEndListener(CreditsPanel panel)
  {
    this.panel = panel;
  }
  
  public void onAnimationEnd(Animation animation)
  {
    this.panel.panelView.setVisibility(View.GONE);
  }
  
  public void onAnimationRepeat(Animation animation) {}
  
  public void onAnimationStart(Animation animation) {}
}
