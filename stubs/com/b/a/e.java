package com.b.a;

/**
 * Stand-in for the social network SDK's error from its login screen, written for this project.
 */
public class e extends Exception {
}
