// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.w;

/**
 * The result of starting (or loading) a match: a status and the match, null when the status is
 * not 0.
 */
public final class i implements w {
	private final Status status;
	private final TurnBasedMatch match;

	public i(Status status, TurnBasedMatch match) {
		this.status = status;
		this.match = match;
	}

	@Override
	public Status b() {
		return status;
	}

	public TurnBasedMatch c() {
		return match;
	}
}
