// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.api.Result;

/**
 * The results of turn-based calls; the calls themselves are on Games.TurnBasedMultiplayer.
 */
public interface TurnBasedMultiplayer {

	/** The result of creating a match: the match, null when the status is not 0. */
	interface InitiateMatchResult extends Result {
		TurnBasedMatch getMatch();
	}

	/** The result of loading a match: the match, null when the status is not 0. */
	interface LoadMatchResult extends Result {
		TurnBasedMatch getMatch();
	}
}
