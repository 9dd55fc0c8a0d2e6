// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * The configuration of a room to create or join, built with a RoomConfig.Builder.
 */
public final class RoomConfig {
	private final RoomUpdateListener roomUpdateListener;
	private final RealTimeMessageReceivedListener messageListener;
	private final RoomStatusUpdateListener statusListener;
	private final ArrayList<String> invitees;
	private final Bundle autoMatchCriteria;
	private final String invitationId;

	RoomConfig(RoomUpdateListener roomUpdateListener, RealTimeMessageReceivedListener messageListener,
			RoomStatusUpdateListener statusListener, ArrayList<String> invitees, Bundle autoMatchCriteria,
			String invitationId) {
		this.roomUpdateListener = roomUpdateListener;
		this.messageListener = messageListener;
		this.statusListener = statusListener;
		this.invitees = invitees;
		this.autoMatchCriteria = autoMatchCriteria;
		this.invitationId = invitationId;
	}

	/**
	 * Auto-match criteria: how many auto-matched opponents to take. Turn-based configurations use
	 * them too.
	 */
	public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers,
			long exclusiveBitMask) {
		Bundle criteria = new Bundle();
		criteria.putInt("min_automatch_players", minAutoMatchPlayers);
		criteria.putInt("max_automatch_players", maxAutoMatchPlayers);
		criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
		return criteria;
	}

	/** A builder for a room whose progress goes to the given listener. */
	public static Builder builder(RoomUpdateListener roomUpdateListener) {
		return new Builder(roomUpdateListener);
	}

	/** The listener told about the room; used by the stand-in's real-time service. */
	public RoomUpdateListener roomUpdateListener() {
		// Only this listener can be read back; the real RoomConfig has getters for the invitees,
		// auto-match criteria, invitation id and the other listeners.
		return roomUpdateListener;
	}

	/**
	 * Builds a RoomConfig.
	 */
	public static final class Builder {
		private final RoomUpdateListener roomUpdateListener;
		private RealTimeMessageReceivedListener messageListener;
		private RoomStatusUpdateListener statusListener;
		private final ArrayList<String> invitees = new ArrayList<String>();
		private Bundle autoMatchCriteria;
		private String invitationId;

		Builder(RoomUpdateListener roomUpdateListener) {
			this.roomUpdateListener = roomUpdateListener;
		}

		/** Adds the player ids to invite. */
		public Builder addPlayersToInvite(ArrayList<String> playerIds) {
			if (playerIds != null)
				invitees.addAll(playerIds);
			return this;
		}

		/** Sets the listener for messages. */
		public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener) {
			messageListener = listener;
			return this;
		}

		/** Sets the listener for room and peer changes. */
		public Builder setRoomStatusUpdateListener(RoomStatusUpdateListener listener) {
			statusListener = listener;
			return this;
		}

		/** Sets the auto-match criteria. */
		public Builder setAutoMatchCriteria(Bundle criteria) {
			autoMatchCriteria = criteria;
			return this;
		}

		/** Sets the invitation to accept. */
		public Builder setInvitationIdToAccept(String invitationId) {
			this.invitationId = invitationId;
			return this;
		}

		public RoomConfig build() {
			return new RoomConfig(roomUpdateListener, messageListener, statusListener,
					new ArrayList<String>(invitees), autoMatchCriteria, invitationId);
		}
	}
}
