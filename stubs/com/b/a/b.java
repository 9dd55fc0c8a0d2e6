// Stand-in for the social network SDK, written for this project. It is not the real SDK.
package com.b.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The client. Authorizing starts the network's login screen for a result, which a(int, int,
 * Intent) reads; requests are kept in memory, where posts() lists them.
 */
public class b {
    public static final int AUTHORIZE_REQUEST = 32665;

    private static final List<Bundle> posts = new ArrayList<Bundle>();

    private final String appId;
    private d listener;
    private String accessToken;

    public b(String appId) {
        this.appId = appId;
    }

    /**
     * Starts the login screen for the given permissions; its answer comes through a(int, int,
     * Intent).
     */
    public void a(Activity activity, String[] permissions, d listener) {
        this.listener = listener;
        activity.startActivityForResult(new Intent("com.b.a.AUTHORIZE")
                .putExtra("app_id", appId).putExtra("permissions", permissions), AUTHORIZE_REQUEST);
    }

    /**
     * The login screen's answer: a token signs in, anything else is a cancel.
     */
    public void a(int requestCode, int resultCode, Intent data) {
        if (requestCode != AUTHORIZE_REQUEST || listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("access_token") != null) {
            accessToken = data.getStringExtra("access_token");
            listener.a(data.getExtras());
        } else {
            listener.a();
        }
    }

    /**
     * Sends a request to the network; here a post is kept, and its id is the answer.
     */
    public String a(String path, Bundle params, String method) {
        if (accessToken == null || !accessToken.equals(params.getString("access_token"))) {
            throw new a("not authorized");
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
}
