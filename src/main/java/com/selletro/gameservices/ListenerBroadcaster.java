/*
 * Keeps a list of Listener objects and forwards each notification to all of them in registration
 * order. Every method synchronizes on the instance, so callbacks run on the notifying thread, and
 * other threads calling add or remove wait until delivery ends. Listeners must not add or remove
 * listeners inside a callback, since the list is then being iterated.
 */
package com.selletro.gameservices;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class ListenerBroadcaster {
	private ArrayList<Listener> listeners;
	
	public ListenerBroadcaster() {
		listeners = new ArrayList<Listener>();
	}

	/**
	 * An equal listener already present is not added a second time.
	 */
	public void addListener(Listener listener) {
		synchronized(this) {
			if(!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	public void removeListener(Listener listener) {
		synchronized(this) {
			listeners.remove(listener);
		}
	}
	
	protected void notifyFinished() {
		synchronized(this) {
			for(Listener listener : listeners) {
				listener.onFinished();
			}
		}
	}
	
	protected void notifyProgress(int pct) {
		synchronized(this) {
			for(Listener listener : listeners) {
				listener.onProgress(pct);
			}
		}
	}

	protected void notifyResult(int status, Serializable result) {
		synchronized(this) {
			for(Listener listener : listeners) {
				listener.onResult(status, result);
			}
		}
	}
	
	protected void notifyList(ArrayList list, Integer status) {
		synchronized(this) {
			for(Listener listener : listeners) {
				listener.onList(list, status);
			}
		}
	}
	
	protected void notifyReset() {
		synchronized(this) {
			for(Listener listener : listeners) {
				listener.onReset();
			}
		}
	}
}
