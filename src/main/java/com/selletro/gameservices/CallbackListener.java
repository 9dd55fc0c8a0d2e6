package com.selletro.gameservices;

import java.util.ArrayList;

/**
 * CloudService calls these while holding its lock.
 */
public interface CallbackListener {
	void onMatchStarted(String matchId, ArrayList participantIds, String myParticipantId);
	void onInvitationReceived();
	void onParticipantLeft(String matchId, String participantId);
	void onMatchEnded(String matchId);
}
