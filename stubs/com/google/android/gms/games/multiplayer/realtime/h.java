// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Builds an f.
 */
public final class h {
	private final m roomUpdateListener;
	private b messageListener;
	private l statusListener;
	private final ArrayList<String> invitees = new ArrayList<String>();
	private Bundle autoMatchCriteria;
	private String invitationId;

	h(m roomUpdateListener) {
		this.roomUpdateListener = roomUpdateListener;
	}

	/** Adds the player ids to invite. */
	public h a(ArrayList<String> playerIds) {
		if (playerIds != null)
			invitees.addAll(playerIds);
		return this;
	}

	/** Sets the listener for messages. */
	public h a(b listener) {
		messageListener = listener;
		return this;
	}

	/** Sets the listener for room and peer changes. */
	public h a(l listener) {
		statusListener = listener;
		return this;
	}

	/** Sets the auto-match criteria. */
	public h a(Bundle criteria) {
		autoMatchCriteria = criteria;
		return this;
	}

	/** Sets the invitation to accept. */
	public h a(String invitationId) {
		this.invitationId = invitationId;
		return this;
	}

	public f a() {
		return new f(roomUpdateListener, messageListener, statusListener,
				new ArrayList<String>(invitees), autoMatchCriteria, invitationId);
	}
}
