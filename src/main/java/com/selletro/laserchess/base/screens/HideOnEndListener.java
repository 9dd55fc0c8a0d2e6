package com.selletro.laserchess.base.screens;

import android.view.animation.Animation;

/**
 * Sets the credits panel to GONE (8) when the animation ends, so it stops taking layout space and
 * touches.
 */
class HideOnEndListener
  implements Animation.AnimationListener
{
  final CreditsPanel outer;
  
  HideOnEndListener(CreditsPanel paramCreditsPanel)
  {
    this.outer = paramCreditsPanel;
  }
  
  public void onAnimationEnd(Animation paramAnimation)
  {
    this.outer.panelView.setVisibility(8);
  }
  
  public void onAnimationRepeat(Animation paramAnimation) {}
  
  public void onAnimationStart(Animation paramAnimation) {}
}
