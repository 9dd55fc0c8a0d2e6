/*
 * Plain public fields, so Gson can write and read them inside a stored TurnData.
 */
package com.selletro.laserchess.base.manager;

/**
 * A shot in the shooter's cells: from the piece (init) to the wall bounce (band) to its end
 * (final), with its reach (soft).
 */
public class ShootStatus {
    public float initX, initY, bandX, bandY, finalX, finalY, soft;
}
