/*
 * Builds the credits screen. The constructor inflates the layout hidden into the given root view,
 * sizes and styles its text, logo and buttons through the activity's scaling helpers, gives each
 * control a listener and loads the enter and exit animations. show() and hide() then toggle the
 * panel with those animations. loadText() fills the app name, share message and promo bitmap; the
 * constructor does not call it, so those stay null until it runs.
 */
package com.selletro.laserchess.base.screens;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletro.laserchess.base.AnimationIds;
import com.selletro.laserchess.base.AppActivity;
import com.selletro.laserchess.base.DrawableIds;
import com.selletro.laserchess.base.LayoutIds;
import com.selletro.laserchess.base.StringIds;
import com.selletro.laserchess.base.ViewIds;
import com.selletro.laserchess.base.share.FacebookPoster;
import com.selletro.laserchess.base.share.ImageShare;
import com.selletro.laserchess.base.game.GameEngine;

public class CreditsPanel {

    AppActivity activity;
    GameEngine game;

    protected FacebookPoster facebookPoster;
    View panelView;
    private Animation showAnimation;
    private Animation hideAnimation;

    /**
     * appName, shareMessage and promoBitmap are set only by loadText().
     */
    String appName;
    String shareMessage;
    protected ImageShare imageShare;
    protected Bitmap promoBitmap;

    public CreditsPanel(AppActivity activity, GameEngine game, ViewGroup rootView) {
        // inflate and load the layout
        this.panelView = activity.getLayoutInflater().inflate(LayoutIds.lo_credits, null);
        this.panelView.setVisibility(View.GONE);
        rootView.addView(this.panelView);
        this.activity = activity;
        this.game = game;

        // get references to controls and resize
        RelativeLayout margins = (RelativeLayout) this.panelView.findViewById(ViewIds.credits_subpanel);
        RelativeLayout credits_panel = (RelativeLayout) this.panelView.findViewById(ViewIds.credits_panel);
        TextView appTitle = (TextView) this.panelView.findViewById(ViewIds.credits_app_title);
        TextView creditsText = (TextView) this.panelView.findViewById(ViewIds.credits_a_game_by);
        ImageView creditsLogo = (ImageView) this.panelView.findViewById(ViewIds.credits_logo);
        Button buttonMoreGames = (Button) this.panelView.findViewById(ViewIds.credits_more_games);
        Button buttonShareFB = (Button) this.panelView.findViewById(ViewIds.credits_facebook);
        Button buttonShare = (Button) this.panelView.findViewById(ViewIds.credits_share);
        Button buttonBack = (Button) this.panelView.findViewById(ViewIds.credits_back);

        // typeface for panel text
        Typeface panelTypeface = Typeface.createFromAsset(this.activity.getAssets(), "fonts/PlayfairDisplay-BoldItalic.ttf");

        // apply the styling...
        int padding = activity.scaledWidth(100);
        // The cast requires the subpanel's parent in the layout to be a RelativeLayout. The
        // margins are set on its existing params, not on new ones.
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) margins.getLayoutParams();
        layout.setMargins(padding, padding, padding, padding);

        appTitle.setTypeface(panelTypeface);
        appTitle.setTextSize(this.activity.unscaledWidth(18));
        creditsText.setTypeface(panelTypeface);
        creditsText.setTextSize(this.activity.unscaledWidth(22));
        // Width and height get the same scaled value, so the logo stays square. The two share
        // buttons and the back button are sized the same way.
        creditsLogo.getLayoutParams().width = this.activity.scaledWidth(600);
        creditsLogo.getLayoutParams().height = this.activity.scaledWidth(600);

        buttonMoreGames.setTypeface(panelTypeface);
        buttonMoreGames.getLayoutParams().width = this.activity.scaledWidth(600);
        buttonMoreGames.getLayoutParams().height = this.activity.scaledWidth(100);
        buttonMoreGames.setTextSize(this.activity.unscaledWidth(20));
        buttonMoreGames.setTextColor(Color.YELLOW);
        buttonShareFB.getLayoutParams().width = this.activity.scaledWidth(200);
        buttonShareFB.getLayoutParams().height = this.activity.scaledWidth(200);
        buttonShare.getLayoutParams().width = this.activity.scaledWidth(200);
        buttonShare.getLayoutParams().height = this.activity.scaledWidth(200);

        buttonBack.setTypeface(panelTypeface);
        buttonBack.getLayoutParams().width = this.activity.scaledWidth(200);
        buttonBack.getLayoutParams().height = this.activity.scaledWidth(200);

        // and attach the click events...
        credits_panel.setOnClickListener(new NoOpClickListener(this));
        buttonBack.setOnClickListener(new BackClickListener(this));
        buttonMoreGames.setOnClickListener(new StoreLinkClickListener(this));
        buttonShare.setOnClickListener(new CreditsShareClickListener(this));
        buttonShareFB.setOnClickListener(new CreditsFacebookClickListener(this));

        // and load the animations
        this.showAnimation = AnimationUtils.loadAnimation(activity, AnimationIds.anim_credits_in);
        this.hideAnimation = AnimationUtils.loadAnimation(activity, AnimationIds.anim_credits_out);

    }

    final void loadText() {
        this.appName = this.activity.getString(StringIds.app_name);
        // The credits_share_message format string receives the app name first and the store link
        // second.
        this.shareMessage = String.format(this.activity.getString(StringIds.credits_share_message), activity.getString(StringIds.app_name), activity.getString(StringIds.store_link));
        this.promoBitmap = BitmapFactory.decodeResource(this.activity.getResources(), DrawableIds.promo);
    }

    public void show() {
        // The view is made visible before the animation starts. Calling show() again restarts the
        // enter animation.
        this.panelView.setVisibility(View.VISIBLE);
        this.panelView.startAnimation(this.showAnimation);
    }

    public void hide() {
        // If the panel is not visible, no exit animation plays, so hide() on a hidden panel does
        // nothing.
        if (this.panelView.getVisibility() == View.VISIBLE) {
            this.panelView.startAnimation(this.hideAnimation);
            // Each call attaches a new HideOnEndListener, replacing any earlier one on the shared
            // animation.
            this.hideAnimation.setAnimationListener(new HideOnEndListener(this));
        }
    }
}
