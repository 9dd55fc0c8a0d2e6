/*
 * Button listener for the alerts TurnBasedGame shows; its click handler is empty, so pressing OK
 * only closes the dialog.
 */
package com.selletro.google.gameservices;

import android.content.DialogInterface;

class AlertClickListener implements DialogInterface.OnClickListener {
	final TurnBasedGame owner;
	
	AlertClickListener(TurnBasedGame owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
