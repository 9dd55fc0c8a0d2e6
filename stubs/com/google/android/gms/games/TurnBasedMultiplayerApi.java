// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchUpdateReceivedListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

/**
 * Turn-based matches and match-update listeners (one per client), kept in LocalGamesServer.
 * Calls naming a match the server does not know do nothing.
 */
public final class TurnBasedMultiplayerApi {
	/* the stand-in's status for a match id it does not know */
	private static final int STATUS_NO_SUCH_MATCH = 6506;

	TurnBasedMultiplayerApi() {
	}

	/** The matches inbox screen. */
	public Intent getInboxIntent(GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.SHOW_MATCHES_INBOX");
	}

	/**
	 * Creates an active match with the turn the local player's and no data, holding the local
	 * player, the invitees and the auto-match slots of the config. The result carries status 0.
	 */
	public PendingResult<TurnBasedMultiplayer.InitiateMatchResult> createMatch(GoogleApiClient client,
			TurnBasedMatchConfig config) {
		MatchState match = new MatchState("match_" + ++LocalGamesServer.lastNumber, 1, 1);
		match.add(LocalGamesServer.LOCAL_PLAYER_ID, LocalGamesServer.LOCAL_PLAYER_NAME);
		for (String playerId : config.invitees())
			match.add(playerId, playerId);
		match.openSlots = config.autoMatchSlots();
		LocalGamesServer.matches.put(match.id, match);
		return new PendingResult<TurnBasedMultiplayer.InitiateMatchResult>(
				new MatchResult(new Status(0), match.snapshot()));
	}

	/** Registers the client's match-update listener, replacing any earlier one. */
	public void registerMatchUpdateListener(GoogleApiClient client,
			OnTurnBasedMatchUpdateReceivedListener listener) {
		LocalGamesServer.matchListeners.put(client, listener);
	}

	/** Unregisters the client's match-update listener. */
	public void unregisterMatchUpdateListener(GoogleApiClient client) {
		LocalGamesServer.matchListeners.remove(client);
	}

	/**
	 * Loads a match: status 0 and the match, or STATUS_NO_SUCH_MATCH and null for an unknown (or
	 * null) id.
	 */
	public PendingResult<TurnBasedMultiplayer.LoadMatchResult> loadMatch(GoogleApiClient client,
			String matchId) {
		MatchState match = matchId == null ? null : LocalGamesServer.matches.get(matchId);
		if (match == null)
			return new PendingResult<TurnBasedMultiplayer.LoadMatchResult>(
					new MatchResult(new Status(STATUS_NO_SUCH_MATCH), null));
		return new PendingResult<TurnBasedMultiplayer.LoadMatchResult>(
				new MatchResult(new Status(0), match.snapshot()));
	}

	/**
	 * Takes the local player's turn: stores the data and hands the turn to the pending
	 * participant. A null one means the auto-match slot; while a slot is still open the match is
	 * then auto-matching.
	 */
	public void takeTurn(GoogleApiClient client,
			String matchId, byte[] data, String pendingParticipantId) {
		MatchState match = LocalGamesServer.matches.get(matchId);
		if (match == null)
			return;
		match.data = data == null ? null : data.clone();
		match.turnStatus = 2;
		match.lastUpdaterId = match.local().getParticipantId();
		match.pendingParticipantId = pendingParticipantId;
		if (pendingParticipantId == null && match.openSlots > 0)
			match.status = 0;
	}

	/** Leaves the match; it is canceled. */
	public void leaveMatch(GoogleApiClient client, String matchId) {
		MatchState match = LocalGamesServer.matches.get(matchId);
		if (match == null)
			return;
		match.status = 4;
		match.turnStatus = 3;
	}

	/** Leaves the match during the local player's turn, handing the turn on; it is canceled. */
	public void leaveMatchDuringTurn(GoogleApiClient client,
			String matchId, String pendingParticipantId) {
		MatchState match = LocalGamesServer.matches.get(matchId);
		if (match == null)
			return;
		match.status = 4;
		match.turnStatus = 3;
		match.lastUpdaterId = match.local().getParticipantId();
		match.pendingParticipantId = pendingParticipantId;
	}

	/** The screen for picking turn-based opponents (extras "min_players", "max_players"). */
	public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
		return new Intent("com.google.android.gms.games.SELECT_OPPONENTS_TURN_BASED")
				.putExtra("min_players", minPlayers)
				.putExtra("max_players", maxPlayers);
	}

	/**
	 * The result of creating or loading a match: a status and the match, null when the status is
	 * not 0.
	 */
	private static final class MatchResult
			implements TurnBasedMultiplayer.InitiateMatchResult, TurnBasedMultiplayer.LoadMatchResult {
		private final Status status;
		private final TurnBasedMatch match;

		MatchResult(Status status, TurnBasedMatch match) {
			this.status = status;
			this.match = match;
		}

		@Override
		public Status getStatus() {
			return status;
		}

		@Override
		public TurnBasedMatch getMatch() {
			return match;
		}
	}
}
