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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selletro.laserchess.base.AnimationIds;
import com.selletro.laserchess.base.AppActivity;
import com.selletro.laserchess.base.LayoutIds;
import com.selletro.laserchess.base.SoundEffect;
import com.selletro.laserchess.base.SoundManager;
import com.selletro.laserchess.base.StringIds;
import com.selletro.laserchess.base.ViewIds;
import com.selletro.laserchess.base.ads.AdSlot;
import com.selletro.laserchess.base.ads.AdSlotHolder;
import com.selletro.laserchess.base.game.GameEngine;
import com.selletro.laserchess.base.manager.RemoteMatch;

/**
 * Screen shown while waiting for the turn in a remote match.
 */
public class WaitingRoom  {

    GameEngine game;

    /**
     * This is null until show() stores the connection, so the play and abandon handlers rely on
     * show() having run first.
     */
    RemoteMatch matchManager;

    /**  context activity holding dialog.  */
    AppActivity activity;

    /**
     * Creates the waiting room screen as a menu with buttons to play the turn,
     * go back to the main menu or abandon the match.
     * @param activity context activity holding dialog.
     * @param game point to current game controller.
     * @param parent point to main screen
     */
    public WaitingRoom(AppActivity activity, GameEngine game, ViewGroup parent) {
        // creates the layout
        root = activity.getLayoutInflater().inflate(LayoutIds.lo_waitingroom, null);
        // The screen stays hidden until show() is called.
        root.setVisibility(View.GONE);
        parent.addView(root);

        // remember context activity and game controller.
        this.activity = activity;
        this.game = game;

        // create animations
        showAnimation = AnimationUtils.loadAnimation(this.activity, AnimationIds.anim_game_menu_in);
        // Both animations are loaded once and reused for every show and hide.
        hideAnimation = AnimationUtils.loadAnimation(this.activity, AnimationIds.anim_game_menu_out);

        // the play turn button stays hidden until it is the player's turn.
        playTurnButton = (Button) root.findViewById(ViewIds.wait_play_turn);
        // INVISIBLE rather than GONE keeps the button's layout space, so the other buttons do not
        // shift when it appears.
        playTurnButton.setVisibility(View.INVISIBLE);

        turnText = (TextView) root.findViewById(ViewIds.wait_turn_of);

        final Button mainMenu = (Button) root.findViewById(ViewIds.wait_main);
        final Button leave = (Button) root.findViewById(ViewIds.wait_abandon);

        final TextView adMessage = (TextView) root.findViewById(ViewIds.wait_ad_message);
        final ImageView trace = (ImageView) root.findViewById(ViewIds.wait_trace);
        final ImageView replay = (ImageView) root.findViewById(ViewIds.wait_replay);

        final Typeface font = Typeface.createFromAsset(this.activity.getAssets(), "fonts/PlayfairDisplay-BoldItalic.ttf");
        styleButton(playTurnButton, font);
        // Black text must be set after styleButton, which sets white.
        playTurnButton.setTextColor(Color.BLACK);
        ((LinearLayout.LayoutParams) playTurnButton.getLayoutParams()).setMargins(0, this.activity.scaledWidth(30.0F), 0, 0);
        styleButton(mainMenu, font);
        styleButton(leave, font);

        // The two small ad-area icons are 80 by 80 scaled.
        trace.getLayoutParams().width = this.activity.scaledWidth(80.0F);
        trace.getLayoutParams().height = this.activity.scaledWidth(80.0F);
        replay.getLayoutParams().width = this.activity.scaledWidth(80.0F);
        replay.getLayoutParams().height = this.activity.scaledWidth(80.0F);
        adMessage.setTextSize(this.activity.unscaledWidth(20.0F));
        turnText.setTypeface(font);
        turnText.setTextSize(this.activity.unscaledWidth(19.0F));

        // add click listener to play the turn.
        playTurnButton.setOnClickListener(new WaitingRoomPlayClickListener(this));

        // add click listener to go back to the main menu.
        mainMenu.setOnClickListener(new WaitingRoomMainClickListener(this));

        // add click listener for leaving the match
        leave.setOnClickListener(new AbandonClickListener(this));

        // disable all game input when menu active.
        root.setOnClickListener(new WaitingRoomNoOpClickListener(this));
    }

    /**
     * Sets the button to 500 by 100 scaled with white text of size 20.
     */
    private void styleButton(Button button, Typeface font) {
        button.setTypeface(font);
        button.getLayoutParams().width = activity.scaledWidth(500.0F);
        button.getLayoutParams().height = activity.scaledWidth(100.0F);
        button.setTextSize(activity.unscaledWidth(20.0F));
        button.setTextColor(Color.WHITE);
    }

    /** point to the menu layout.  */
    View root;

    /**  point to the play turn label.  */
    private TextView turnText;

    /**  animation used to hide the menu.  */
    private Animation hideAnimation;

    /**  animation used to show the menu.  */
    private Animation showAnimation;

    /**  button used to trigger a turn.  */
    private Button playTurnButton;

    /**
     * A null opponent name shows the waiting-for-opponent text instead.
     */
    private String opponentName;
    private String currentPlayer;

    /**
     * This acts only while visible. It restores the menu, trace and replay buttons that show() hid,
     * and stops the breathing animation. adsController is set by then, because only show() makes
     * the root visible.
     */
    public void hide() {
        if (root.getVisibility() == View.VISIBLE) {
            playTurnButton.clearAnimation();
            game.getScreen().getMenuButton().setVisibility(View.VISIBLE);
            game.getScreen().getTraceButton().setVisibility(View.VISIBLE);
            game.getScreen().getReplayButton().setVisibility(View.VISIBLE);
            root.startAnimation(hideAnimation);
            hideAnimation.setAnimationListener(new WaitingRoomHideAnimationListener(this));
            adsController.start();
        }
    }

    /**
     * Every show hides the play button again and replaces the match and both names.
     */
    public void show(RemoteMatch connection, String myName, String theirName) {
        root.setVisibility(View.VISIBLE);
        playTurnButton.setVisibility(View.INVISIBLE);

        this.matchManager = connection;
        this.currentPlayer = myName;
        this.opponentName = theirName;

        // This produces two lines: the turn label, then the opponent name or the waiting
        // placeholder.
        turnText.setText(activity.getString(StringIds.waiting_current_turn) + "\n" +
            (opponentName == null ? activity.getString(StringIds.waiting_waiting_opponent) : opponentName));
        
        root.startAnimation(showAnimation);
        game.getScreen().getMenuButton().setVisibility(View.INVISIBLE);
        game.getScreen().getTraceButton().setVisibility(View.INVISIBLE);
        game.getScreen().getReplayButton().setVisibility(View.INVISIBLE);

        // the ad slot is shared between instances and only moved after the first creation.
        final FrameLayout slot = (FrameLayout) root.findViewById(ViewIds.wait_ad_frame);
        // adsController is static and shared by every WaitingRoom. The first show attaches and
        // starts it. Later shows only move the ad view into this screen's slot.
        if (adsController == null) {
            adsController = AdSlotHolder.getCurrent();
            adsController.attach(activity, slot, activity.getString(StringIds.ads_app_id));
            adsController.start();
        }
        else {
            adsController.moveTo(slot);
        }
    }

    /**
     * This uses the name stored by the last show(). A new breathing animation is loaded on each
     * call, and hide() clears it.
     */
    public void showMyTurn() {
        playTurnButton.setVisibility(View.VISIBLE);
        playTurnButton.startAnimation(AnimationUtils.loadAnimation(activity, AnimationIds.anim_button_breath));
        turnText.setText(activity.getString(StringIds.waiting_current_turn) + "\n" + currentPlayer);

        SoundManager.getInstance().playSound(SoundEffect.SOUND_LASER_SHOOT);
    }

    /**
     * The ad slot is static, so it outlives the instances and is never cleared here.
     */
    private static AdSlot adsController;
}
