package com.selletro.laserchess.base.game;

/**
 * The ordinal indexes Piece bitmaps; only these two have image names.
 */
public enum PieceColor {
	COLOR_LIGHT,
	COLOR_DARK
}
