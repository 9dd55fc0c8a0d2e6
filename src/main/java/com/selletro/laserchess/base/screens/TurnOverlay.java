/*
 * Shows whose turn it is. The constructor inflates the turn layout hidden into the root view,
 * styles the text and both player buttons, and wires tap and long-press listeners on each button.
 * showTurn() sets the text, colour and image for the player, then either plays the enter
 * animation, after which TurnShowEndListener reveals that player's button, or reveals it at once.
 * A long press on the visible button calls hideTurn(false), whose animation ends in
 * TurnHideEndListener. longPressed and turnCallback are shared with those listener classes.
 */
package com.selletro.laserchess.base.screens;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selletro.laserchess.base.AnimationIds;
import com.selletro.laserchess.base.AppActivity;
import com.selletro.laserchess.base.DrawableIds;
import com.selletro.laserchess.base.LayoutIds;
import com.selletro.laserchess.base.StringIds;
import com.selletro.laserchess.base.ViewIds;

public class TurnOverlay {

    AppActivity activity;

    View view;
    /**
     * True once a player button has been long-pressed. showTurn resets it, so each new turn shows
     * the tap hint again.
     */
    boolean longPressed;
    /**
     * Replaced on every showTurn. It may be null, in which case neither onShown nor onHidden is
     * sent.
     */
    TurnCallback turnCallback;

    Button player1Button;
    Button player2Button;

    private TextView turnText;
    private TextView messageText;
    private ImageView turnImage;

    private Animation showAnimation;
    private Animation hideAnimation;

    public TurnOverlay(AppActivity activity, ViewGroup rootView) {
        // inflate the dialog view
        this.view = activity.getLayoutInflater().inflate(LayoutIds.lo_turn, null);
        this.view.setVisibility(View.GONE);
        rootView.addView(this.view);
        this.activity = activity;

        // load the animations
        this.showAnimation = AnimationUtils.loadAnimation(this.activity, AnimationIds.anim_turn_in);
        this.hideAnimation = AnimationUtils.loadAnimation(this.activity, AnimationIds.anim_turn_out);

        // store the text views
        this.turnText = (TextView) this.view.findViewById(ViewIds.turn_turn_of);
        this.player1Button = (Button) this.view.findViewById(ViewIds.turn_go_p1);
        this.player2Button = (Button) this.view.findViewById(ViewIds.turn_go_p2);
        this.messageText = (TextView) this.view.findViewById(ViewIds.turn_message);
        this.turnImage = (ImageView) this.view.findViewById(ViewIds.turn_image);

        // add the typeface and size the text
        Typeface panelTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/PlayfairDisplay-BoldItalic.ttf");

        this.turnText.setTypeface(panelTypeface);
        this.turnText.getLayoutParams().width = this.activity.scaledWidth(600);
        this.turnText.getLayoutParams().height = this.activity.scaledWidth(150);
        this.turnText.setTextSize(this.activity.unscaledWidth(20));
        this.turnText.setTextColor(Color.YELLOW);

        this.messageText.setTextSize(this.activity.unscaledWidth(20));

        this.styleButton(this.player1Button, panelTypeface);
        this.styleButton(this.player2Button, panelTypeface);

        // add the click listeners
        this.player1Button.setOnLongClickListener(new FirstPlayerLongPressListener(this));
        this.player1Button.setOnClickListener(new FirstPlayerClickListener(this));
        this.player2Button.setOnLongClickListener(new SecondPlayerLongPressListener(this));
        this.player2Button.setOnClickListener(new SecondPlayerClickListener(this));
    }

    /**
     * Both player buttons get the same font, a scaled 400 by 150 size, a scaled text size and
     * yellow text.
     */
    private void styleButton(Button button, Typeface panelTypeface) {
        button.setTypeface(panelTypeface);
        button.getLayoutParams().width = this.activity.scaledWidth(400);
        button.getLayoutParams().height = this.activity.scaledWidth(150);
        button.setTextSize(this.activity.unscaledWidth(20));
        button.setTextColor(Color.YELLOW);
    }

    public void showTurn(int turnPlayer, boolean animate, TurnCallback callback) {
        this.view.setVisibility(View.VISIBLE);
        this.turnCallback = callback;
        this.longPressed = false;
        // Only the value 1 selects player one. Any other value, for example 0 or 3, gets player
        // two's text, colour and image.
        this.turnText.setText((turnPlayer == 1) ? this.activity.getString(StringIds.turn_next_player_1) : this.activity.getString(StringIds.turn_next_player_2));
        this.turnText.setTextColor((turnPlayer == 1) ? 0xffffa040 : 0xffa0a0ff);

        // Both buttons start hidden. INVISIBLE keeps their space in the layout, so nothing shifts
        // when one is revealed.
        this.player1Button.setVisibility(View.INVISIBLE);
        this.player2Button.setVisibility(View.INVISIBLE);
        this.turnImage.setImageResource((turnPlayer == 1) ? DrawableIds.perspective_player1 : DrawableIds.perspective_player2);

        // With animation, the button reveal and onShown wait for the enter animation to end.
        // Without it, both happen here at once.
        if (animate) {
            this.view.startAnimation(this.showAnimation);
        }
        else {
            // set the correct button visibility
            this.player1Button.setVisibility((turnPlayer == 1) ? View.VISIBLE : View.INVISIBLE);
            // Unlike the text, this needs turnPlayer to be exactly 2, so a value such as 3 reveals
            // neither button.
            this.player2Button.setVisibility((turnPlayer == 2) ? View.VISIBLE : View.INVISIBLE);

            // shown callback if needed
            if (this.turnCallback != null) {
                this.turnCallback.onShown();
            }
        }

        // The shared animation gets a new listener on each call, so its end handler uses this
        // call's player. The listener is set even when no animation runs.
        this.showAnimation.setAnimationListener(new TurnShowEndListener(this, turnPlayer));
    }

    public void hideTurn(boolean immediate) {
        if (this.view.getVisibility() == View.VISIBLE) {
            // stop the breathing animation
            this.player1Button.clearAnimation();
            this.player2Button.clearAnimation();

            // The immediate path hides at once and never calls onHidden. Only the animated path
            // reaches TurnHideEndListener.
            if (immediate) {
                this.view.setVisibility(View.GONE);
            }
            else {
                this.view.startAnimation(this.hideAnimation);
                this.hideAnimation.setAnimationListener(new TurnHideEndListener(this));
            }
        }
    }
}
