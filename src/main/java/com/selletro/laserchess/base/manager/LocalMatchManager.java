/*
 * The constructor resumes or starts a local match, and then prepareTurn decides from the last
 * saved turn's player who moves next.
 */
package com.selletro.laserchess.base.manager;

import com.selletro.laserchess.base.game.GameEngine;

/**
 * Two players on one device, saved under the key ":2p:". Between turns the turn overlay asks to
 * pass the device, and TurnListener turns the board to the next player behind it.
 */
public class LocalMatchManager extends MatchManager {

	public LocalMatchManager(GameEngine game) {
		super(game);
		// A saved match resumes from its last turn. prepareTurn runs either way.
		if (loadTurns(":2p:")) {
			this.game.getCoverPanel().showInstantly();
			// Posted, so RestartTask runs only after the constructor has finished, including the
			// prepareTurn call below.
			this.game.getHandler().post(new RestartTask(this));
		} else {
			startNewGame(null);
		}

		prepareTurn();
	}

	@Override
	protected void prepareTurn() {
		TurnData data = getLastTurn();
		// Player 1 relocates first, right after the setup board; every later turn goes to the
		// other player through the overlay.
		if (data.player == 0) {
			waitBeforeTurn();
		} else {
			// The overlay names the other player: after player 1's turn it shows 2, and after any
			// other turn it shows 1.
			game.showTurnOverlay(data.player == 1 ? 2 : 1, true, new TurnListener(this));
		}
	}

	@Override
	protected void onTurnEnd(boolean turnEnded) {
		onTurnEnd(turnEnded, getLastTurn().player);
	}
}
