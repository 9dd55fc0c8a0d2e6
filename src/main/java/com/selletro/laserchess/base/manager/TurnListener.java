/*
 * When shown it posts a TurnChangeTask on the game's handler after one second; when hidden it
 * makes the manager wait before the turn.
 */
package com.selletro.laserchess.base.manager;

import com.selletro.laserchess.base.screens.TurnCallback;

class TurnListener implements TurnCallback {

	final LocalMatchManager manager;

	TurnListener(LocalMatchManager manager) {
		this.manager = manager;
	}

	@Override
	public void onShown() {
		manager.game.getHandler().postDelayed(new TurnChangeTask(this), 1000L);
	}

	@Override
	public void onHidden() {
		manager.waitBeforeTurn();
	}

}
