package com.b.a;

import android.os.Bundle;

/**
 * Stand-in for the social network SDK's login listener, written for this project: a(Bundle) on
 * success with the token, a() on cancel, and the two error kinds.
 */
public interface d {
    void a(Bundle values);

    void a(a error);

    void a(e error);

    void a();
}
