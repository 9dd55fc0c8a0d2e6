/*
 * Opens the relocation help dialog on the game screen's activity and root view; showRelocationHelp
 * posts it only when that help has not been shown yet.
 */
package com.selletro.laserchess.base.manager;

import com.selletro.laserchess.base.screens.HelpDialog;
import com.selletro.laserchess.base.screens.HelpType;

class RelocationHelpRunnable implements Runnable {

    final MatchManager manager;

    RelocationHelpRunnable(MatchManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        (new HelpDialog(manager.game.getScreen().getActivity(), manager.game.getScreen().getRoot()))
                .show(HelpType.HELP_RELOCATION);
    }

};
