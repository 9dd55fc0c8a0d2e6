// Stand-in for the social network SDK, written for this project. It is not the real SDK.
package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The client. Authorizing starts the network's login screen for a result, which
 * authorizeCallback(int, int, Intent) reads; requests are kept in memory, where posts() lists them.
 */
public class Facebook {
    public static final int DEFAULT_AUTH_ACTIVITY_CODE = 32665;

    private static final List<Bundle> posts = new ArrayList<Bundle>();

    private final String appId;
    private DialogListener listener;
    private String accessToken;

    public Facebook(String appId) {
        this.appId = appId;
    }

    /**
     * Starts the login screen for the given permissions; its answer comes through
     * authorizeCallback(int, int, Intent).
     */
    public void authorize(Activity activity, String[] permissions, DialogListener listener) {
        this.listener = listener;
        activity.startActivityForResult(new Intent("com.facebook.android.AUTHORIZE")
                .putExtra("app_id", appId).putExtra("permissions", permissions),
                DEFAULT_AUTH_ACTIVITY_CODE);
    }

    /**
     * The login screen's answer: a token signs in, anything else is a cancel.
     */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
        if (requestCode != DEFAULT_AUTH_ACTIVITY_CODE || listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("access_token") != null) {
            accessToken = data.getStringExtra("access_token");
            listener.onComplete(data.getExtras());
        } else {
            listener.onCancel();
        }
    }

    /**
     * Sends a request to the network; here a post is kept, and its id is the answer.
     */
    public String request(String path, Bundle params, String method) {
        if (accessToken == null || !accessToken.equals(params.getString("access_token"))) {
            throw new FacebookError("not authorized");
        }
        Bundle post = new Bundle(params);
        post.putString("path", path);
        post.putString("method", method);
        synchronized (posts) {
            posts.add(post);
            return "{\"id\":\"" + posts.size() + "\"}";
        }
    }

    public static List<Bundle> posts() {
        synchronized (posts) {
            return new ArrayList<Bundle>(posts);
        }
    }

    /**
     * The login listener: onComplete(Bundle) on success with the token, onCancel() on cancel, and
     * the two error kinds.
     */
    public interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError error);

        void onError(DialogError error);

        void onCancel();
    }
}
