/*
 * Shows the end-of-match overlay with the winner's name and two share buttons, and builds the text
 * and screenshot that the Facebook and share listeners post. Both listeners call prepareShare()
 * first, which fills appName, gameOverMessage and screenshot on this dialog, and then read those
 * fields. The screenshot is the game's own rendering with this overlay drawn on top.
 */
package com.selletro.laserchess.base.screens;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selletro.laserchess.base.AppActivity;
import com.selletro.laserchess.base.LayoutIds;
import com.selletro.laserchess.base.StringIds;
import com.selletro.laserchess.base.ViewIds;

public class MatchFinishedDialog
{
  AppActivity activity;
  String appName;
  String gameOverMessage;
  private com.selletro.laserchess.base.game.GameEngine game;
  /**
   * facebookPoster and sharePoster are set by the click listeners, and each tap replaces the
   * previous poster.
   */
  protected com.selletro.laserchess.base.share.FacebookPoster facebookPoster;
  protected Bitmap screenshot;
  protected com.selletro.laserchess.base.share.ImageShare sharePoster;
  private ImageView shareButton;
  private ImageView facebookButton;
  private View root;
  private TextView winnerNameView;
  private TextView winnerLabel;
  
  public MatchFinishedDialog(AppActivity activity, com.selletro.laserchess.base.game.GameEngine gameEngine, ViewGroup parentView)
  {
    this.root = activity.getLayoutInflater().inflate(LayoutIds.lo_match_finished, null);
    this.root.setVisibility(View.GONE);
    parentView.addView(root);
    
    this.activity = activity;
    this.game = gameEngine;
    this.winnerLabel = ((TextView)root.findViewById(ViewIds.finish_winner_label));
    this.winnerNameView = ((TextView)root.findViewById(ViewIds.finish_winner_name));
    this.facebookButton = ((ImageView)root.findViewById(ViewIds.finish_facebook));
    this.shareButton = ((ImageView)root.findViewById(ViewIds.finish_share));
    
    Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/PlayfairDisplay-BoldItalic.ttf");
    this.winnerLabel.setTypeface(typeface);
    this.winnerLabel.setTextSize(activity.unscaledWidth(17.0f));
    this.winnerNameView.setTypeface(typeface);
    this.winnerNameView.setTextSize(activity.unscaledWidth(17.0f));
    
    this.facebookButton.getLayoutParams().width = this.activity.scaledWidth(120.0f);
    this.facebookButton.getLayoutParams().height = this.activity.scaledWidth(120.0f);
    this.shareButton.getLayoutParams().width = this.activity.scaledWidth(120.0f);
    this.shareButton.getLayoutParams().height = this.activity.scaledWidth(120.0f);
    this.shareButton.setOnClickListener(new ShareClickListener(this));
    this.facebookButton.setOnClickListener(new FacebookClickListener(this));
  }
  
  final void prepareShare()
  {
    this.appName = this.activity.getString(StringIds.app_name);
    // The format string gets the app name and then the store link as its two arguments.
    this.gameOverMessage = String.format(this.activity.getString(StringIds.game_over_message), this.activity.getString(StringIds.app_name), this.activity.getString(StringIds.store_link));
    this.screenshot = captureScreen();
  }
  
  // Renders the board and this overlay (without the share buttons) into a bitmap.
  private Bitmap captureScreen()
  {
    try
    {
      // Each capture recycles the previous bitmap first, so a bitmap given to an earlier share
      // must no longer be in use.
      if ((this.screenshot != null) && (!this.screenshot.isRecycled())) {
        this.screenshot.recycle();
      }
      android.view.Display display = this.activity.getWindowManager().getDefaultDisplay();
      // Sized to the default display in RGB_565, which has no alpha channel.
      this.screenshot = Bitmap.createBitmap(display.getWidth(), display.getHeight(), Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(this.screenshot);
      this.game.render(canvas);
      // The share buttons are hidden only while the overlay draws into the canvas, so they are
      // left out of the image and shown again afterwards.
      this.shareButton.setVisibility(View.GONE);
      this.facebookButton.setVisibility(View.GONE);
      this.root.setDrawingCacheEnabled(true);
      this.root.draw(canvas);
      this.root.setDrawingCacheEnabled(false);
      this.shareButton.setVisibility(View.VISIBLE);
      this.facebookButton.setVisibility(View.VISIBLE);
      return this.screenshot;
    }
    catch (Exception ex) {}
    return null;
  }
  
  public void hide()
  {
    this.root.setVisibility(View.GONE);
  }
  
  /**
   * Only the winner name changes here, and the label keeps the text it already has.
   */
  public void show(String winnerName)
  {
    this.root.setVisibility(View.VISIBLE);
    this.winnerNameView.setText(winnerName);
  }
}
