// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games;

import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import java.util.ArrayList;

/**
 * The server's own, changing record of a turn-based match. Callers only ever get snapshots.
 */
final class MatchState {
	final String id;
	/* 0 auto-matching, 1 active, 2 complete, 3 expired, 4 canceled */
	int status;
	/* the local player's: 0 invited, 1 my turn, 2 their turn, 3 complete */
	int turnStatus;
	byte[] data;
	String lastUpdaterId;
	/* whose turn it is; null for the auto-match slot */
	String pendingParticipantId;
	final ArrayList<Participant> participants = new ArrayList<Participant>();
	/* places left for auto-matched opponents */
	int openSlots;

	MatchState(String id, int status, int turnStatus) {
		this.id = id;
		this.status = status;
		this.turnStatus = turnStatus;
	}

	/** Adds a player under the next participant id (p_1, p_2, ...). */
	Participant add(String playerId, String displayName) {
		Participant participant = new Participant("p_" + (participants.size() + 1), playerId,
				displayName, false);
		participants.add(participant);
		return participant;
	}

	Participant local() {
		for (Participant participant : participants) {
			if (participant.playerId().equals(LocalGamesServer.LOCAL_PLAYER_ID))
				return participant;
		}
		return null;
	}

	/** The first participant other than the local player, or null. */
	Participant opponent() {
		for (Participant participant : participants) {
			if (!participant.playerId().equals(LocalGamesServer.LOCAL_PLAYER_ID))
				return participant;
		}
		return null;
	}

	TurnBasedMatch snapshot() {
		return new TurnBasedMatch(id, status, turnStatus, data, lastUpdaterId,
				pendingParticipantId, participants);
	}
}
