/*
 * Runs on the game handler after a trace tap and opens the trace dialog through the listener's
 * match manager.
 */
package com.selletro.laserchess.base.manager;

class TraceRunnable implements Runnable {

    final TraceClickListener traceClickListener;

    TraceRunnable(TraceClickListener traceClickListener) {
        this.traceClickListener = traceClickListener;
    }

    @Override
    public void run() {
        traceClickListener.manager.showTraceDialog();
    }
}
