/*
 * Redraws the last recorded turn's board, rotating for player 1 when that turn was theirs, then
 * wakes the game.
 */
package com.selletro.laserchess.base.manager;

class RestartTask implements Runnable {

	final LocalMatchManager manager;

	RestartTask(LocalMatchManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		TurnData data = manager.getLastTurn();
		manager.restoreBoard(data.boardStatus);
		manager.game.setRotation(data.player == 1);
		manager.game.wake();
	}

}
