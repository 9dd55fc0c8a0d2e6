// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;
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
	static final Map<ApiClient, com.google.android.gms.games.multiplayer.f> invitationListeners =
			new LinkedHashMap<ApiClient, com.google.android.gms.games.multiplayer.f>();
	static final Map<ApiClient, com.google.android.gms.games.multiplayer.turnbased.a> matchListeners =
			new LinkedHashMap<ApiClient, com.google.android.gms.games.multiplayer.turnbased.a>();
	/* numbers matches, rooms and other players */
	static int lastNumber;

	private LocalGamesServer() {
	}

	/** Forgets everything and signs the local player out. */
	public static void reset() {
		ApiClient.signOutAll();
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
		match.lastUpdaterId = opponent.k();
		match.pendingParticipantId = match.local().k();

		final TurnBasedMatch snapshot = match.snapshot();
		final List<com.google.android.gms.games.multiplayer.turnbased.a> listeners =
				new ArrayList<com.google.android.gms.games.multiplayer.turnbased.a>(matchListeners.values());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (com.google.android.gms.games.multiplayer.turnbased.a listener : listeners)
					listener.b(snapshot);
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
		match.lastUpdaterId = inviter.k();
		match.pendingParticipantId = local.k();
		matches.put(match.id, match);

		final Invitation invitation = new Invitation(match.id);
		final List<com.google.android.gms.games.multiplayer.f> listeners =
				new ArrayList<com.google.android.gms.games.multiplayer.f>(invitationListeners.values());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (com.google.android.gms.games.multiplayer.f listener : listeners)
					listener.a(invitation);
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
