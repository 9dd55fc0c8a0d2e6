// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * The configuration of a match to create, built with a TurnBasedMatchConfig.Builder.
 */
public final class TurnBasedMatchConfig {
	private final ArrayList<String> invitees;
	private final Bundle autoMatchCriteria;

	TurnBasedMatchConfig(ArrayList<String> invitees, Bundle autoMatchCriteria) {
		this.invitees = invitees;
		this.autoMatchCriteria = autoMatchCriteria;
	}

	public static Builder builder() {
		return new Builder();
	}

	/** The player ids invited; used by the stand-in's turn-based service. */
	public ArrayList<String> invitees() {
		return new ArrayList<String>(invitees);
	}

	/**
	 * How many auto-matched opponents the match has room for (0 without auto-match criteria);
	 * used by the stand-in's turn-based service.
	 */
	public int autoMatchSlots() {
		// Only the maximum is read; the minimum and the exclusive bit mask are ignored, while the
		// real config hands back the whole bundle through getAutoMatchCriteria().
		return autoMatchCriteria == null ? 0 : autoMatchCriteria.getInt("max_automatch_players", 0);
	}

	/**
	 * Builds a TurnBasedMatchConfig.
	 */
	public static final class Builder {
		private final ArrayList<String> invitees = new ArrayList<String>();
		private Bundle autoMatchCriteria;

		Builder() {
		}

		/** Adds the player ids to invite. */
		public Builder addInvitedPlayers(ArrayList<String> playerIds) {
			if (playerIds != null)
				invitees.addAll(playerIds);
			return this;
		}

		/** Sets the auto-match criteria (see RoomConfig.createAutoMatchCriteria). */
		public Builder setAutoMatchCriteria(Bundle criteria) {
			autoMatchCriteria = criteria;
			return this;
		}

		public TurnBasedMatchConfig build() {
			return new TurnBasedMatchConfig(new ArrayList<String>(invitees), autoMatchCriteria);
		}
	}
}
