// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Leaderboard scores of the local player, kept in LocalGamesServer.
 */
public final class LeaderboardsApi {
	LeaderboardsApi() {
	}

	/** Submits a score; the last one submitted to a leaderboard is kept. */
	public void submitScore(GoogleApiClient client, String leaderboardId, float score) {
		LocalGamesServer.scores.put(leaderboardId, score);
	}

	/** The screen listing all leaderboards. */
	public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
	}

	/** The screen of one leaderboard (extra "leaderboard_id"). */
	public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD")
				.putExtra("leaderboard_id", leaderboardId);
	}
}
