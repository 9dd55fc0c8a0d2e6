/*
 * Runnable that calls reportResult(false) on the given session when run.
 */
package com.selletro.google.gameservices;

class SignInRunnable implements Runnable {
	SignInRunnable(GameSession helper) {
		this.helper = helper;
	}
	
	final GameSession helper;

	@Override
	public void run() {
		helper.reportResult(false);
	}
}
