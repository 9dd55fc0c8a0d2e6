package com.selletro.laserchess.base.game;

/**
 * Chooses the highlight and alpha in Piece.draw; pieces start hidden.
 */
public enum PieceStatus {
	STATUS_HIDDEN,
	STATUS_EXPOSED,
	STATUS_DESTROYED
}
