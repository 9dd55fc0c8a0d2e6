package com.b.a;

/**
 * Stand-in for the social network SDK's error from the network, written for this project.
 */
public class a extends RuntimeException {
    public a(String message) {
        super(message);
    }
}
