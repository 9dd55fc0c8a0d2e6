// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Builds a c.
 */
public final class MatchConfigBuilder {
	private final ArrayList<String> invitees = new ArrayList<String>();
	private Bundle autoMatchCriteria;

	MatchConfigBuilder() {
	}

	/** Adds the player ids to invite. */
	public MatchConfigBuilder a(ArrayList<String> playerIds) {
		if (playerIds != null)
			invitees.addAll(playerIds);
		return this;
	}

	/** Sets the auto-match criteria (see multiplayer.realtime.f.a(int, int, long)). */
	public MatchConfigBuilder a(Bundle criteria) {
		autoMatchCriteria = criteria;
		return this;
	}

	public c a() {
		return new c(new ArrayList<String>(invitees), autoMatchCriteria);
	}
}
