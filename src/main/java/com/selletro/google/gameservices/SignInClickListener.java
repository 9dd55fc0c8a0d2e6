/*
 * Click handler that starts the helper's sign-in, replacing any live connection.
 */
package com.selletro.google.gameservices;

import android.view.View;

class SignInClickListener implements View.OnClickListener {
	SignInClickListener(GameServicesHelper helper) {
		this.helper = helper;
	}
	
	final GameServicesHelper helper;

	@Override
	public void onClick(View v) {
		helper.startSignIn();
	}
}
