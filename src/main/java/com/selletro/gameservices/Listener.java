/*
 * Declares the callbacks that ListenerBroadcaster delivers to each registered listener.
 */
package com.selletro.gameservices;

import java.io.Serializable;
import java.util.ArrayList;

public interface Listener {
	void onFinished();
	void onProgress(int pct);
	boolean onResult(int status, Serializable result);
	void onList(ArrayList list, Integer listType);
	void onReset();
}
