/*
 * Click handler that signs the helper out, restoring the sign-in button and showing a toast.
 */
package com.selletro.google.gameservices;

import android.view.View;

class SignOutClickListener implements View.OnClickListener {
	SignOutClickListener(GameServicesHelper helper) {
		this.helper = helper;
	}
	
	final GameServicesHelper helper;

	@Override
	public void onClick(View v) {
		helper.signOut();
	}
}
