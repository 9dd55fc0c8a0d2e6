/*
 * Posted by PhotoUploadTask when the request throws; shows an "error" toast on the poster's
 * activity.
 */
package com.selletro.laserchess.base.share;

import android.widget.Toast;

class UploadErrorToast implements Runnable {
    final PhotoUploadTask task;

    UploadErrorToast(PhotoUploadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.poster.activity, "error", Toast.LENGTH_LONG).show();
    }
}
