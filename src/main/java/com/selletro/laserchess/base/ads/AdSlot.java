/*
 * Base class for an ad slot that keeps an ad view inside a container and can post one delayed
 * reward. start() must run first, because it creates the Handler that scheduleReward() posts to
 * and clears the scheduled flag. Subclasses supply onLoad() and attach().
 */
package com.selletro.laserchess.base.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AdSlot {

    protected FrameLayout container;
    protected View adView;
    protected Handler handler;
    /**
     * Set once a reward has been posted, so later calls do nothing. Only start() clears it, which
     * allows one reward per start.
     */
    protected boolean scheduled;

    public abstract void onLoad();

    public abstract void attach(Activity activity, FrameLayout slotContainer, String adUnit);

    // grants a random wildcard once, 20 seconds after the first call
    public void scheduleReward(Context context) {
        if (!scheduled) {
            handler.postDelayed(new RewardTask(this, context), 20000);
            scheduled = true;
        }
    }

    /**
     * A View can have only one parent, so it is removed from the old container before being added
     * to the new one. container and adView must already be set.
     */
    public void moveTo(FrameLayout newContainer) {
        container.removeView(adView);
        container = newContainer;
        container.addView(adView);
    }

    public void start() {
        handler = new Handler();
        scheduled = false;
        onLoad();
    }
}
