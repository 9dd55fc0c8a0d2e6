// Stand-in for the social network SDK, written for this project. It is not the real SDK.
package com.facebook.android;

/**
 * The error from the network.
 */
public class FacebookError extends RuntimeException {
    public FacebookError(String message) {
        super(message);
    }
}
