// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games;

/**
 * Entry points for invitations (k), turn-based multiplayer (l), real-time multiplayer (m) and
 * players (o).
 */
public final class c {
	public static final InvitationsApi k = new InvitationsApi();
	public static final TurnBasedMultiplayerApi l = new TurnBasedMultiplayerApi();
	public static final RealTimeMultiplayerApi m = new RealTimeMultiplayerApi();
	public static final PlayersApi o = new PlayersApi();

	private c() {
	}
}
