/*
 * The two ways a piece can face; each ordinal picks the last index of Piece's bitmaps.
 */
package com.selletro.laserchess.base.game;

public enum Orientation {
	ORIENTATION_FRONT,
	ORIENTATION_BACK
}
