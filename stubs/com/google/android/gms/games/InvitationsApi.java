// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;

/**
 * Invitation listeners, one per client, kept in LocalGamesServer.
 */
public final class InvitationsApi {
	InvitationsApi() {
	}

	/** The invitations inbox screen. */
	public Intent getInvitationInboxIntent(GoogleApiClient client) {
		return new Intent("com.google.android.gms.games.SHOW_INVITATIONS");
	}

	/** Registers the client's invitation listener, replacing any earlier one. */
	public void registerInvitationListener(GoogleApiClient client,
			OnInvitationReceivedListener listener) {
		LocalGamesServer.invitationListeners.put(client, listener);
	}

	/** Unregisters the client's invitation listener. */
	public void unregisterInvitationListener(GoogleApiClient client) {
		LocalGamesServer.invitationListeners.remove(client);
	}
}
