// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer.turnbased;

/**
 * Told about changes other players make to the local player's turn-based matches.
 */
public interface OnTurnBasedMatchUpdateReceivedListener {
	/** A match was updated, for example an opponent took a turn. */
	void onTurnBasedMatchReceived(TurnBasedMatch match);

	/** A match was removed. */
	void onTurnBasedMatchRemoved(String matchId);
}
