/*
 * Shows the splash layout and, two seconds later, runs SplashLauncher through a Handler bound to
 * the looper of the thread that runs onCreate.
 */
package com.selletro.laserchess.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher activity: shows the splash layout, then hands over to AppActivity.
 */
public class SplashScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.lo_splash_screen);
        new Handler().postDelayed(new SplashLauncher(this), 2000);
    }
}
