/*
 * Plays turn-based matches against LocalGamesServer, which holds the match data and lets the test
 * act as the opponent. The whole match travels as a UTF-8 JSON array of TurnData. The app uploads
 * the array after each local turn; opponentTurn decodes it, appends the opponent's turn and hands
 * it back, after which the waiting room offers play. Other tests cover abandoning from the waiting
 * room, the invitation notification and the intent it carries, a match picked in the inbox, and
 * the your-turn notification while the app is on the main menu.
 */
package com.selletro.laserchess.base.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.games.LocalGamesServer;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.gson.Gson;
import com.selletro.laserchess.base.AppActivity;
import com.selletro.laserchess.base.Device;
import com.selletro.laserchess.base.StringIds;
import com.selletro.laserchess.base.ViewIds;
import com.selletro.laserchess.base.game.TouchController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Turn-based matches against another player through the play-games stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteMatchTest {

    /** Signs in, starts a quick match and plays player 1's setup, which goes to the service. */
    static AppActivity quickMatchSetUp() {
        AppActivity activity = Device.start();
        Device.signIn(activity);
        return setUp(activity);
    }

    /** Starts a quick match, signing in first when signed out, and plays player 1's setup. */
    static AppActivity setUp(AppActivity activity) {
        Device.click(activity, ViewIds.main_quick_match);
        // The idle lets the board screen come up before its done button is clicked.
        Device.idle(4500);
        Device.click(activity, ViewIds.game_relocation_done);
        return activity;
    }

    static String matchId() {
        // Each test creates a single match, so the first one held by the server is the current
        // match.
        return LocalGamesServer.getMatches().get(0).getMatchId();
    }

    /** The opponent adds its turn to the turns the service holds and sends them back. */
    static void opponentTurn(TurnData turn) {
        TurnBasedMatch match = LocalGamesServer.getMatch(matchId());
        // The opponent's turn is built on the full list the app last sent.
        ArrayList<TurnData> turns = new ArrayList<TurnData>(Arrays.asList(new Gson().fromJson(
                new String(match.getData(), StandardCharsets.UTF_8), TurnData[].class)));
        turn.participant = "p_2";
        // The opponent's turn carries the previous board state unchanged; the caller sets only the
        // player and the cell or the shot.
        turn.boardStatus = turns.get(turns.size() - 1).boardStatus;
        turns.add(turn);
        // The idle lets the app receive the updated match before the test looks at the waiting
        // room.
        LocalGamesServer.opponentTakesTurn(matchId(), new Gson().toJson(turns).getBytes(StandardCharsets.UTF_8));
        Device.idle(100);
    }

    @Test
    public void aQuickMatchSendsTheFirstTurnAndWaits() {
        AppActivity activity = quickMatchSetUp();
        TurnBasedMatch match = LocalGamesServer.getMatch(matchId());
        assertEquals(2, match.getTurnStatus());
        TurnData[] sent = new Gson().fromJson(new String(match.getData(), StandardCharsets.UTF_8), TurnData[].class);
        // The sent list holds the first entry and player 1's setup at index 1.
        assertEquals(2, sent.length);
        assertEquals(1, sent[1].player);

        TextView turnOf = activity.findViewById(ViewIds.wait_turn_of);
        assertTrue(turnOf.isShown());
        // With no turn to play, the label ends with the waiting-for-opponent text and the play
        // button is hidden.
        assertTrue(turnOf.getText().toString().endsWith(activity.getString(StringIds.waiting_waiting_opponent)));
        assertFalse(activity.findViewById(ViewIds.wait_play_turn).isShown());

        Device.click(activity, ViewIds.wait_abandon);
        // Confirming the abandon dialog leaves the match on the server, returns to the main menu
        // and deletes this match's row from match_table.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle(500);
        assertEquals(4, LocalGamesServer.getMatch(matchId()).getStatus());
        assertTrue(activity.findViewById(ViewIds.main_one_player).isShown());
        MatchDatabase stored = new MatchDatabase(activity);
        assertEquals(0, stored.getDatabase().query("match_table", null, "match_id = ?",
                new String[] {matchId()}, null, null, null).getCount());
        stored.close();
    }

    @Test
    public void theOpponentsShotLightsPlayAndIsReplayedBeforeTheTurn() {
        AppActivity activity = quickMatchSetUp();
        TurnData setup = new TurnData();
        setup.player = 2;
        setup.cell = -1;
        opponentTurn(setup);
        // The opponent's setup makes it the player's turn, so play opens the board for the
        // player's first shot.
        Device.click(activity, ViewIds.wait_play_turn);
        Device.idle(4500);
        assertTrue(Device.touchListener(activity) instanceof TouchController);
        Device.shoot(activity);
        MatchManager match = Device.session();
        Device.waitFor("the waiting room", () -> activity.findViewById(ViewIds.wait_turn_of).isShown());
        // After the player's shot the uploaded list has four entries: the first entry, both setups
        // and the shot.
        assertEquals(4, new Gson().fromJson(new String(LocalGamesServer.getMatch(matchId()).getData(),
                StandardCharsets.UTF_8), TurnData[].class).length);

        // The opponent's shot, given as fixed coordinates, is appended as the fifth turn.
        TurnData shot = new TurnData();
        shot.player = 2;
        shot.shoot = new ShootStatus();
        shot.shoot.initX = 5f;
        shot.shoot.initY = 40f;
        shot.shoot.bandX = 5f;
        shot.shoot.bandY = 40f;
        shot.shoot.finalX = 5f;
        shot.shoot.finalY = -60f;
        shot.shoot.soft = 150f;
        opponentTurn(shot);
        Button play = activity.findViewById(ViewIds.wait_play_turn);
        assertTrue(play.isShown());
        // When the opponent has played, the label ends with the local player's name and play is
        // offered.
        assertTrue(((TextView) activity.findViewById(ViewIds.wait_turn_of)).getText().toString()
                .endsWith("Local Player"));

        play.performClick();
        Device.idle(4500);
        // Right after play, touch input is not yet handed to TouchController because the
        // opponent's shot is replayed first; the controller returns only once the replay ends.
        assertFalse(Device.touchListener(activity) instanceof TouchController);
        Device.waitFor("the replayed shot and the turn", () -> Device.touchListener(activity) instanceof TouchController);
        assertEquals(5, match.getTurns().size());
    }

    @Test
    public void anInvitationPostsTheNotificationThatOpensYourMatches() {
        AppActivity activity = Device.start();
        Device.signIn(activity);
        LocalGamesServer.invite("Alice");
        Device.idle(100);

        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The invitation is posted as notification 1 with the invited text, and the your-matches
        // button turns green.
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals(activity.getString(StringIds.notif_invited),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Color.GREEN, ((Button) activity.findViewById(ViewIds.main_your_matches)).getCurrentTextColor());

        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // Both ways the notification's intent can arrive start the games matches inbox: as a new
        // intent to the running activity, and as the launch intent of a fresh start.
        assertEquals("OPEN_MATCHES", open.getAction());
        // A tap on the open app reaches it as a new intent; a tap that starts the app, its menu.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, open);
        assertEquals("com.google.android.gms.games.SHOW_MATCHES_INBOX",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        AppActivity reopened = Device.start(open);
        assertEquals("com.google.android.gms.games.SHOW_MATCHES_INBOX",
                shadowOf(reopened).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void aMatchPickedInTheInboxOpensInTheGame() {
        AppActivity activity = Device.start();
        Device.signIn(activity);
        // invite returns the new match id, and inboxResult builds the result the inbox would
        // return for that id.
        String invited = LocalGamesServer.invite("Alice");
        Device.idle(100);
        Device.click(activity, ViewIds.main_your_matches);
        Intent inbox = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(inbox, Activity.RESULT_OK, LocalGamesServer.inboxResult(invited));
        Device.idle(4500);
        // Opening the picked match raises no toast and makes it the session's match, showing its
        // setup screen.
        assertNull(ShadowToast.getLatestToast());
        assertEquals(invited, Device.session().matchId);
        assertTrue(activity.findViewById(ViewIds.game_relocation_done).isShown());
    }

    @Test
    public void theOpponentsTurnIsNotifiedOnTheMenuAfterASignInFromIt() {
        AppActivity activity = setUp(Device.start());
        // Going back to the main menu from the waiting room means the opponent's turn can only be
        // announced by the your-turn notification.
        Device.click(activity, ViewIds.wait_main);
        TurnData setup = new TurnData();
        setup.player = 2;
        setup.cell = -1;
        opponentTurn(setup);

        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT)
                .toString().startsWith(activity.getString(StringIds.notif_your_turn)));
    }
}
