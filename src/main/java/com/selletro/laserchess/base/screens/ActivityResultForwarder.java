package com.selletro.laserchess.base.screens;

import android.content.Intent;

import com.selletro.laserchess.base.ActivityResultListener;

/**
 * Forwards an activity result to the pending poster once and then drops it.
 */
class ActivityResultForwarder implements ActivityResultListener {
    final OnlineGameClickListener connectClick;

    ActivityResultForwarder(OnlineGameClickListener connectClick) {
        this.connectClick = connectClick;
    }

    @Override
    public void onResult(int request, int result, Intent data) {
        // Any exception from the poster is swallowed, so a bad result never reaches the activity.
        try {
            // The poster may already be null when a second result arrives.
            if (connectClick.menu.view != null) {
                connectClick.menu.view.onActivityResult(request, result, data);
            }

            // The poster is dropped after the first result, so later results are ignored.
            connectClick.menu.view = null;
        }
        catch (Exception ex) {
            // ignore ....
        }
    }
}
