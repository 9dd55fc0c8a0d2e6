package com.selletro.laserchess.base.game;

/**
 * Callback that receives a LaserBeam2 when the board changes.
 */
public interface BoardListener {
	void onBoardChange(LaserBeam2 beam);
}
