package com.selletro.laserchess.base.manager;

/**
 * "Get more" in the trace dialog; it opens the options store as the replay dialog's does.
 */
class ExitClickListener extends LeaveClickListener {

    ExitClickListener(MatchManager manager) {
        super(manager);
    }
}
