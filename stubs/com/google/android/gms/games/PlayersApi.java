// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public final class PlayersApi {
	PlayersApi() {
	}

	/** The id of the player signed in through the client, or null if it is not signed in. */
	public String getCurrentPlayerId(GoogleApiClient client) {
		return client != null && client.isConnected() ? LocalGamesServer.LOCAL_PLAYER_ID : null;
	}
}
