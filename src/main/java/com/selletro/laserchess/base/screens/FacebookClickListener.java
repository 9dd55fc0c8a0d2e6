/*
 * Starts a Facebook post of the finished match. It fills the dialog's text and screenshot,
 * registers a result forwarder with the activity, then authorizes a new poster that holds that
 * content.
 */
package com.selletro.laserchess.base.screens;

import android.view.View;

class FacebookClickListener
  implements View.OnClickListener
{
  final MatchFinishedDialog dialog;
  
  FacebookClickListener(MatchFinishedDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void onClick(View view)
  {
    this.dialog.prepareShare();
    this.dialog.activity.setResultListener(new MatchFinishedResultForwarder(this));
    this.dialog.facebookPoster = new com.selletro.laserchess.base.share.FacebookPoster();
    this.dialog.facebookPoster.setContent(this.dialog.screenshot, this.dialog.appName, this.dialog.gameOverMessage);
    this.dialog.facebookPoster.authorize(this.dialog.activity, this.dialog.activity);
  }
}
