// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer.realtime;

import java.util.List;

/**
 * Told how a room and the peers in it change. The lists hold participant ids.
 */
public interface RoomStatusUpdateListener {
	/** The room is connecting. */
	void onRoomConnecting(Room room);

	/** The room is auto-matching. */
	void onRoomAutoMatching(Room room);

	/** Peers were invited to the room. */
	void onPeerInvitedToRoom(Room room, List<String> participantIds);

	/** Peers declined. */
	void onPeerDeclined(Room room, List<String> participantIds);

	/** Peers joined. */
	void onPeerJoined(Room room, List<String> participantIds);

	/** Peers left. */
	void onPeerLeft(Room room, List<String> participantIds);

	/** The local player is connected to the room. */
	void onConnectedToRoom(Room room);

	/** The local player is disconnected from the room. */
	void onDisconnectedFromRoom(Room room);

	/** Peers connected. */
	void onPeersConnected(Room room, List<String> participantIds);

	/** Peers disconnected. */
	void onPeersDisconnected(Room room, List<String> participantIds);

	/** A peer-to-peer connection to this participant was made. */
	void onP2PConnected(String participantId);

	/** The peer-to-peer connection to this participant was lost. */
	void onP2PDisconnected(String participantId);
}
