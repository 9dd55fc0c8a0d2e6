// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * The configuration of a match to create, built with a MatchConfigBuilder.
 */
public final class c {
	private final ArrayList<String> invitees;
	private final Bundle autoMatchCriteria;

	c(ArrayList<String> invitees, Bundle autoMatchCriteria) {
		this.invitees = invitees;
		this.autoMatchCriteria = autoMatchCriteria;
	}

	public static MatchConfigBuilder e() {
		return new MatchConfigBuilder();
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
		return autoMatchCriteria == null ? 0 : autoMatchCriteria.getInt("max_automatch_players", 0);
	}
}
