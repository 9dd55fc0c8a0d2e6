/*
 * Passes the activity result of the Facebook authorization on to the credits menu's poster. It
 * reads the poster through the click listener's menu at call time, so it reaches whichever poster
 * the latest tap created.
 */
package com.selletro.laserchess.base.screens;

import android.content.Intent;

import com.selletro.laserchess.base.ActivityResultListener;

/**
 * Forwards an activity result to the pending poster once and then drops it.
 */
class CreditsResultForwarder implements ActivityResultListener {
    /**
     * Only used to reach the credits menu and its poster field.
     */
    final CreditsFacebookClickListener facebookClick;

    CreditsResultForwarder(CreditsFacebookClickListener facebookClick) {
        this.facebookClick = facebookClick;
    }

    @Override
    public void onResult(int request, int result, Intent data) {
        // Any exception from the poster is swallowed, so a bad result never reaches the activity.
        try {
            // The poster may already be null when a second result arrives.
            if (facebookClick.menu.facebookPoster != null) {
                facebookClick.menu.facebookPoster.onActivityResult(request, result, data);
            }

            // The poster is dropped after the first result, so later results are ignored.
            facebookClick.menu.facebookPoster = null;
        }
        catch (Exception ex) {
            // ignore ....
        }
    }
}
