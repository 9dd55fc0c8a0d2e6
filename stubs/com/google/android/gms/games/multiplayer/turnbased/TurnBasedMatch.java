// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.List;

/**
 * A turn-based match as it stood when it was handed out; later changes make a new one.
 * Match status: 0 auto-matching, 1 active, 2 complete, 3 expired, 4 canceled.
 * Turn status: 0 invited, 1 my turn, 2 their turn, 3 complete.
 */
public final class TurnBasedMatch implements Parcelable {
	public static final Parcelable.Creator<TurnBasedMatch> CREATOR = new Parcelable.Creator<TurnBasedMatch>() {
		@Override
		public TurnBasedMatch createFromParcel(Parcel parcel) {
			String matchId = parcel.readString();
			int status = parcel.readInt();
			int turnStatus = parcel.readInt();
			byte[] data = parcel.createByteArray();
			String lastUpdaterId = parcel.readString();
			String pendingParticipantId = parcel.readString();
			int count = parcel.readInt();
			ArrayList<Participant> participants = new ArrayList<Participant>();
			for (int n = 0; n < count; n++) {
				participants.add(new Participant(parcel.readString(), parcel.readString(),
						parcel.readString(), parcel.readInt() != 0));
			}
			return new TurnBasedMatch(matchId, status, turnStatus, data, lastUpdaterId,
					pendingParticipantId, participants);
		}

		@Override
		public TurnBasedMatch[] newArray(int size) {
			return new TurnBasedMatch[size];
		}
	};

	/**
	 * The real match also carries a version, creation and update times, a variant, a description
	 * and rematch data, none of which exist here.
	 */
	private final String matchId;
	private final int status;
	private final int turnStatus;
	private final byte[] data;
	private final String lastUpdaterId;
	/**
	 * This is written to and read from the parcel, but no getter exposes it, unlike the real
	 * getPendingParticipantId().
	 */
	private final String pendingParticipantId;
	private final ArrayList<Participant> participants;

	public TurnBasedMatch(String matchId, int status, int turnStatus, byte[] data,
			String lastUpdaterId, String pendingParticipantId, List<Participant> participants) {
		this.matchId = matchId;
		this.status = status;
		this.turnStatus = turnStatus;
		this.data = data == null ? null : data.clone();
		this.lastUpdaterId = lastUpdaterId;
		this.pendingParticipantId = pendingParticipantId;
		this.participants = new ArrayList<Participant>(participants);
	}

	/** The match id. */
	public String getMatchId() {
		return matchId;
	}

	/** The match status. */
	public int getStatus() {
		return status;
	}

	/** The local player's turn status. */
	public int getTurnStatus() {
		return turnStatus;
	}

	/** The participant id of whoever last updated the match, or null. */
	public String getLastUpdaterId() {
		return lastUpdaterId;
	}

	/** The match data, or null before anyone took a turn. */
	public byte[] getData() {
		return data == null ? null : data.clone();
	}

	/** The participant ids. */
	public ArrayList<String> getParticipantIds() {
		ArrayList<String> ids = new ArrayList<String>();
		for (Participant participant : participants)
			ids.add(participant.getParticipantId());
		return ids;
	}

	/** The participant id of the given player, or null if the player is not in the match. */
	public String getParticipantId(String playerId) {
		for (Participant participant : participants) {
			if (participant.playerId().equals(playerId))
				return participant.getParticipantId();
		}
		return null;
	}

	/** The participant with this participant id, or null. */
	public Participant getParticipant(String participantId) {
		for (Participant participant : participants) {
			if (participant.getParticipantId().equals(participantId))
				return participant;
		}
		// An unknown id gives null in this stub, while the real getParticipant throws
		// IllegalStateException.
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(matchId);
		parcel.writeInt(status);
		parcel.writeInt(turnStatus);
		parcel.writeByteArray(data);
		parcel.writeString(lastUpdaterId);
		parcel.writeString(pendingParticipantId);
		parcel.writeInt(participants.size());
		for (Participant participant : participants) {
			parcel.writeString(participant.getParticipantId());
			parcel.writeString(participant.playerId());
			parcel.writeString(participant.getDisplayName());
			parcel.writeInt(participant.isConnectedToRoom() ? 1 : 0);
		}
	}
}
