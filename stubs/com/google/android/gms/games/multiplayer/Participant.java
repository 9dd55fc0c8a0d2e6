// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer;

/**
 * A player taking part in a match or room, under an id that holds only there.
 */
public final class Participant {
	private final String participantId;
	private final String playerId;
	private final String displayName;
	private final boolean connected;

	public Participant(String participantId, String playerId, String displayName, boolean connected) {
		this.participantId = participantId;
		this.playerId = playerId;
		this.displayName = displayName;
		this.connected = connected;
	}

	/** True while connected to the room; false in turn-based matches. */
	public boolean isConnectedToRoom() {
		return connected;
	}

	/** The display name. */
	public String getDisplayName() {
		return displayName;
	}

	/** The participant id. */
	public String getParticipantId() {
		return participantId;
	}

	/** The id of the player behind this participant; used by Room and TurnBasedMatch. */
	public String playerId() {
		// playerId() exists only in this stub; the real Participant exposes its player through
		// getPlayer() instead.
		return playerId;
	}
}
