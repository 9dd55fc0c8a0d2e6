// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer.realtime;

/**
 * Told what became of a room the local player created, joined or left. A status of 0 is success.
 */
public interface m {
	/** The room was created. */
	void a(int statusCode, Room room);

	/** The room was joined. */
	void b(int statusCode, Room room);

	/** The room was left. */
	void a(int statusCode, String roomId);

	/** Every participant is connected. */
	void c(int statusCode, Room room);
}
