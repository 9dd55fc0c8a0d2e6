/*
 * Public fields, which Gson writes to and reads from the turn list sent between devices.
 */
package com.selletro.laserchess.base.manager;

/**
 * One stored turn: the side that took it (0 for the setup board), its participant, the board
 * before its shot, the shot and the cell and status ordinal of the piece it hit.
 */
public class TurnData {
    public int player;
    public String participant;
    public BoardStatus boardStatus;
    public ShootStatus shoot;
    /**
     * Setup turns store -1 here.
     */
    public Integer cell;
    public Integer pieceStatus;
}
