package com.selletro.laserchess.base.screens;

import android.view.View;
import android.view.animation.Animation;

class HelpHideAnimationListener
  implements Animation.AnimationListener
{
  final HelpDialog dialog;
  
  HelpHideAnimationListener(HelpDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void onAnimationEnd(Animation animation)
  {
    // Hides the dialog after the out animation; the root stays for a later show or close.
    this.dialog.root.setVisibility(View.GONE);
  }
  
  public void onAnimationRepeat(Animation animation) {}
  
  public void onAnimationStart(Animation animation) {}
}
