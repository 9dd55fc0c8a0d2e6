/*
 * Called by AppActivity for each activity result, after the screen has seen it.
 */
package com.selletro.laserchess.base;

import android.content.Intent;

/**
 * Receives the results of the activities that AppActivity started for a result.
 */
public interface ActivityResultListener {
    void onResult(int request, int result, Intent data);
}
