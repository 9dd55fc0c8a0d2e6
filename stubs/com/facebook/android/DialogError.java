// Stand-in for the social network SDK, written for this project. It is not the real SDK.
package com.facebook.android;

/**
 * The error from the network's login screen.
 */
public class DialogError extends Exception {
}
