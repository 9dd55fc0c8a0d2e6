// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer;

/**
 * Told about invitations to the local player.
 */
public interface OnInvitationReceivedListener {
	/** An invitation arrived. */
	void onInvitationReceived(Invitation invitation);

	/** An invitation was withdrawn. */
	void onInvitationRemoved(String invitationId);
}
