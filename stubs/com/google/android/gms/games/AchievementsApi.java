// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Achievements of the local player, kept in LocalGamesServer.
 */
public final class AchievementsApi {
	AchievementsApi() {
	}

	/** Unlocks the achievement. */
	public void unlock(GoogleApiClient client, String achievementId) {
		LocalGamesServer.unlocked.add(achievementId);
	}

	/** The achievements screen. */
	public Intent getAchievementsIntent(GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
	}
}
