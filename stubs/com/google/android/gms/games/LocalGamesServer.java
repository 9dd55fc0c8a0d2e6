// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchUpdateReceivedListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in service keeps, in memory, and the hooks with which tests and the start
 * harness play the other players' part. Listeners hear about it through the main looper.
 */
public final class LocalGamesServer {
	static final String LOCAL_PLAYER_ID = "local_player";
	static final String LOCAL_PLAYER_NAME = "Local Player";
	static final String OPPONENT_NAME = "Opponent";

	static final Set<String> unlocked = new LinkedHashSet<String>();
	static final Map<String, Float> scores = new LinkedHashMap<String, Float>();
	static final Map<String, MatchState> matches = new LinkedHashMap<String, MatchState>();
	static final Map<GoogleApiClient, OnInvitationReceivedListener> invitationListeners =
			new LinkedHashMap<GoogleApiClient, OnInvitationReceivedListener>();
	static final Map<GoogleApiClient, OnTurnBasedMatchUpdateReceivedListener> matchListeners =
			new LinkedHashMap<GoogleApiClient, OnTurnBasedMatchUpdateReceivedListener>();
	/* numbers matches, rooms and other players */
	static int lastNumber;

	private LocalGamesServer() {
	}

	/** Forgets everything and signs the local player out. */
	public static void reset() {
		GoogleApiClient.signOutAll();
		unlocked.clear();
		scores.clear();
		matches.clear();
		invitationListeners.clear();
		matchListeners.clear();
		lastNumber = 0;
	}

	public static Set<String> unlockedAchievements() {
		return new LinkedHashSet<String>(unlocked);
	}

	/** Leaderboard id to the last score submitted to it. */
	public static Map<String, Float> submittedScores() {
		return new LinkedHashMap<String, Float>(scores);
	}

	/** The match as it stands now, or null. */
	public static TurnBasedMatch getMatch(String matchId) {
		MatchState match = matches.get(matchId);
		return match == null ? null : match.snapshot();
	}

	/** All matches, oldest first. */
	public static List<TurnBasedMatch> getMatches() {
		List<TurnBasedMatch> list = new ArrayList<TurnBasedMatch>();
		for (MatchState match : matches.values())
			list.add(match.snapshot());
		return list;
	}

	/**
	 * The opponent takes a turn with these data and hands it back to the local player. With no
	 * opponent in the match yet, one joins through the auto-match slot first. The match-update
	 * listeners are told.
	 */
	public static void opponentTakesTurn(String matchId, byte[] data) {
		MatchState match = matches.get(matchId);
		if (match == null)
			throw new IllegalArgumentException("No match " + matchId);
		Participant opponent = match.opponent();
		if (opponent == null) {
			opponent = match.add("player_" + ++lastNumber, OPPONENT_NAME);
			if (match.openSlots > 0)
				match.openSlots--;
		}
		match.data = data == null ? null : data.clone();
		if (match.status == 0)
			match.status = 1;
		match.turnStatus = 1;
		match.lastUpdaterId = opponent.getParticipantId();
		match.pendingParticipantId = match.local().getParticipantId();

		final TurnBasedMatch snapshot = match.snapshot();
		final List<OnTurnBasedMatchUpdateReceivedListener> listeners =
				new ArrayList<OnTurnBasedMatchUpdateReceivedListener>(matchListeners.values());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (OnTurnBasedMatchUpdateReceivedListener listener : listeners)
					listener.onTurnBasedMatchReceived(snapshot);
			}
		});
	}

	/**
	 * Another player, with this display name, creates an active match and invites the local
	 * player (turn status invited). The invitation listeners are told; the invitation id is the
	 * match id, which is returned.
	 */
	public static String invite(String inviterName) {
		MatchState match = new MatchState("match_" + ++lastNumber, 1, 0);
		Participant inviter = match.add("player_" + ++lastNumber, inviterName);
		Participant local = match.add(LOCAL_PLAYER_ID, LOCAL_PLAYER_NAME);
		match.lastUpdaterId = inviter.getParticipantId();
		match.pendingParticipantId = local.getParticipantId();
		matches.put(match.id, match);

		final Invitation invitation = new Invitation(match.id);
		final List<OnInvitationReceivedListener> listeners =
				new ArrayList<OnInvitationReceivedListener>(invitationListeners.values());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (OnInvitationReceivedListener listener : listeners)
					listener.onInvitationReceived(invitation);
			}
		});
		return match.id;
	}

	/**
	 * What the matches inbox returns when the player picks this match, to be delivered with
	 * Activity.RESULT_OK for request 10001.
	 */
	public static Intent inboxResult(String matchId) {
		MatchState match = matches.get(matchId);
		if (match == null)
			throw new IllegalArgumentException("No match " + matchId);
		return new Intent().putExtra("turn_based_match", match.snapshot());
	}
}
