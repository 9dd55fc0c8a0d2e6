/*
 * Drives the main menu screen. The constructor inflates the layout hidden into the given root,
 * sizes each control from the activity's scaled width and wires the click listeners. It also
 * registers this object with the current game service's cloud service, as both callback listener
 * and data handler. Invitations, and match data that arrives while no RemoteMatch is running,
 * raise a system notification and turn the matches button green. show() restores that colour and
 * releases any match session, and hide() plays the exit animation. onMatchStarted keeps the new
 * RemoteMatch in matchSession, and release() undoes the registration and releases the session.
 */
package com.selletro.laserchess.base.screens;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selletro.gameservices.CallbackListener;
import com.selletro.gameservices.DataHandler;
import com.selletro.gameservices.GameService;
import com.selletro.gameservices.ServiceLocator;
import com.selletro.laserchess.base.AnimationIds;
import com.selletro.laserchess.base.AppActivity;
import com.selletro.laserchess.base.DrawableIds;
import com.selletro.laserchess.base.LayoutIds;
import com.selletro.laserchess.base.SoundIds;
import com.selletro.laserchess.base.StringIds;
import com.selletro.laserchess.base.ViewIds;
import com.selletro.laserchess.base.game.GameEngine;
import com.selletro.laserchess.base.manager.MatchManager;
import com.selletro.laserchess.base.manager.RemoteMatch;

import java.util.ArrayList;

public class MainMenuView implements CallbackListener, DataHandler {

    /**
     * Loaded once in the constructor and reused afterwards; remoteOptionsAnim is shared by the
     * three remote buttons and localOptionsAnim by the two local ones.
     */
    private Animation menuInAnim;
    private Animation menuOutAnim;
    private Animation remoteOptionsAnim;
    private Animation localOptionsAnim;
    private Animation invitedAnim;
    AppActivity activity;
    GameEngine gameContext;
    View rootView;
    /**
     * Current match, or null while the menu is showing; onMatchStarted sets a RemoteMatch, and
     * handleData compares its exact class, so a subclass of RemoteMatch would still count as not
     * remote.
     */
    MatchManager matchSession;
    /**
     * Set when an invite or turn notification is posted and cleared by the next show(), which is
     * also what puts the matches button back to yellow.
     */
    boolean invitePending;

    public MainMenuView(AppActivity mainActivity,
                        GameEngine engine,
                        ViewGroup root) {
        // Inflated without a parent, then added to root, and kept GONE until show() makes it
        // visible.
        rootView = mainActivity.getLayoutInflater().inflate(LayoutIds.lo_main, null);
        rootView.setVisibility(View.GONE);
        root.addView(rootView);
        activity = mainActivity;
        gameContext = engine;

        menuInAnim = AnimationUtils.loadAnimation(activity,
                AnimationIds.anim_main_menu_in);
        menuOutAnim = AnimationUtils.loadAnimation(activity,
                AnimationIds.anim_main_menu_out);
        remoteOptionsAnim = AnimationUtils.loadAnimation(activity,
                AnimationIds.anim_main_menu_options_remote);
        localOptionsAnim = AnimationUtils.loadAnimation(activity,
                AnimationIds.anim_main_menu_options_local);
        invitedAnim = AnimationUtils.loadAnimation(activity,
                AnimationIds.anim_main_menu_invited);

        ImageView title = (ImageView) rootView.findViewById(ViewIds.main_title);
        Button cpuMatch = (Button) rootView.findViewById(ViewIds.main_one_player);
        Button localMatch = (Button) rootView.findViewById(ViewIds.main_two_player);
        Button quickMatch = (Button) rootView.findViewById(ViewIds.main_quick_match);
        Button selectOpp = (Button) rootView.findViewById(ViewIds.main_select_opponent);
        Button invites = (Button) rootView.findViewById(ViewIds.main_your_matches);
        Button leaderboards = (Button) rootView.findViewById(ViewIds.main_leaderboards);
        Button achievements = (Button) rootView.findViewById(ViewIds.main_achievements);
        Button settings = (Button) rootView.findViewById(ViewIds.main_settings);
        Button exit = (Button) rootView.findViewById(ViewIds.main_exit);
        Button rules = (Button) rootView.findViewById(ViewIds.main_rules);
        FrameLayout signInHolder = (FrameLayout) rootView.findViewById(ViewIds.main_sign_in_holder);

        Typeface tyBold = Typeface.createFromAsset(activity.getAssets(),
                "fonts/PlayfairDisplay-BoldItalic.ttf");

        // Sizes here and in the style helpers go through scaledWidth so the layout follows the
        // screen width, while text sizes use unscaledWidth.
        title.getLayoutParams().height = activity.scaledWidth(300.0F);

        styleLocalButton(cpuMatch, tyBold);
        styleLocalButton(localMatch, tyBold);
        styleRemoteButton(quickMatch, tyBold);
        styleRemoteButton(selectOpp, tyBold);
        styleRemoteButton(invites, tyBold);
        styleMenuButton(leaderboards, tyBold);
        styleMenuButton(achievements, tyBold);
        styleMenuButton(settings, tyBold);
        styleMenuButton(exit, tyBold);

        rules.getLayoutParams().width = activity.scaledWidth(150.0F);
        rules.getLayoutParams().height = activity.scaledWidth(150.0F);

        // The sign-in view comes from the current game service; the holder is emptied first so
        // that view is its only child.
        if (ServiceLocator.getCurrent() != null) {
            signInHolder.removeAllViews();
            signInHolder.addView(ServiceLocator.getCurrent().getView());
            signInHolder.getLayoutParams().width = activity.scaledWidth(350.0F);
            signInHolder.getLayoutParams().height = activity.scaledWidth(150.0F);
        }

        cpuMatch.setOnClickListener(new OnePlayerClickListener(this));
        localMatch.setOnClickListener(new TwoPlayerClickListener(this));
        quickMatch.setOnClickListener(new QuickMatchClickListener(this));
        selectOpp.setOnClickListener(new SelectOpponentClickListener(this));
        invites.setOnClickListener(new ViewMatchesListener(this));

        GameService service = ServiceLocator.getCurrent();
        // Both are registered; the data handler reaches the service once signed in. release()
        // removes both.
        service.getCloudService().addCallback(this);
        service.getCloudService().addHandler(this);

        achievements.setOnClickListener(new AchievementsClickListener(this));
        leaderboards.setOnClickListener(new LeaderboardsClickListener(this));
        settings.setOnClickListener(new SettingsClickListener(this));
        title.setOnClickListener(new TitleClickListener(this));
        exit.setOnClickListener(new ExitClickListener(this));
        rules.setOnClickListener(new RulesClickListener(this));
        // OPEN_MATCHES is the action set on the notification intent in showInviteNotification, so
        // an activity opened from a notification shows the matches inbox instead of
        // auto-connecting.
        if (activity.getIntentAction() != null
                && activity.getIntentAction().equals("OPEN_MATCHES")) {
            ServiceLocator.getCurrent().getCloudService().showMatchesInbox();
        } else {
            autoConnectIfEnabled();
        }
    }

    /**
     * Remote-match buttons are 600 by 130 scaled with yellow text and a 20 scaled top margin; the
     * cast requires the button's parent to be a RelativeLayout, otherwise it throws
     * ClassCastException.
     */
    private void styleRemoteButton(Button button, Typeface font) {
        button.setTypeface(font);
        button.getLayoutParams().width = activity.scaledWidth(600.0F);
        button.getLayoutParams().height = activity.scaledWidth(130.0F);
        button.setTextSize(activity.unscaledWidth(20.0F));
        button.setTextColor(Color.YELLOW);
        //noinspection ConstantConditions
        ((RelativeLayout.LayoutParams) button.getLayoutParams()).setMargins(0,
                activity.scaledWidth(20.0F), 0, 0);
        button.startAnimation(remoteOptionsAnim);
    }

    /**
     * Local-match buttons are 600 by 150 scaled with a 30 scaled top margin, a fixed ARGB text
     * colour and their own entry animation.
     */
    private void styleLocalButton(Button button, Typeface font) {
        button.setTypeface(font);
        button.getLayoutParams().width = activity.scaledWidth(600.0F);
        button.getLayoutParams().height = activity.scaledWidth(150.0F);
        button.setTextSize(activity.unscaledWidth(20.0F));
        button.setTextColor(0xFF000080);
        //noinspection ConstantConditions
        ((RelativeLayout.LayoutParams) button.getLayoutParams()).setMargins(0,
                activity.scaledWidth(30.0F), 0, 0);
        button.startAnimation(localOptionsAnim);
    }

    /**
     * Marks the invite as pending and highlights the matches button, then posts a system
     * notification whose tap reopens AppActivity with the OPEN_MATCHES action.
     */
    private void showInviteNotification(String matchId, String lastUpdaterId) {
        invitePending = true;
        Button invites = (Button) rootView.findViewById(ViewIds.main_your_matches);
        invites.setTextColor(Color.GREEN);
        invites.startAnimation(invitedAnim);
        Intent resultIntent = new Intent(gameContext.getContext(), AppActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an AppActivity that is already running to the front
        // instead of stacking a new one on top.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        resultIntent.setAction("OPEN_MATCHES");

        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent and refreshes its
        // contents on each call.
        PendingIntent pendingIntent = PendingIntent.getActivity(gameContext.getContext(), 0,
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder;
        String invitationMessage;
        // A null lastUpdaterId gives the generic invited text, as sent from onInvitationReceived.
        // Otherwise the text is the "your turn" string plus the name of who took the last turn.
        if (lastUpdaterId == null) {
            builder = new NotificationCompat.Builder(gameContext.getContext())
                    .setSmallIcon(DrawableIds.ic_launcher)
                    .setSound(Uri.parse("android.resource://" + gameContext.getContext().getPackageName() + "/" + SoundIds.laser_shoot_opponent))
                    .setContentTitle(gameContext.getContext().getString(StringIds.app_name))
                    .setContentText(gameContext.getContext().getString(StringIds.notif_invited))
                    .setContentIntent(pendingIntent);
        } else {
            // For example, matchId m1 with updater p2 gives the your-turn string, a space, then
            // the name the cloud service returns for p2 in m1.
            invitationMessage = gameContext.getContext().getString(StringIds.notif_your_turn);
            invitationMessage += " " + ServiceLocator.getCurrent()
                    .getCloudService().getParticipantName(matchId, lastUpdaterId);
            
            builder = new NotificationCompat.Builder(gameContext.getContext())
                    .setSmallIcon(DrawableIds.ic_launcher)
                    .setSound(Uri.parse("android.resource://" + gameContext.getContext().getPackageName() + "/" + SoundIds.laser_shoot_opponent))
                    .setContentTitle(gameContext.getContext().getString(StringIds.app_name))
                    .setContentText(invitationMessage)
                    .setContentIntent(pendingIntent);
        }


        NotificationManager notificationManager =
                (NotificationManager) gameContext.getContext().getSystemService(Context.
                        NOTIFICATION_SERVICE);

        // The id is fixed at 1, so a new notification replaces one that is still shown rather than
        // adding a second.
        notificationManager.notify(1, builder.build());
    }

    /**
     * Secondary buttons are 300 by 150 scaled with larger white text, and they get no margin
     * change or animation.
     */
    private void styleMenuButton(Button button, Typeface font) {
        button.setTypeface(font);
        button.getLayoutParams().width = activity.scaledWidth(300.0F);
        button.getLayoutParams().height = activity.scaledWidth(150.0F);
        button.setTextSize(activity.unscaledWidth(28.0F));
        button.setTextColor(Color.WHITE);
    }

    /**
     * Persists the auto-connect flag in the private main_menu preferences, writing only when it is
     * not already true; apply() saves asynchronously, and autoConnectIfEnabled reads the same key.
     */
    final void enableAutoConnect() {
        SharedPreferences prefs = activity.getSharedPreferences("main_menu",
                Context.MODE_PRIVATE);
        if (!prefs.getBoolean("autoconnect_gcenter", false)) {
            prefs.edit().putBoolean("autoconnect_gcenter", true).apply();
        }
    }

    /**
     * Reads the flag, which is false when never set, and connects only if the service is not
     * already signed in.
     */
    private void autoConnectIfEnabled() {
        boolean autoConnect = activity
                .getSharedPreferences("main_menu", Context.MODE_PRIVATE)
                .getBoolean("autoconnect_gcenter", false);

        if (autoConnect) {
            GameService service = ServiceLocator.getCurrent();
            if (!service.isSignedIn()) {
                service.connect();
            }
        }
    }

    @Override
    public void onInvitationReceived() {
        // Every invitation posts the generic invite notification and highlights the invites
        // button.
        showInviteNotification(null, null);
    }

    @Override
    public void onMatchEnded(String matchId) {
    }

    @Override
    public void onParticipantLeft(String matchId, String participantId) {
    }

    /**
     * Keeping the started match here makes handleData stop notifying and lets show() or release()
     * free it later.
     */
    @Override
    public void onMatchStarted(String matchId, ArrayList participantsIds, String myParticipantId) {
        matchSession = new RemoteMatch(gameContext, matchId, participantsIds, myParticipantId);
    }

    @Override
    public boolean handleData(String matchId, String lastUpdaterId, byte[] data) {
        // notify unless a remote match is already in progress
        if (matchSession == null || matchSession.getClass() != RemoteMatch.class) {
            showInviteNotification(matchId, lastUpdaterId);
        }
        // Every call reports the data as handled, whether or not a notification was shown.
        return true;
    }

    /**
     * Releases any match left over from the previous screen before clearing the field, so later
     * match data triggers notifications again.
     */
    public void show() {
        rootView.setVisibility(View.VISIBLE);
        if (matchSession != null) {
            matchSession.release();
        }
        matchSession = null;
        if (invitePending) {
            invitePending = false;
            Button invites = (Button) rootView.findViewById(ViewIds.main_your_matches);
            invites.setTextColor(Color.YELLOW);
        }
        rootView.startAnimation(menuInAnim);
    }

    public void hide() {
        // Only a visible menu animates out; PanelFadeOutListener is attached to the exit animation
        // after it has been started.
        if (rootView.getVisibility() == View.VISIBLE) {
            rootView.startAnimation(menuOutAnim);
            menuOutAnim.setAnimationListener(new PanelFadeOutListener(this));
        }
    }

    /**
     * Removes both roles registered in the constructor and releases any session, but leaves
     * matchSession set.
     */
    public void release() {
        ServiceLocator.getCurrent().getCloudService().removeCallback(this);
        ServiceLocator.getCurrent().getCloudService().removeHandler(this);
        if (matchSession != null) {
            matchSession.release();
        }
    }

}
