/*
 * Runs on the thread started by FacebookPoster.postPhoto. It sends the bundle as a POST to
 * me/photos, then posts a success or error toast through the handler to the thread that created
 * it.
 */
package com.selletro.laserchess.base.share;

import android.os.Bundle;
import android.os.Handler;

class PhotoUploadTask implements Runnable {
    final FacebookPoster poster;
    final Bundle bundle;
    final Handler handler;

    PhotoUploadTask(FacebookPoster poster, Bundle bundle, Handler handler) {
        this.poster = poster;
        this.bundle = bundle;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            poster.facebook.request("me/photos", bundle, "POST");
            handler.post(new UploadSuccessToast(this));
        } catch (Exception e) {
            handler.post(new UploadErrorToast(this));
        }
    }
}
