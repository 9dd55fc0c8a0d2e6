/*
 * Holds int constants named after drawable resources, sorted by name with rising values. The
 * values jump between entries, for instance from board_reversed to close, so none can be derived
 * from another by offset.
 */
package com.selletro.laserchess.base;

public final class DrawableIds {
	public static final int board = 2130837504;
	public static final int board_reversed = 2130837505;
	public static final int close = 2130837573;
	public static final int facebook_icon = 2130837601;
	public static final int help_relocate = 2130837602;
	public static final int help_shot = 2130837603;
	public static final int ic_launcher = 2130837604;
	public static final int perspective_player1 = 2130837605;
	public static final int perspective_player2 = 2130837606;
	public static final int promo = 2130837607;
}
