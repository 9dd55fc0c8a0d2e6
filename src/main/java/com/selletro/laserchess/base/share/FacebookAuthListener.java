/*
 * Receives the outcome of the authorization dialog started by FacebookPoster.authorize. On success
 * it passes the returned access token and the poster's image to postPhoto. Either error callback
 * shows an "Error" toast on the poster's activity, and cancelling does nothing.
 */
package com.selletro.laserchess.base.share;

import android.os.Bundle;
import android.widget.Toast;

class FacebookAuthListener implements com.facebook.android.Facebook.DialogListener {
    final FacebookPoster poster;

    FacebookAuthListener(FacebookPoster poster) {
        this.poster = poster;
    }

    @Override
    public void onComplete(Bundle values) {
        String accessToken = values.getString("access_token");
        poster.postPhoto(accessToken, poster.image);
    }

    @Override
    public void onFacebookError(com.facebook.android.FacebookError e) {
        Toast.makeText(poster.activity, "Error",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(com.facebook.android.DialogError e) {
        Toast.makeText(poster.activity, "Error",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel() {
    }

}
