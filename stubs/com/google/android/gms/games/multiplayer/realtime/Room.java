// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

/**
 * A real-time room and its participants.
 */
public final class Room {
	/**
	 * Only the id and participants are kept; the real Room also reports status, creator and
	 * creation time.
	 */
	private final String roomId;
	private final ArrayList<Participant> participants;

	public Room(String roomId, ArrayList<Participant> participants) {
		this.roomId = roomId;
		this.participants = new ArrayList<Participant>(participants);
	}

	/** The room id. */
	public String getRoomId() {
		return roomId;
	}

	/** The participant id of the given player in this room, or null if the player is not in it. */
	public String getParticipantId(String playerId) {
		for (Participant participant : participants) {
			if (participant.playerId().equals(playerId))
				return participant.getParticipantId();
		}
		return null;
	}

	/** The participants. */
	public ArrayList<Participant> getParticipants() {
		return new ArrayList<Participant>(participants);
	}
}
