package com.selletro.laserchess.base.screens;

import android.view.animation.Animation;

class HelpHideAnimationListener
  implements Animation.AnimationListener
{
  final HelpDialog dialog;
  
  HelpHideAnimationListener(HelpDialog paramHelpDialog)
  {
    this.dialog = paramHelpDialog;
  }
  
  public void onAnimationEnd(Animation paramAnimation)
  {
    // Hides the dialog after the out animation, then drops the dialog's root reference.
    this.dialog.root.setVisibility(8);
    this.dialog.root = null;
  }
  
  public void onAnimationRepeat(Animation paramAnimation) {}
  
  public void onAnimationStart(Animation paramAnimation) {}
}
