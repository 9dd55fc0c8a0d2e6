/*
 * Resets the board to the first turn's status but sets rotation from the last turn's player, then
 * wakes the game; TurnListener posts it a second after showing.
 */
package com.selletro.laserchess.base.manager;

class TurnChangeTask implements Runnable {

	final TurnListener listener;

	TurnChangeTask(TurnListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// The match may have been left while the overlay showed.
		if (listener.manager.game == null)
			return;
		TurnData data = listener.manager.getLastTurn();
		TurnData first = listener.manager.getFirstTurn();
		listener.manager.restoreBoard(first.boardStatus);
		listener.manager.game.setRotation(data.player == 1);
		listener.manager.game.wake();
	}

}
