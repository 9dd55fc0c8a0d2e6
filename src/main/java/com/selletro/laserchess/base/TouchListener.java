/*
 * AppActivity's onTouchEvent returns whatever onTouch returns.
 */
package com.selletro.laserchess.base;

import android.view.MotionEvent;

/**
 * Receives the touches that no view of AppActivity consumed.
 */
public interface TouchListener {
    boolean onTouch(MotionEvent event);
}
