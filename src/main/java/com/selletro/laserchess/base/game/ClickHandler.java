package com.selletro.laserchess.base.game;

import android.view.View;

/**
 * Menu button. A finished match returns to the main menu; otherwise the game menu opens.
 * engine.session must be set through setSession before the first click.
 */
class ClickHandler implements View.OnClickListener {

    final GameEngine engine;

    ClickHandler(GameEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onClick(View v) {
        if(engine.session.isFinished()) {
            engine.showMainMenu();
        } else {
            engine.showGameMenu(engine.session);
        }
    }
}
