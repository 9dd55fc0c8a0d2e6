package com.selletro.laserchess.base.screens;

import android.content.Intent;

import com.selletro.laserchess.base.ActivityResultListener;

class ActivityResultForwarder2
  implements ActivityResultListener
{
  final FacebookClickListener listener;
  
  ActivityResultForwarder2(FacebookClickListener paramFacebookClickListener)
  {
    this.listener = paramFacebookClickListener;
  }
  
  @Override
  public void onResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    try
    {
      // Forwards the result once, then drops the poster so a later result has nothing to forward;
      // any exception is swallowed.
      if (this.listener.dialog.facebookPoster != null) {
        this.listener.dialog.facebookPoster.onActivityResult(paramInt1, paramInt2, paramIntent);
      }
      this.listener.dialog.facebookPoster = null;
    }
    catch (Exception localException) {}
  }
}
