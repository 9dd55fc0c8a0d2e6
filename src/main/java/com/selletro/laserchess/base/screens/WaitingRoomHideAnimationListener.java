package com.selletro.laserchess.base.screens;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the waiting room once its hide animation has finished.
 */
class WaitingRoomHideAnimationListener implements Animation.AnimationListener {
    /**  point to target waiting room  */
    final WaitingRoom waitingRoom;

    /**
     * Remembers the target menu
     *
     * @param waitingRoom target menu.
     */
    WaitingRoomHideAnimationListener(WaitingRoom waitingRoom) {
        this.waitingRoom = waitingRoom;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * The root is set to GONE only after the animation ends. hide() has already restored the
     * menu, trace and replay buttons by then.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // dismiss screen as animation finished.
        waitingRoom.root.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
