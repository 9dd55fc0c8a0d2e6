/*
 * Builds a help overlay with a title, an image and a message for one HelpType, plus a close button
 * and a don't-show-again checkbox. show() picks the content and animates in. close() saves the
 * checkbox choice in the help_dialog preferences and animates out, and HelpHideAnimationListener
 * hides the view when that animation ends. wasShown() reads the same flag so callers can skip help
 * the user has dismissed.
 */
package com.selletro.laserchess.base.screens;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletro.laserchess.base.AnimationIds;
import com.selletro.laserchess.base.AppActivity;
import com.selletro.laserchess.base.DrawableIds;
import com.selletro.laserchess.base.LayoutIds;
import com.selletro.laserchess.base.StringIds;
import com.selletro.laserchess.base.ViewIds;

public class HelpDialog
{
  private Animation outAnimation;
  private Animation inAnimation;
  private TextView titleView;
  private TextView messageView;
  private Button closeButton;
  private AppActivity activity;
  private RelativeLayout panel;
  private ImageView imageView;
  private TextView helpTextView;
  private CheckBox dontShowAgain;
  /**
   * Set by show() and read by close() as the preference key. close() saves only while the dialog
   * is visible, which needs an earlier show().
   */
  private HelpType helpType;
  View root;
  
  public HelpDialog(AppActivity parent, ViewGroup parentView)
  {
    this.root = parent.getLayoutInflater().inflate(LayoutIds.lo_help_dialog, null);
    this.root.setVisibility(View.GONE);
    parentView.addView(this.root);
    
    this.activity = parent;
    this.inAnimation = AnimationUtils.loadAnimation(parent, AnimationIds.anim_help_in);
    this.outAnimation = AnimationUtils.loadAnimation(parent, AnimationIds.anim_help_out);
    this.closeButton = ((Button)this.root.findViewById(ViewIds.help_close));
    this.dontShowAgain = ((CheckBox)this.root.findViewById(ViewIds.help_dont_show_again));
    this.helpTextView = ((TextView)this.root.findViewById(ViewIds.help_help));
    this.titleView = ((TextView)this.root.findViewById(ViewIds.help_title));
    this.messageView = ((TextView)this.root.findViewById(ViewIds.help_message));
    this.imageView = ((ImageView)this.root.findViewById(ViewIds.help_image));
    this.panel = ((RelativeLayout)this.root.findViewById(ViewIds.help_panel));
    
    Typeface typeface = Typeface.createFromAsset(parent.getAssets(), "fonts/PlayfairDisplay-BoldItalic.ttf");
    this.closeButton.getLayoutParams().width = parent.scaledWidth(120.0f);
    this.closeButton.getLayoutParams().height = parent.scaledWidth(120.0f);
    
    this.dontShowAgain.setTypeface(typeface);
    this.dontShowAgain.setTextSize(parent.unscaledWidth(25.0f));
    this.helpTextView.setTypeface(typeface);
    this.helpTextView.setTextSize(parent.unscaledWidth(18.0f));
    this.titleView.setTypeface(typeface);
    this.titleView.setTextSize(parent.unscaledWidth(18.0f));
    this.messageView.setTypeface(typeface);
    this.messageView.setTextSize(parent.unscaledWidth(24.0f));
    
    this.imageView.getLayoutParams().width = parent.scaledWidth(300.0f);
    this.imageView.getLayoutParams().height = parent.scaledWidth(300.0f);
    
    RelativeLayout.LayoutParams panelParams = (RelativeLayout.LayoutParams)this.panel.getLayoutParams();
    // The panel gets 100-unit left, top and bottom margins but no right margin.
    panelParams.setMargins(parent.scaledWidth(100.0f), parent.scaledWidth(100.0f), 0, parent.scaledWidth(100.0f));
    RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams)this.imageView.getLayoutParams();
    imageParams.setMargins(parent.scaledWidth(20.0f), parent.scaledWidth(20.0f), parent.scaledWidth(20.0f), parent.scaledWidth(20.0f));
    
    this.closeButton.setOnClickListener(new HelpCloseClickListener(this));
  }
  
  /**
   * Reads the flag stored under the constant's name, such as HELP_SHOOTING. An unset flag reads as
   * false, so help is shown by default.
   */
  public static boolean wasShown(Context context, HelpType helpType)
  {
    return context.getSharedPreferences("help_dialog", Context.MODE_PRIVATE).getBoolean(helpType.name(), false);
  }
  
  public void close()
  {
    // A close on a hidden dialog neither writes the flag nor restarts the animation.
    if (this.root.getVisibility() == View.VISIBLE)
    {
      if (this.dontShowAgain.isChecked()) {
        // Only a checked box writes true, so an unchecked box never clears a flag saved earlier.
        // apply() writes in the background.
        this.activity.getSharedPreferences("help_dialog", Context.MODE_PRIVATE).edit().putBoolean(this.helpType.name(), true).apply();
      }
      this.root.startAnimation(this.outAnimation);
      this.outAnimation.setAnimationListener(new HelpHideAnimationListener(this));
    }
  }
  
  public void show(HelpType helpType)
  {
    this.root.setVisibility(View.VISIBLE);
    this.root.startAnimation(this.inAnimation);
    String title = "";
    String message = "";
    int imageId = 0;
    // The checkbox is not reset here, so its last state carries over to the next topic shown.
    this.helpType = helpType;
    // The switch uses the ordinal, so the cases follow declaration order: 0 is HELP_RELOCATION and
    // 1 is HELP_SHOOTING. Reordering HelpType swaps the content, and any other ordinal leaves
    // empty texts and image id 0.
    switch (helpType.ordinal())
    {
    case 1: 
      title = this.activity.getString(StringIds.game_your_shooting_turn);
      message = this.activity.getString(StringIds.game_your_shooting_turn_msg);
      imageId = DrawableIds.help_shot;
      break;
    case 0: 
      title = this.activity.getString(StringIds.game_your_first_turn);
      message = this.activity.getString(StringIds.game_your_first_turn_msg);
      imageId = DrawableIds.help_relocate;
    }
    this.titleView.setText(title);
    this.imageView.setImageResource(imageId);
    this.messageView.setText(message);
  }
}
