package com.selletro.gameservices;

import java.util.ArrayList;

/**
 * CloudService calls these while holding its lock; onError also receives the text passed to
 * notifyMessage.
 */
public interface CallbackListener {
	void onResult(String action, ArrayList list, String error);
	void onConnected();
	void onValue(String name, String value);
	void onError(String message);
}
