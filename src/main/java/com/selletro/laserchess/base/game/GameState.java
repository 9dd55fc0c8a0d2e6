/*
 * States the engine checks; GAME_INIT suppresses ticking and redrawing.
 */
package com.selletro.laserchess.base.game;

public enum GameState {
    GAME_INIT,
    GAME_MAINMENU
}
