/*
 * Adds nothing to GetMoreListener; the trace dialog gets its own type of it.
 */
package com.selletro.laserchess.base.manager;

/**
 * "Get more" in the trace dialog; it opens the options store as the replay dialog's does.
 */
class TraceGetMoreListener extends GetMoreListener {

    TraceGetMoreListener(MatchManager manager) {
        super(manager);
    }
}
