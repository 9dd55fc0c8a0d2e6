// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer.realtime;

import java.util.List;

/**
 * Told how a room and the peers in it change. The lists hold participant ids.
 */
public interface l {
	/** The room is connecting. */
	void a(Room room);

	/** The room is auto-matching. */
	void b(Room room);

	/** Peers were invited to the room. */
	void a(Room room, List<String> participantIds);

	/** Peers declined. */
	void b(Room room, List<String> participantIds);

	/** Peers joined. */
	void c(Room room, List<String> participantIds);

	/** Peers left. */
	void d(Room room, List<String> participantIds);

	/** The local player is connected to the room. */
	void c(Room room);

	/** The local player is disconnected from the room. */
	void d(Room room);

	/** Peers connected. */
	void e(Room room, List<String> participantIds);

	/** Peers disconnected. */
	void f(Room room, List<String> participantIds);

	/** A peer-to-peer connection to this participant was made. */
	void b(String participantId);

	/** The peer-to-peer connection to this participant was lost. */
	void c(String participantId);
}
