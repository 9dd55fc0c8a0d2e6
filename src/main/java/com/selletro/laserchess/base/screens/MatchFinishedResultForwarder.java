/*
 * Forwards an activity result from the match-finished dialog's Facebook authorization to that
 * dialog's poster, which it reaches through the click listener at call time.
 */
package com.selletro.laserchess.base.screens;

import android.content.Intent;

import com.selletro.laserchess.base.ActivityResultListener;

class MatchFinishedResultForwarder
  implements ActivityResultListener
{
  /**
   * Only used for its dialog and that dialog's facebookPoster.
   */
  final FacebookClickListener listener;
  
  MatchFinishedResultForwarder(FacebookClickListener facebookClick)
  {
    this.listener = facebookClick;
  }
  
  @Override
  public void onResult(int request, int result, Intent data)
  {
    try
    {
      // Forwards the result once, then drops the poster so a later result has nothing to forward;
      // any exception is swallowed.
      if (this.listener.dialog.facebookPoster != null) {
        this.listener.dialog.facebookPoster.onActivityResult(request, result, data);
      }
      this.listener.dialog.facebookPoster = null;
    }
    catch (Exception ex) {}
  }
}
