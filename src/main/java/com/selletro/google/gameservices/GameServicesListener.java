/*
 * Callbacks a session uses to show sign-in or report a connection.
 */
package com.selletro.google.gameservices;

public interface GameServicesListener {
	
	void showSignInButton(); 
	
	void onConnectionResolved();

}
