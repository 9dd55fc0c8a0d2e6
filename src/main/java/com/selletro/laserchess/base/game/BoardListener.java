package com.selletro.laserchess.base.game;

/**
 * Callback that receives a BeamPath when the board changes.
 */
public interface BoardListener {
	void onBoardChange(BeamPath beam);
}
