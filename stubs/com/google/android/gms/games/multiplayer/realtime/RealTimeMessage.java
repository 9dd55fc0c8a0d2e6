// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.games.multiplayer.realtime;

/**
 * A message one participant sent to the others in a room.
 */
public final class RealTimeMessage {
	private final String senderParticipantId;
	private final byte[] data;

	/**
	 * Unlike the real class, no reliability flag is kept or reported.
	 */
	public RealTimeMessage(String senderParticipantId, byte[] data) {
		this.senderParticipantId = senderParticipantId;
		this.data = data;
	}

	/** The sender's participant id. */
	public String getSenderParticipantId() {
		return senderParticipantId;
	}

	/** The message bytes. */
	public byte[] getMessageData() {
		return data;
	}
}
