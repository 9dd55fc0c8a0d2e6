// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer.realtime;

/**
 * Told what became of a room the local player created, joined or left. A status of 0 is success.
 */
public interface RoomUpdateListener {
	/** The room was created. */
	void onRoomCreated(int statusCode, Room room);

	/** The room was joined. */
	void onJoinedRoom(int statusCode, Room room);

	/** The room was left. */
	void onLeftRoom(int statusCode, String roomId);

	/** Every participant is connected. */
	void onRoomConnected(int statusCode, Room room);
}
