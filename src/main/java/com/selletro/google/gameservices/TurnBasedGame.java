package com.selletro.google.gameservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.selletro.google.StringIds;
import com.selletro.laserchess.base.AppActivity;
import com.selletro.gameservices.CloudService;
import com.selletro.gameservices.DataHandler;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class TurnBasedGame extends CloudService
	implements com.google.android.gms.games.multiplayer.f,
	com.google.android.gms.games.multiplayer.turnbased.a {
	
    private GameServicesHelper listener;
    private GameSession session;
    private AppActivity activity;
    private HashMap matches;
    private String myParticipantId;
    
    public TurnBasedGame(GameSession session, AppActivity activity, GameServicesHelper listener) {
        super();
        this.listener = listener;
        this.session = session;
        this.activity = activity;
        
        matches = new HashMap();
    }
    
    boolean checkMatchStatus(TurnBasedMatch match, int status) {
        boolean show = true;

        switch (status) {
            case 0:
            	break;
        
            case 2:
                showStatusWarning(match, status, StringIds.client_reconnect_required);
                show = false;
                break;
                
            case 6501:
                showStatusWarning(match, status, StringIds.match_error_inactive_match);
                show = false;
                break;
                
            case 6505:
                showStatusWarning(match, status, StringIds.match_error_already_rematched);
                show = false;
                break;
                
            case 6507:
                showStatusWarning(match, status, StringIds.match_error_locally_modified);
                show = false;
                break;
                
            case 1:
                showStatusWarning(match, status, StringIds.internal_error);
                show = false;
                break;
                
            case 6:
                showStatusWarning(match, status, StringIds.network_error_operation_failed);
                show = false;
                break;
                
            case 6001:
                showStatusWarning(match, status, StringIds.status_multiplayer_error_not_trusted_tester);
                show = false;
                break;
                
            default:
                showStatusWarning(match, status, StringIds.unexpected_status);
                show = false;

                Log.d("GameServices", "Did not have warning or string to deal with: " + status);
                break;
        }

        return show;
    }

    void handleMatch(TurnBasedMatch match) {
        matches.put(match.c(), match);
        
        if (match.g() == 4 || match.g() == 3) {
            return;
        }

        myParticipantId = match.c_((com.google.android.gms.games.c.o.a(session.getApiClient())));

        Log.d("GameServices", "Starting or resuming game.");

        notifyResult(match.c(), match.v(), myParticipantId);
        
        if (match.n() != null) {
            updateMatchState(match);
            return;
        }

        notifyData(match.c(), match.j(), null);
    }

    private void updateMatchState(TurnBasedMatch match) {
        matches.put(match.c(), match);

        int matchStatus = match.f();
        int turnStatus = match.g();

        switch (matchStatus) {
	        case 0:
	        	return;
	        	
	        case 2:
	            if (turnStatus == 3) {
	                notifyMessage(match.c());
	                break;
	            }
	            
	            notifyMessage(match.c());
	            break;
	            
	        case 3:
	        case 4:
	            ArrayList other = match.v();
	        	Iterator i = other.iterator();
	        	
	        	while (i.hasNext()) {
	        		String participantId = (String)i.next();
	        		
	        		if (participantId.equals(myParticipantId) == false) {
	        			notifyValue(match.c(), participantId);
	        		}
	        	}
	        	
	        	return;
        }

        switch (turnStatus) {
	        case 1:
	            notifyData(match.c(), match.j(), match.n());
	            break;
        }
    }

    @Override
    public void connect() {
    	if (session.isSignedIn()) {
    		Intent intent = com.google.android.gms.games.c.l.a(session.getApiClient());
    		activity.startActivityForResultWith(listener, intent, 10001);
    	}
    	else {
    		listener.scheduleShowLeaderboards();
    	}       
    }

    @Override
    public void setScore(int minPlayers, int maxPlayers) {
       	if (session.isSignedIn()) {
            Bundle am = com.google.android.gms.games.multiplayer.realtime.f.a(1, 1, 0L);

            com.google.android.gms.games.multiplayer.turnbased.c tbmc = com.google.android.gms.games.multiplayer.turnbased.c.e().a(am).a();
            
            StartMatchCallback callback = new StartMatchCallback(this);

            com.google.android.gms.games.c.l.a(session.getApiClient(), tbmc).a(callback);
    	}
    	else {
    		listener.scheduleSubmit(minPlayers, maxPlayers);
    	}
    }

    public void onActivityResult(int requestCode, int responseCode,
            Intent data) {
        switch (requestCode) {
	        case 10001:
	            if (responseCode == Activity.RESULT_OK) {
	                TurnBasedMatch match = (TurnBasedMatch) data
	                        .getParcelableExtra("turn_based_match");

	                if (match != null) {
	                    handleMatch(match);
	                }

	                Log.d("GameServices", "Match = " + match);
	            }
	        	break;
	        	
	        case 10000:
	            if (responseCode != Activity.RESULT_OK) {
	                return;
	            }

	            ArrayList invitees = data
	                    .getStringArrayListExtra("players");

	            int minAutoPlayers = data.getIntExtra("min_automatch_players", 0);
	            int maxAutoPlayers = data.getIntExtra("max_automatch_players", 0);

	            Bundle am = null;
	            if (minAutoPlayers > 0) {
	                am = com.google.android.gms.games.multiplayer.realtime.f
	                        .a(minAutoPlayers, maxAutoPlayers, 0);
	            } 
	            else {
	                am = null;
	            }

	            com.google.android.gms.games.multiplayer.turnbased.c tbmc = com.google.android.gms.games.multiplayer.turnbased.c.e().a(invitees)
	                    .a(am).a();

	            com.google.android.gms.games.c.l.a(session.getApiClient(), tbmc)
	                    .a(new NewMatchCallback(this));
	    }    
    }

    @Override
    public void addHandler(DataHandler handler) {
        super.addHandler(handler);
        // Signed out, the match updates are registered by onMatchLoaded, which every sign-in runs.
        if (session.isSignedIn())
            com.google.android.gms.games.c.l.a(session.getApiClient(), this);
    }

    public void showStatusWarning(TurnBasedMatch match,
            int status, int stringId) {
        showAlert("Warning", activity.getResources().getString(stringId));
    }

    public void showAlert(String messageTitle, String messageBody) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(messageTitle).setMessage(messageBody);
        builder.setCancelable(false).setPositiveButton("OK", new AlertClickListener(this));
        builder.create().show();
    }

    @Override
    public void a(Invitation invitation) {
    	notifyConnected();
    }

    @Override
    public void a_(String invitationId) {    	
    }

    @Override
    public void b(TurnBasedMatch match) {
        updateMatchState(match);
    }

    @Override
    public void c(String matchId) {
        notifyMessage(matchId);
    }

    public void onMatchLoaded(TurnBasedMatch match) {
        com.google.android.gms.games.c.k.a(session.getApiClient(), this);
        if (!handlers.isEmpty())
            com.google.android.gms.games.c.l.a(session.getApiClient(), this);
        if (match != null) {
            handleMatch(match);
        }
    }

    @Override
    public void openSnapshot(String matchId) {
        com.google.android.gms.games.c.l.a(session.getApiClient(), matchId).a(new MatchLoadedCallback(this));
    }

    @Override
    public void writeValue(String matchId, String value) {
        if (value == null) {
            com.google.android.gms.games.c.l.b(session.getApiClient(), matchId);
        }
        else {
            com.google.android.gms.games.c.l.a(session.getApiClient(), matchId, value);
        }
    }

    @Override
    public void writeData(String matchId, String value, byte[] buffer) {
    	com.google.android.gms.games.c.l.a(session.getApiClient(), matchId, buffer, value);
    }

    @Override
    public String readValue(String matchId, String participantId) {
        if (!matches.containsKey(matchId)) {
        	return "";
        }
        
        if (participantId == null) {
        	return null;
        }
        
        TurnBasedMatch match = (TurnBasedMatch)matches.get(matchId);

        Participant temp = match.d_(participantId);

        return temp.f();
    }

    @Override
    public void reportScore(int attempt, int score) {
       	if (session.isSignedIn()) {
            Intent i = com.google.android.gms.games.c.l.a(session.getApiClient(), attempt, score);
            activity.startActivityForResultWith(listener, i, 10000);
    	}
    	else {
    		listener.scheduleUpdate(attempt, score);
    	}
    }

    @Override
    public void removeHandler(DataHandler handler) {
        super.removeHandler(handler);
        if (handlers.isEmpty()) {
        	com.google.android.gms.games.c.l.b(session.getApiClient());
        }
    }
        
    public void release() {
        if (listener.isSignedIn()) {
        	com.google.android.gms.games.c.k.b(session.getApiClient());
        }
        
        matches.clear();
        
        listener = null;
        session = null;
        activity = null;
    }
}
