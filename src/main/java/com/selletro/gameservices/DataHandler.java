/*
 * Receives the key, description and bytes that CloudService.notifyData delivers.
 */
package com.selletro.gameservices;

public interface DataHandler {
	public boolean handleData(String key, String description, byte[] data);
}
