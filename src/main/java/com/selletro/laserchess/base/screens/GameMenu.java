/*
 * Builds the in-game pause menu as a hidden overlay on the given parent and slides it in and out
 * with loaded animations. show() hides the game screen's menu, trace and replay buttons and places
 * a shared ad slot in the menu. hide() restores those buttons, plays the out animation and starts
 * the ad slot again, and MenuHideAnimationListener sets the view to GONE when that animation ends.
 * Button taps go to small listener classes that call back into the game engine.
 */
package com.selletro.laserchess.base.screens;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletro.laserchess.base.AnimationIds;
import com.selletro.laserchess.base.AppActivity;
import com.selletro.laserchess.base.LayoutIds;
import com.selletro.laserchess.base.StringIds;
import com.selletro.laserchess.base.ViewIds;
import com.selletro.laserchess.base.manager.MatchManager;

public class GameMenu
{
  /**
   * Static, so one ad slot is shared by every GameMenu: it is set on the first show() and only
   * moved on later calls.
   */
  private static com.selletro.laserchess.base.ads.AdSlot adManager;
  AppActivity activity;
  com.selletro.laserchess.base.game.GameEngine game;
  MatchManager matchManager;
  View menuView;
  private Animation inAnimation;
  private Animation outAnimation;
  
  public GameMenu(AppActivity activityParam, com.selletro.laserchess.base.game.GameEngine gameEngine, ViewGroup parentView)
  {
    // Inflated without a parent and added hidden, so nothing appears until show() makes it
    // visible.
    menuView = activityParam.getLayoutInflater().inflate(LayoutIds.lo_game_menu, null);
    menuView.setVisibility(View.GONE);
    parentView.addView(menuView);
    
    this.activity = activityParam;
    this.game = gameEngine;
    this.inAnimation = AnimationUtils.loadAnimation(this.activity, AnimationIds.anim_game_menu_in);
    this.outAnimation = AnimationUtils.loadAnimation(this.activity, AnimationIds.anim_game_menu_out);
    
    Button closeButton = (Button)menuView.findViewById(ViewIds.game_menu_close);
    Button exitButton = (Button)menuView.findViewById(ViewIds.game_menu_main);
    Button abandonButton = (Button)menuView.findViewById(ViewIds.game_menu_abandon);
    
    TextView adMessageTextView = (TextView)menuView.findViewById(ViewIds.game_menu_ad_message);
    ImageView traceView = (ImageView)menuView.findViewById(ViewIds.game_menu_trace);
    ImageView replayView = (ImageView)menuView.findViewById(ViewIds.game_menu_replay);
    
    Typeface typeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/PlayfairDisplay-BoldItalic.ttf");
    
    // View sizes come from scaledWidth of design units, so the close button is 120 units square
    // and the two text buttons are 600 by 150.
    closeButton.getLayoutParams().width = this.activity.scaledWidth(120.0f);
    closeButton.getLayoutParams().height = this.activity.scaledWidth(120.0f);
    
    styleButton(exitButton, typeface);
    styleButton(abandonButton, typeface);
    
    traceView.getLayoutParams().width = this.activity.scaledWidth(80.0f);
    traceView.getLayoutParams().height = this.activity.scaledWidth(80.0f);
    replayView.getLayoutParams().width = this.activity.scaledWidth(80.0f);
    replayView.getLayoutParams().height = this.activity.scaledWidth(80.0f);
    
    // Text sizes go through unscaledWidth, while view sizes above go through scaledWidth.
    adMessageTextView.setTextSize(this.activity.unscaledWidth(20.0f));
    
    closeButton.setOnClickListener(new MenuMainClickListener(this));
    exitButton.setOnClickListener(new MenuExitClickListener(this));
    abandonButton.setOnClickListener(new GameMenuAbandonClickListener(this));
    // The listener on the whole menu view swallows taps that land outside the buttons.
    menuView.setOnClickListener(new MenuBlockClickListener(this));
  }
  
  /**
   * Applies the shared font, a 600x150 size, white text and a top margin; the
   * cast assumes the button sits in a RelativeLayout.
   */
  private void styleButton(Button button, Typeface typeface)
  {
    button.setTypeface(typeface);
    button.getLayoutParams().width = this.activity.scaledWidth(600.0f);
    button.getLayoutParams().height = this.activity.scaledWidth(150.0f);
    button.setTextSize(this.activity.unscaledWidth(20.0f));
    button.setTextColor(Color.WHITE);
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)button.getLayoutParams();
    params.setMargins(0, this.activity.scaledWidth(30.0f), 0, 0);
  }
  
  public void hide()
  {
    // hide() acts only on a visible menu, so a hide() after the menu is GONE does nothing. The
    // menu becomes visible only through show(), which sets adManager, so start() below always has
    // a slot.
    if (menuView.getVisibility() == View.VISIBLE)
    {
      // Restores the menu, trace and replay buttons that show() hid.
      this.game.getScreen().getMenuButton().setVisibility(View.VISIBLE);
      this.game.getScreen().getTraceButton().setVisibility(View.VISIBLE);
      this.game.getScreen().getReplayButton().setVisibility(View.VISIBLE);
      
      menuView.startAnimation(this.outAnimation);
      this.outAnimation.setAnimationListener(new MenuHideAnimationListener(this));
      adManager.start();
    }
  }
  
  public void show(MatchManager matchManager)
  {
    this.menuView.setVisibility(View.VISIBLE);
    // Kept for use while the menu is open, and each show() replaces it.
    this.matchManager = matchManager;
    this.menuView.startAnimation(this.inAnimation);
    this.game.getScreen().getMenuButton().setVisibility(View.INVISIBLE);
    this.game.getScreen().getTraceButton().setVisibility(View.INVISIBLE);
    this.game.getScreen().getReplayButton().setVisibility(View.INVISIBLE);
    
    FrameLayout adFrame = (FrameLayout)this.menuView.findViewById(ViewIds.game_menu_ad_frame);
    // The first show() in any GameMenu takes the current slot from AdSlotHolder, attaches it with
    // the app's ad id and starts it. Later calls, even from another GameMenu, only move that slot
    // into this menu's frame.
    if (adManager == null)
    {
      adManager = com.selletro.laserchess.base.ads.AdSlotHolder.getCurrent();
      adManager.attach(this.activity, adFrame, this.activity.getString(StringIds.ads_app_id));
      adManager.start();
    }
    else
    {
      adManager.moveTo(adFrame);
    }
  }
}
