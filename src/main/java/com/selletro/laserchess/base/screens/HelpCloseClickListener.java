package com.selletro.laserchess.base.screens;

import android.view.View;

class HelpCloseClickListener
  implements View.OnClickListener
{
  final HelpDialog dialog;
  
  HelpCloseClickListener(HelpDialog paramHelpDialog)
  {
    this.dialog = paramHelpDialog;
  }
  
  public void onClick(View paramView)
  {
    // close() does nothing unless the dialog is visible.
    this.dialog.close();
  }
}
