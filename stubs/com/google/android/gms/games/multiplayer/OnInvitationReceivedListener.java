// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer;

/**
 * Told about invitations to the local player.
 */
public interface f {
	/** An invitation arrived. */
	void a(Invitation invitation);

	/** An invitation was withdrawn. */
	void a_(String invitationId);
}
