// Stand-in for the social network SDK, written for this project. It is not the real SDK.
package com.b.a;

import android.os.Bundle;

/**
 * The login listener: a(Bundle) on success with the token, a() on cancel, and the two error kinds.
 */
public interface d {
    void a(Bundle values);

    void a(a error);

    void a(e error);

    void a();
}
