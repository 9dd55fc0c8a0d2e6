// Stand-in for Google Play services, written for this project. It is not the real SDK.
package com.google.android.gms.common;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;

/**
 * A plain button reading "Sign in": white text on dark blue.
 */
public class SignInButton extends Button {
	public SignInButton(Context context) {
		super(context);
		setText("Sign in");
		setTextColor(Color.WHITE);
		setBackgroundColor(0xFF1A4D99);
	}
}
