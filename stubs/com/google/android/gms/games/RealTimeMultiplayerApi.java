// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

import java.util.ArrayList;

/**
 * Real-time rooms. Nobody else ever joins, so a room holds only the local player.
 */
public final class RealTimeMultiplayerApi {
	RealTimeMultiplayerApi() {
	}

	/** Creates a room; its listener is told it was created. */
	public void create(GoogleApiClient client, RoomConfig config) {
		reportCreated(config);
	}

	/** Joins a room for an invitation; its listener is told it was created, as for a new one. */
	public void join(GoogleApiClient client, RoomConfig config) {
		reportCreated(config);
	}

	/** The waiting room screen (extras "room_id", "min_participants"). */
	public Intent getWaitingRoomIntent(GoogleApiClient client, Room room, int minParticipants) {
		return new Intent("com.google.android.gms.games.SHOW_WAITING_ROOM")
				.putExtra("room_id", room.getRoomId())
				.putExtra("min_participants", minParticipants);
	}

	/** Leaves the room; the listener is told it was left. */
	public void leave(GoogleApiClient client, final RoomUpdateListener listener,
			final String roomId) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onLeftRoom(0, roomId);
			}
		});
	}

	/** The screen for picking real-time opponents (extras "min_players", "max_players"). */
	public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
		return new Intent("com.google.android.gms.games.SELECT_OPPONENTS_REAL_TIME")
				.putExtra("min_players", minPlayers)
				.putExtra("max_players", maxPlayers);
	}

	private void reportCreated(RoomConfig config) {
		ArrayList<Participant> participants = new ArrayList<Participant>();
		participants.add(new Participant("p_1", LocalGamesServer.LOCAL_PLAYER_ID,
				LocalGamesServer.LOCAL_PLAYER_NAME, true));
		final Room room = new Room("room_" + ++LocalGamesServer.lastNumber, participants);
		final RoomUpdateListener listener = config.roomUpdateListener();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onRoomCreated(0, room);
			}
		});
	}
}
