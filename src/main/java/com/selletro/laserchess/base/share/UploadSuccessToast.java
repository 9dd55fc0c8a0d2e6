/*
 * Posted by PhotoUploadTask after the request returns without throwing; shows an "ok" toast on the
 * poster's activity.
 */
package com.selletro.laserchess.base.share;

import android.widget.Toast;

class UploadSuccessToast implements Runnable {
    final PhotoUploadTask task;

    UploadSuccessToast(PhotoUploadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.poster.activity, "ok", Toast.LENGTH_LONG).show();
    }
}
