package com.selletro.laserchess.base.share;

import android.os.Bundle;
import android.widget.Toast;

class FacebookAuthListener implements com.b.a.d {
    final FacebookPoster poster;

    FacebookAuthListener(FacebookPoster poster) {
        this.poster = poster;
    }

    @Override
    public void a(Bundle values) {
        String accessToken = values.getString("access_token");
        poster.postPhoto(accessToken, poster.image);
    }

    @Override
    public void a(com.b.a.a e) {
        Toast.makeText(poster.activity, "Error",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void a(com.b.a.e e) {
        Toast.makeText(poster.activity, "Error",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void a() {
    }

}
