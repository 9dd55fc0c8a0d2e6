/*
 * Posts the shared image to Facebook. authorize() stores the activity, builds the client from the
 * app id string and requests publish_stream, and FacebookAuthListener then calls postPhoto with
 * the token. postPhoto encodes the bitmap and runs the upload on a new thread through
 * PhotoUploadTask. The hosting activity forwards its onActivityResult here so the authorization
 * can finish.
 */
package com.selletro.laserchess.base.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.selletro.laserchess.base.StringIds;

import java.io.ByteArrayOutputStream;

public class FacebookPoster extends ShareBase {

    protected com.facebook.android.Facebook facebook;
    protected Activity activity;

    void postPhoto(String accessToken, Bitmap bitmap) {

        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        // At JPEG quality 100 the bytes are sent as the picture parameter, together with the token
        // and the message inherited from ShareBase.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
        final Bundle params = new Bundle();
        params.putString("access_token", accessToken);
        params.putByteArray("picture", bao.toByteArray());
        params.putString("message", message);

        // The Handler is bound to the calling thread's looper, so the upload task's toasts run
        // back on that thread.
        Handler handler = new Handler();

        final Runnable postTask = new PhotoUploadTask(this, params, handler);

        Thread thr = new Thread(postTask);
        thr.start();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        facebook.authorizeCallback(requestCode, resultCode, data);
    }

    public void authorize(Activity docker, Context context) {
        activity = docker;
        facebook = new com.facebook.android.Facebook(context.getString(StringIds.facebook_app_id));
        final String[] requiredPermissions = new String[]{"publish_stream"};
        facebook.authorize(docker, requiredPermissions,
                new FacebookAuthListener(this));
    }
}
