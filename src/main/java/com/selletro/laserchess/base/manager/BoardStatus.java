/*
 * The arrays are null until assigned, and their entries are boxed Integers.
 */
package com.selletro.laserchess.base.manager;

/**
 * Cell and status ordinal of each side's ten pieces, by piece index.
 */
public class BoardStatus {
    public Integer[] player1Cell;
    public Integer[] player2Cell;
    public Integer[] player1Status;
    public Integer[] player2Status;
}
