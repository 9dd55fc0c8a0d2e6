// Stand-in for the social network SDK, written for this project. It is not the real SDK.
package com.b.a;

/**
 * The error from the network.
 */
public class a extends RuntimeException {
    public a(String message) {
        super(message);
    }
}
