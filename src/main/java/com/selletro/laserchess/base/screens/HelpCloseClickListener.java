/*
 * Passes a tap on the help close button to HelpDialog.close.
 */
package com.selletro.laserchess.base.screens;

import android.view.View;

class HelpCloseClickListener
  implements View.OnClickListener
{
  final HelpDialog dialog;
  
  HelpCloseClickListener(HelpDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void onClick(View view)
  {
    this.dialog.close();
  }
}
