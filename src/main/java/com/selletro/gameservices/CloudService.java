package com.selletro.gameservices;

import java.util.ArrayList;

/**
 * Callbacks and handlers are touched here only under this object's lock; add checks contains
 * first, so neither list holds duplicates.
 */
public abstract class CloudService {
	private ArrayList<CallbackListener> callbacks;
	/**
	 * Subclasses can reach handlers directly, without going through the locked methods below.
	 */
	protected ArrayList<DataHandler> handlers;
	
	public CloudService() {
		callbacks = new ArrayList<CallbackListener>();
		handlers = new ArrayList<DataHandler>();
	}
	
	public abstract void connect();
	public abstract void openSnapshot(String name);
	public abstract void writeValue(String name, String value);
	public abstract void writeData(String name, String description, byte[] data);
	public abstract String readValue(String name, String defaultValue);
	public abstract void reportScore(int board,int score);
	public abstract void setScore(int board,int score);
	
	public void addCallback(CallbackListener cb) {
		synchronized(this) {
			// contains compares with equals, so a callback equal to one already added is skipped.
			if(!callbacks.contains(cb)) {
				callbacks.add(cb);
			}
		}
	}
	
	/**
	 * Callbacks run inside the lock, which is reentrant; one that calls addCallback or
	 * removeCallback on the same thread changes the list mid-loop and triggers
	 * ConcurrentModificationException.
	 */
	protected void notifyResult(String action, ArrayList list, String error) {
		synchronized(this) {
			for(CallbackListener cb : callbacks) {
				cb.onResult(action,list,error);
			}
		}
	}
	
	protected void notifyConnected() {
		synchronized(this) {
			for(CallbackListener cb : callbacks) {
				cb.onConnected();
			}
		}
	}
	
	/**
	 * Messages reach callbacks through onError.
	 */
	protected void notifyMessage(String message) {
		synchronized(this) {
			for(CallbackListener cb : callbacks) {
				cb.onError(message);
			}
		}
	}
	
	protected void notifyValue(String name, String value) {
		synchronized(this) {
			for(CallbackListener cb : callbacks) {
				cb.onValue(name, value);
			}
		}
	}
	
	public void removeCallback(CallbackListener cb) {
		synchronized(this) {
			// Removing a callback that was never added leaves the list unchanged.
			callbacks.remove(cb);
		}
	}
	
	/**
	 * The boolean from handleData is not checked; every handler receives every item.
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
