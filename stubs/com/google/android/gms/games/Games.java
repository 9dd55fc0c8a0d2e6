// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games;

/**
 * Entry points for achievements (g) and leaderboards (j).
 */
public final class Games {
	public static final AchievementsApi g = new AchievementsApi();
	public static final LeaderboardsApi j = new LeaderboardsApi();

	private Games() {
	}
}
