// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * The configuration of a room to create or join, built with an h.
 */
public final class f {
	private final m roomUpdateListener;
	private final b messageListener;
	private final l statusListener;
	private final ArrayList<String> invitees;
	private final Bundle autoMatchCriteria;
	private final String invitationId;

	f(m roomUpdateListener, b messageListener, l statusListener, ArrayList<String> invitees,
			Bundle autoMatchCriteria, String invitationId) {
		this.roomUpdateListener = roomUpdateListener;
		this.messageListener = messageListener;
		this.statusListener = statusListener;
		this.invitees = invitees;
		this.autoMatchCriteria = autoMatchCriteria;
		this.invitationId = invitationId;
	}

	/**
	 * Auto-match criteria: how many auto-matched opponents to take. Turn-based configurations use
	 * them too.
	 */
	public static Bundle a(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
		Bundle criteria = new Bundle();
		criteria.putInt("min_automatch_players", minAutoMatchPlayers);
		criteria.putInt("max_automatch_players", maxAutoMatchPlayers);
		criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
		return criteria;
	}

	/** A builder for a room whose progress goes to the given listener. */
	public static h a(m roomUpdateListener) {
		return new h(roomUpdateListener);
	}

	/** The listener told about the room; used by the stand-in's real-time service. */
	public m roomUpdateListener() {
		return roomUpdateListener;
	}
}
