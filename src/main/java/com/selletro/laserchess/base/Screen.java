/*
 * AppActivity calls createView once in onCreate and then forwards the rest. onPause and onStop
 * come before the activity's own handling, and onResume comes after it.
 */
package com.selletro.laserchess.base;

import android.content.Intent;
import android.view.View;

/**
 * A full-screen view that AppActivity shows as its content and hands its lifecycle, Back key and
 * activity results to.
 */
public interface Screen {
    View createView(AppActivity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onPause(AppActivity activity);

    void onResume(AppActivity activity);

    void onStop(AppActivity activity);

    void onExit(AppActivity activity);

    void onBackPressed(AppActivity activity);
}
