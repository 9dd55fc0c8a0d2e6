/*
 * Wraps one games-client connection and turns each sign-in attempt into one listener call. setup
 * builds the client, and its connect callback keeps the connection hint and reports success.
 * beginSignIn either connects or, when the services are unavailable, posts a failure to the main
 * looper. onActivityResult turns a reconnect-required result into a sign-out and a failure report,
 * and the hint readers return null once signOut has cleared the hint. release signs out while the
 * client still exists, then drops everything, after which reportResult calls nobody.
 */
package com.selletro.google.gameservices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

/**
 * Holds the games client and reports how each sign-in ends: onConnectionResolved when the client
 * connects, showSignInButton when it cannot.
 */
public class GameSession {
	/**
	 * Replaced by setup; beginSignIn checks service availability against whichever activity is
	 * held here.
	 */
	private Activity activity;
	private GameServicesListener listener;
	private GoogleApiClient client;
	private boolean autoSignIn = true;
	/* the hint the client handed over when it connected; may be null */
	private Bundle connectionHint;

	/**
	 * clientTypes 1 is the games client, the only one there is.
	 */
	public GameSession(Activity activity, int clientTypes) {
		this.activity = activity;
	}

	public void setAutoSignIn(boolean autoSignIn) {
		this.autoSignIn = autoSignIn;
	}

	public void setListener(GameServicesListener listener) {
		this.listener = listener;
	}

	/**
	 * Builds the client; with auto sign-in on, sign-in starts at once.
	 */
	public void setup(Activity activity) {
		// Set before beginSignIn below, because beginSignIn checks the services against this
		// activity.
		this.activity = activity;
		client = new GoogleApiClient(new GoogleApiClient.ConnectionCallbacks() {
			@Override
			public void onConnected(Bundle hint) {
				connectionHint = hint;
				reportResult(true);
			}
		});
		if (autoSignIn)
			beginSignIn();
	}

	/**
	 * Null before setup and after release.
	 */
	public GoogleApiClient getApiClient() {
		return client;
	}

	/**
	 * False before setup and after release, when there is no client.
	 */
	public boolean isSignedIn() {
		return client != null && client.isConnected();
	}

	/**
	 * Without the services the failure is reported later, from the main looper, as a real
	 * sign-in would be.
	 */
	public void beginSignIn() {
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity) != 0) {
			new Handler(Looper.getMainLooper()).post(new SignInRunnable(this));
			return;
		}
		client.connect();
	}

	public void signOut() {
		// Cleared first, so getTurnBasedMatch and getInvitationId return null after a sign-out
		// even when there is no client to disconnect.
		connectionHint = null;
		if (client != null)
			client.disconnect();
	}

	/**
	 * Signs out and drops the client, the listener and the activity.
	 */
	public void release() {
		// Runs before client is nulled; in the reverse order signOut would find no client and
		// never disconnect it.
		signOut();
		client = null;
		listener = null;
		activity = null;
	}

	/**
	 * Only the result code 10001 (reconnect required, from the games screens) is the session's.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 10001) {
			// Disconnects first, so isSignedIn is already false when showSignInButton runs.
			signOut();
			reportResult(false);
		}
	}

	/**
	 * The id of the match the connection hint carries, or null.
	 */
	public String getTurnBasedMatch() {
		if (connectionHint == null)
			return null;
		TurnBasedMatch match = connectionHint.getParcelable("turn_based_match");
		return match == null ? null : match.getMatchId();
	}

	/**
	 * The id of the invitation the connection hint carries, or null.
	 */
	public String getInvitationId() {
		if (connectionHint == null)
			return null;
		Invitation invitation = connectionHint.getParcelable("invitation");
		return invitation == null ? null : invitation.getInvitationId();
	}

	public void reportResult(boolean success) {
		// Nothing to tell once released.
		if (listener == null)
			return;
		if (success)
			listener.onConnectionResolved();
		else
			listener.showSignInButton();
	}
}
