/*
 * The six kinds of piece; each ordinal picks the first index of Piece's bitmap table.
 */
package com.selletro.laserchess.base.game;

public enum Figure {
	FIGURE_PAWN,
	FIGURE_TOWER,
	FIGURE_HORSE,
	FIGURE_BISHOP,
	FIGURE_QUEEN,
	FIGURE_KING
}
