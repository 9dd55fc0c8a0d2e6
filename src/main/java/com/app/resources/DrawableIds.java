package com.app.resources;

/**
 * Compile-time int constants are copied into the classes that use them, so a changed value needs
 * those classes recompiled.
 */
public final class DrawableIds {
	public static final int close = 2130837573;
	public static final int facebook_icon = 2130837601;
}
