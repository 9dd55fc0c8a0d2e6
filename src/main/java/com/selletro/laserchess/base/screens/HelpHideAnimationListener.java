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
    // Hides the dialog after the out animation; the root stays for a later show or close.
    this.dialog.root.setVisibility(8);
  }
  
  public void onAnimationRepeat(Animation paramAnimation) {}
  
  public void onAnimationStart(Animation paramAnimation) {}
}
