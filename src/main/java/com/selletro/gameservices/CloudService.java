/*
 * Provides the base for a turn-based match backend: subclasses implement the match operations, and
 * this class keeps the registered CallbackListeners and DataHandlers and fans events out to them.
 * Every add, remove and notify method synchronizes on the instance, so a thread adding or removing
 * a registration waits until any delivery in progress has finished. A listener or handler must not
 * add or remove registrations from inside its own callback, because the list is being iterated at
 * that moment.
 */
package com.selletro.gameservices;

import java.util.ArrayList;

public abstract class CloudService {
	private ArrayList<CallbackListener> callbacks;
	protected ArrayList<DataHandler> handlers;
	
	public CloudService() {
		callbacks = new ArrayList<CallbackListener>();
		handlers = new ArrayList<DataHandler>();
	}
	
	public abstract void showMatchesInbox();
	public abstract void loadMatch(String matchId);
	public abstract void leaveMatch(String matchId, String pendingParticipantId);
	public abstract void takeTurn(String matchId, String pendingParticipantId, byte[] data);
	public abstract String getParticipantName(String matchId, String participantId);
	public abstract void showSelectOpponents(int minPlayers,int maxPlayers);
	public abstract void startQuickMatch(int minPlayers,int maxPlayers);
	
	/**
	 * Duplicates are skipped by an equals-based contains check, so a listener added twice still
	 * receives each event once.
	 */
	public void addCallback(CallbackListener cb) {
		synchronized(this) {
			if(!callbacks.contains(cb)) {
				callbacks.add(cb);
			}
		}
	}
	
	protected void notifyMatchStarted(String matchId, ArrayList participantIds, String myParticipantId) {
		synchronized(this) {
			for(CallbackListener cb : callbacks) {
				cb.onMatchStarted(matchId,participantIds,myParticipantId);
			}
		}
	}
	
	protected void notifyInvitationReceived() {
		synchronized(this) {
			for(CallbackListener cb : callbacks) {
				cb.onInvitationReceived();
			}
		}
	}
	
	protected void notifyMatchEnded(String matchId) {
		synchronized(this) {
			for(CallbackListener cb : callbacks) {
				cb.onMatchEnded(matchId);
			}
		}
	}
	
	protected void notifyParticipantLeft(String matchId, String participantId) {
		synchronized(this) {
			for(CallbackListener cb : callbacks) {
				cb.onParticipantLeft(matchId, participantId);
			}
		}
	}
	
	public void removeCallback(CallbackListener cb) {
		synchronized(this) {
			callbacks.remove(cb);
		}
	}
	
	/**
	 * Handlers are called in registration order, and the boolean each returns is not read here, so
	 * one handler cannot stop the rest from receiving the data.
	 */
	protected void notifyData(String key, String desc, byte[] data) {
		synchronized(this) {
			for(DataHandler handler : handlers) {
				handler.handleData(key, desc, data);
			}
		}
	}
	
	public void addHandler(DataHandler handler) {
		synchronized(this) {
			if(!handlers.contains(handler)) {
				handlers.add(handler);
			}
		}
	}
	
	public void removeHandler(DataHandler handler) {
		synchronized(this) {
			handlers.remove(handler);
		}
	}
}
