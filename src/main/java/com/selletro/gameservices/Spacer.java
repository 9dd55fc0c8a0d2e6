/*
 * Declares an empty public class with no fields or methods.
 */
package com.selletro.gameservices;

public class Spacer {

}
