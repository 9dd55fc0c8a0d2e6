/*
 * Declares an empty final class that cannot be subclassed.
 */
package com.selletro.google;

public final class GoogleMarker {
}
