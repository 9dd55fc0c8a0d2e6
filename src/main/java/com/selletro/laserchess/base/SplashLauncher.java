/*
 * Runnable that opens AppActivity from the given SplashScreen, then finishes the splash so it
 * leaves the back stack.
 */
package com.selletro.laserchess.base;

import android.content.Intent;

class SplashLauncher implements Runnable {
    final SplashScreen splashScreen;

	SplashLauncher(SplashScreen splash) {
        this.splashScreen = splash;
    }

	@Override
    public void run() {
        // launches the AppActivity
        splashScreen.startActivity(new Intent(splashScreen, AppActivity.class));
        splashScreen.finish();
    }
}
