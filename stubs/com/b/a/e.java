// Stand-in for the social network SDK, written for this project. It is not the real SDK.
package com.b.a;

/**
 * The error from the network's login screen.
 */
public class e extends Exception {
}
