package com.selletro.laserchess.base.game;

/**
 * Told by the aiming layer when a piece shoots, with the path of the shot.
 */
public interface BoardListener {
	void onShot(BeamPath beam);
}
