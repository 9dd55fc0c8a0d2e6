/*
 * Connects the game's GameService calls to a GameSession sign-in client, optional real-time and
 * turn-based game objects, and a view that swaps between sign-in and sign-out buttons. A call that
 * needs a connection either runs at once or stores a numeric pendingAction with its arguments and
 * starts sign-in. onConnectionResolved replays that action, clears it, then accepts invitations
 * and loads any turn-based match. attach must run first because it sets activity and creates the
 * client. detach nulls the client, so attach is needed again after it.
 */
package com.selletro.google.gameservices;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.selletro.gameservices.Achievement;
import com.selletro.gameservices.CloudService;
import com.selletro.gameservices.GameService;
import com.selletro.gameservices.Leaderboard;
import com.selletro.gameservices.LeaderboardType;
import com.selletro.google.StringIds;
import com.selletro.laserchess.base.ActivityResultListener;
import com.selletro.laserchess.base.AppActivity;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.games.Games;

public class GameServicesHelper extends GameService implements GameServicesListener, ActivityResultListener {
	
	public GameServicesHelper() {
		super();
		name = "google.play_games_services";
	} 
	
	/**
	 * Stored as code 4. The counts are later passed to showSelectPlayers and showSelectOpponents.
	 */
	protected void scheduleSelectOpponents(int minPlayers, int maxPlayers) {
		pendingFirstValue = minPlayers;
		pendingSecondValue = maxPlayers;
		pendingAction = 4;
		startSignIn();
	}

	/**
	 * Stored as code 3 and replayed as startQuickGame and startQuickMatch.
	 */
	protected void scheduleQuickMatch(int minPlayers, int maxPlayers) {
		pendingFirstValue = minPlayers;
		pendingSecondValue = maxPlayers;
		pendingAction = 3;
		startSignIn();
	}

	/**
	 * Codes 5 and 6 take no arguments. Only the real-time object handles 5, and only the
	 * turn-based object handles 6.
	 */
	protected void scheduleInvitationInbox() {
		pendingAction = 5;
		startSignIn();
	}

	protected void scheduleMatchesInbox() {
		pendingAction = 6;
		startSignIn();
	}

	@Override
	public void onResult(int requestCode, int resultCode, Intent data) {
		// The session sees every result first, followed by each game object that attach created.
		client.onActivityResult(requestCode, resultCode, data);
		if (realTimeGame != null)
			realTimeGame.onActivityResult(requestCode, resultCode, data);
		if (turnBasedGame != null)
			turnBasedGame.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void updateAchievement(Achievement achievement, float was) {
		// The previous value was is ignored. When signed out, the user only gets a toast and the
		// unlock is not queued for later.
		if (client.isSignedIn())
			Games.Achievements.unlock(client.getApiClient(), 
					achievement.getIdent(activity));
		else
			Toast.makeText(activity, 
					activity.getString(StringIds.gameservices_ach_not_avail), 
					Toast.LENGTH_LONG).show();
	}

	@Override
	public void updateLeaderboard(Leaderboard leaderboard, float was) {
		// Submits the current progress as the score. When signed out, nothing is retried after a
		// later sign-in.
		if (client.isSignedIn())
			Games.Leaderboards.submitScore(client.getApiClient(), 
					leaderboard.getIdent(activity), leaderboard.getProgress());
		else
			Toast.makeText(activity, 
					activity.getString(StringIds.gameservices_leader_not_avail), 
					Toast.LENGTH_LONG).show();
	}

	@Override
	public void showLeaderboard(LeaderboardType type) {
		if (client.isSignedIn()) {
			// A null type opens the list of all leaderboards with request code 0. Any other type
			// is mapped to its ident and opened with code 2.
			if (type == null)
				activity.startActivityForResult(
						Games.Leaderboards.getAllLeaderboardsIntent(client.getApiClient()),
	              	    0); 
			else {
				String ident = getLeaderboard(type).getIdent(activity);
				activity.startActivityForResult(
					Games.Leaderboards.getLeaderboardIntent(client.getApiClient(), ident),
                    2);
			}
		} else {
			pendingAction = 2;
			// The type is kept even when it is null, so the replay opens the same screen.
			pendingLeaderboard = type;
			startSignIn();
		}
	}

	@Override
	public void attach(AppActivity activity, boolean attachAchievements, boolean attachLeaderboards) {
		this.activity = activity;
		
		// The new session has auto sign-in turned off, so no connection is attempted until
		// startSignIn.
		ensureConnected();
			
		// Each flag decides on its own whether its game object exists. Missing objects stay null,
		// and later calls skip them.
		if (attachAchievements)
			realTimeGame = new RealTimeGame(client, activity, this);
		if (attachLeaderboards)
			turnBasedGame = new TurnBasedGame(client, activity, this);
	}

	
	@Override
	public void detach() {
		super.detach();
		
		if (realTimeGame != null) {
			realTimeGame.release();
		}
		if (turnBasedGame != null) {
			turnBasedGame.release();
		}
		
		if (container != null)
			container.removeAllViews();
		container = null;
		
		// The client is signed out and then dropped, so any later use needs attach again.
		client.signOut();
		client.release();
		client = null;
		
		signInButton = null;
		signOutButton = null;		
		
		activity = null;
	}

	
	@Override
	public View getView() {
		// Later calls reuse the cached buttons and only change which one is shown.
		if (container != null) {
			container.removeAllViews();
			if (isSignedIn())
				container.addView(signOutButton);
			else   
				container.addView(signInButton);
		} else {
			// The first call builds both buttons and the container, so activity must already be
			// set by attach.
			signInButton = new SignInButton(activity);
			 
			signOutButton = new Button(activity); 
			signOutButton.setText(StringIds.gameservices_signout);
			signOutButton.setTextColor(Color.BLACK);
			signOutButton.setBackgroundColor(0x80808080);
			
			container = new FrameLayout(activity);
			if (isSignedIn())
				container.addView(signOutButton);
			else
				container.addView(signInButton);
			
	        // Button clicks (sign in, sign out).
	        signInButton.setOnClickListener(new SignInClickListener(this));
	        signOutButton.setOnClickListener(new SignOutClickListener(this));
	          
		}
		return container;
	}
	
	@Override
	public void connect() {
		startSignIn();
	}

	@Override
	public void showAchievements() {
		// When signed out, the request is queued as action 1 and replayed after sign-in.
		if (client.isSignedIn()) {
    		activity.startActivityForResult(
    				Games.Achievements
    					.getAchievementsIntent(client.getApiClient()),
    					0); 
    	} else {
    		pendingAction = 1;
    		startSignIn();
    	}
		
	}

	@Override
	public boolean isSignedIn() {
		// Counts as signed in only when the session has an API client and that client reports
		// connected.
		return client.getApiClient() != null && client.getApiClient().isConnected();
	}

	public boolean isPlayServicesAvailable(Context ctx) {
		// Zero is the success result of the availability check.
		return GooglePlayServicesUtil.isGooglePlayServicesAvailable(ctx) == 0;
	}

	@Override
	public void showSignInButton() {
		// Called by the session through GameServicesListener. Does nothing until getView has built
		// the container.
		if (!isSignedIn() && container != null) {
			container.removeAllViews();
			container.addView(signInButton);
		}
	}


	@Override
	public CloudService getCloudService() {
		// Returns null when attach was not asked to create the turn-based object.
		return turnBasedGame;
    } 

	
	@Override
	public void onConnectionResolved() {
		// container and signOutButton exist only once getView has run.
		if (container != null) {
			container.removeAllViews();
			container.addView(signOutButton);
		}
		
		// Example: showLeaderboard(null) while signed out stores code 2 with null. After
		// connecting, this calls showLeaderboard(null) again, which now opens the all-leaderboards
		// screen.
		switch (pendingAction) {
			case 1:
				showAchievements();
				break;
			
			case 2:
				showLeaderboard(pendingLeaderboard);
				break;
			
			case 3:
				// When both game objects exist, both receive the same counts.
				if (realTimeGame != null)
					realTimeGame.startQuickGame(pendingFirstValue, pendingSecondValue);
				if (turnBasedGame != null)
					turnBasedGame.startQuickMatch(pendingFirstValue, pendingSecondValue);
				break;
			
			case 4:
				if (realTimeGame != null)
					realTimeGame.showSelectPlayers(pendingFirstValue, pendingSecondValue);
				if (turnBasedGame != null)
					turnBasedGame.showSelectOpponents(pendingFirstValue, pendingSecondValue);
				break;
			
			case 5:
				if (realTimeGame != null)
					realTimeGame.showInvitationInbox();
				break;
			
			case 6:
				if (turnBasedGame != null)
					turnBasedGame.showMatchesInbox();
				break;
			
			default:
				break;
		}
		
		// Cleared after the switch so that a later connection does not repeat the action.
		pendingAction = 0;
		pendingLeaderboard = null;

		// These steps run on every resolved connection, whether or not an action was pending.
		if (realTimeGame != null)
			realTimeGame.acceptPendingInvitation();
		
		if (turnBasedGame != null) {
			turnBasedGame.loadMatch(client.getTurnBasedMatch());
		}
	}

	/* action to run once sign-in completes, see onConnectionResolved; 0 = none */
	 private int pendingAction = 0;
	 private LeaderboardType pendingLeaderboard;
	 /**
	  * Minimum and maximum player counts for codes 3 and 4.
	  */
	 private int pendingFirstValue;
	 private int pendingSecondValue;
	 
	 private GameSession client;
	 private SignInButton signInButton;
	 private Button signOutButton;
	 private RealTimeGame realTimeGame; 
	 private TurnBasedGame turnBasedGame;
	 
	 private FrameLayout container;
	 
	 /**
	  * Replaces the session only when none exists or it is not connected, and signs the old one
	  * out first. Returns whether the existing connection was kept; attach ignores this value.
	  */
	 private boolean ensureConnected() {
		 if (client == null || client.getApiClient() == null || !client.getApiClient().isConnected()) {
			 if (client != null)
				 client.signOut();
			 client = new GameSession(activity, 1);
			 client.setAutoSignIn(false);
			 client.setListener(this);
			 client.setup(activity);
			 return false; 
		 }
		 return true;
	 } 
	 
	 /**
	  * A live connection is signed out first, so every call goes through a fresh sign-in.
	  * Registering as the result listener lets onResult receive the outcome. It always returns
	  * true.
	  */
	 final boolean startSignIn() {
		 if (client.getApiClient() != null && client.getApiClient().isConnected()) {
			 client.signOut();
		 }
  		
		activity.setResultListener(this);
  		client.beginSignIn();
  		return true;
	 } 
	 
	 /**
	  * Only the session is signed out, so startSignIn can reuse it later. The container and
	  * buttons must already exist from getView.
	  */
	 public void signOut() {
		 if (client != null) {
			 client.signOut();
			 container.removeAllViews();
			 container.addView(signInButton);
			 Toast.makeText(activity, 
						activity.getString(StringIds.gameservices_disconnected), 
						Toast.LENGTH_LONG).show();
		 }
	 }

}
