// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games;

/**
 * Entry points for achievements, leaderboards, invitations, turn-based and real-time multiplayer,
 * and players.
 */
public final class Games {
	public static final AchievementsApi Achievements = new AchievementsApi();
	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();
	public static final InvitationsApi Invitations = new InvitationsApi();
	public static final TurnBasedMultiplayerApi TurnBasedMultiplayer = new TurnBasedMultiplayerApi();
	public static final RealTimeMultiplayerApi RealTimeMultiplayer = new RealTimeMultiplayerApi();
	public static final PlayersApi Players = new PlayersApi();

	private Games() {
	}
}
