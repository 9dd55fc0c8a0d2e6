package com.selletro.laserchess.base.screens;

import android.view.View;

/**
 * Shares the match image. It refreshes the dialog's text and screenshot, stores a new ImageShare
 * on the dialog, gives it that content, then shares the screenshot through the activity.
 */
class ShareClickListener
  implements View.OnClickListener
{
  final MatchFinishedDialog dialog;
  
  ShareClickListener(MatchFinishedDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void onClick(View view)
  {
    this.dialog.prepareShare();
    this.dialog.sharePoster = new com.selletro.laserchess.base.share.ImageShare();
    this.dialog.sharePoster.setContent(this.dialog.screenshot, this.dialog.appName, this.dialog.gameOverMessage);
    this.dialog.sharePoster.shareImage(this.dialog.screenshot, this.dialog.activity);
  }
}
