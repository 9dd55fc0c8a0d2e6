/*
 * Stores each registered GameService by name in a static map; the latest registration becomes
 * current.
 */
package com.selletro.gameservices;

import java.util.HashMap;

public class ServiceLocator {
	protected static HashMap services = new HashMap();
	protected static GameService current;
	
	public static GameService getCurrent() {
		return current;
	}
	
	public static void register(GameService svc) {
		services.put(svc.getName(), svc);
		current = svc;
	}
}
