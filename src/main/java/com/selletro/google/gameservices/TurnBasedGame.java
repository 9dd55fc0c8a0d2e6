/*
 * Bridges Play Games turn-based matches to the CloudService handler interface. Matches come from
 * the inbox (request 10001), the select-opponents screen (10000, via NewMatchCallback), a quick
 * match (StartMatchCallback) or loadMatch. Every route ends in handleMatch, which caches the match
 * in the matches map and notifies start and data. Later updates arrive through
 * onTurnBasedMatchReceived and go to updateMatchState. The match-update listener is registered
 * only while signed in and while at least one handler exists: addHandler, removeHandler and
 * onMatchLoaded keep that rule between them.
 */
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
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.turnbased.OnTurnBasedMatchUpdateReceivedListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class TurnBasedGame extends CloudService
	implements OnInvitationReceivedListener,
	OnTurnBasedMatchUpdateReceivedListener {
	
    private GameServicesHelper listener;
    private GameSession session;
    private AppActivity activity;
    /**
     * Match id to the latest TurnBasedMatch seen; getParticipantName reads display names from it.
     */
    private HashMap matches;
    /**
     * Overwritten by each handleMatch call that gets past the turn-status check, and read by
     * updateMatchState to skip the local player.
     */
    private String myParticipantId;
    
    public TurnBasedGame(GameSession session, AppActivity activity, GameServicesHelper listener) {
        super();
        this.listener = listener;
        this.session = session;
        this.activity = activity;
        
        matches = new HashMap();
    }
    
    /**
     * Decides whether a match result may be used: only status 0 returns true. Every other code
     * shows a non-cancelable warning whose text depends on the code; for example, 6 shows the
     * network-error string and returns false.
     */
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
                
            // Codes without their own string get a generic message and are also logged.
            default:
                showStatusWarning(match, status, StringIds.unexpected_status);
                show = false;

                Log.d("GameServices", "Did not have warning or string to deal with: " + status);
                break;
        }

        return show;
    }

    /**
     * Caches the match, then tells handlers the match has started and delivers its data. A match
     * without data is sent with null data.
     */
    void handleMatch(TurnBasedMatch match) {
        matches.put(match.getMatchId(), match);
        
        // Turn status 3 or 4 stops after caching, with no notifications and without updating
        // myParticipantId.
        if (match.getTurnStatus() == 4 || match.getTurnStatus() == 3) {
            return;
        }

        myParticipantId = match.getParticipantId(Games.Players.getCurrentPlayerId(session.getApiClient()));

        Log.d("GameServices", "Starting or resuming game.");

        notifyMatchStarted(match.getMatchId(), match.getParticipantIds(), myParticipantId);
        
        // Existing data goes through updateMatchState, so the match and turn statuses decide what
        // is delivered.
        if (match.getData() != null) {
            updateMatchState(match);
            return;
        }

        notifyData(match.getMatchId(), match.getLastUpdaterId(), null);
    }

    /**
     * Turns a match's status and turn status into handler notifications; it also refreshes the
     * cached copy.
     */
    private void updateMatchState(TurnBasedMatch match) {
        matches.put(match.getMatchId(), match);

        int matchStatus = match.getStatus();
        int turnStatus = match.getTurnStatus();

        switch (matchStatus) {
	        // Match status 0 returns without notifying anything.
	        case 0:
	        	return;
	        	
	        // Both branches end the match the same way. The break leaves only this switch, so an
	        // ended match with turn status 1 still has its data delivered below.
	        case 2:
	            if (turnStatus == 3) {
	                notifyMatchEnded(match.getMatchId());
	                break;
	            }
	            
	            notifyMatchEnded(match.getMatchId());
	            break;
	            
	        // Match statuses 3 and 4 report every participant other than myParticipantId as having
	        // left, and return before any data is delivered.
	        case 3:
	        case 4:
	            ArrayList other = match.getParticipantIds();
	        	Iterator i = other.iterator();
	        	
	        	while (i.hasNext()) {
	        		String participantId = (String)i.next();
	        		
	        		if (participantId.equals(myParticipantId) == false) {
	        			notifyParticipantLeft(match.getMatchId(), participantId);
	        		}
	        	}
	        	
	        	return;
        }

        // Only turn status 1 delivers data; other turn statuses leave handlers unnotified.
        switch (turnStatus) {
	        case 1:
	            notifyData(match.getMatchId(), match.getLastUpdaterId(), match.getData());
	            break;
        }
    }

    /**
     * Signed in, it opens the matches inbox under request 10001 with the result routed to the
     * listener; otherwise the listener schedules it.
     */
    @Override
    public void showMatchesInbox() {
    	if (session.isSignedIn()) {
    		Intent intent = Games.TurnBasedMultiplayer.getInboxIntent(session.getApiClient());
    		activity.startActivityForResultWith(listener, intent, 10001);
    	}
    	else {
    		listener.scheduleMatchesInbox();
    	}       
    }

    /**
     * Signed in, the auto-match criteria are fixed at one to one, and minPlayers and maxPlayers
     * are used only for the deferred request when signed out.
     */
    @Override
    public void startQuickMatch(int minPlayers, int maxPlayers) {
       	if (session.isSignedIn()) {
            Bundle am = RoomConfig.createAutoMatchCriteria(1, 1, 0L);

            TurnBasedMatchConfig tbmc = TurnBasedMatchConfig.builder().setAutoMatchCriteria(am).build();
            
            StartMatchCallback callback = new StartMatchCallback(this);

            Games.TurnBasedMultiplayer.createMatch(session.getApiClient(), tbmc).setResultCallback(callback);
    	}
    	else {
    		listener.scheduleQuickMatch(minPlayers, maxPlayers);
    	}
    }

    /**
     * Handles the inbox (10001) and select-opponents (10000) results; other request codes are
     * ignored.
     */
    public void onActivityResult(int requestCode, int responseCode,
            Intent data) {
        switch (requestCode) {
	        // The match chosen in the inbox is read from the "turn_based_match" extra and handled
	        // directly, with no status check.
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
	            // Unlike the real-time flow, criteria are built only when the minimum is positive;
	            // a zero minimum with a positive maximum gives none.
	            if (minAutoPlayers > 0) {
	                am = RoomConfig
	                        .createAutoMatchCriteria(minAutoPlayers, maxAutoPlayers, 0);
	            } 
	            else {
	                am = null;
	            }

	            TurnBasedMatchConfig tbmc = TurnBasedMatchConfig.builder().addInvitedPlayers(invitees)
	                    .setAutoMatchCriteria(am).build();

	            // The created match arrives in NewMatchCallback, which checks its status before
	            // calling handleMatch.
	            Games.TurnBasedMultiplayer.createMatch(session.getApiClient(), tbmc)
	                    .setResultCallback(new NewMatchCallback(this));
	    }    
    }

    @Override
    public void addHandler(DataHandler handler) {
        super.addHandler(handler);
        // Signed out, the match updates are registered by onMatchLoaded, which every sign-in runs.
        if (session.isSignedIn())
            Games.TurnBasedMultiplayer.registerMatchUpdateListener(session.getApiClient(), this);
    }

    /**
     * Only stringId affects the dialog; the title is always "Warning", and match and status are
     * not used.
     */
    public void showStatusWarning(TurnBasedMatch match,
            int status, int stringId) {
        showAlert("Warning", activity.getResources().getString(stringId));
    }

    public void showAlert(String messageTitle, String messageBody) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(messageTitle).setMessage(messageBody);
        // setCancelable(false) means the dialog can only be closed with its OK button.
        builder.setCancelable(false).setPositiveButton("OK", new AlertClickListener(this));
        builder.create().show();
    }

    /**
     * Invitations are only announced to handlers; nothing is accepted here.
     */
    @Override
    public void onInvitationReceived(Invitation invitation) {
    	notifyInvitationReceived();
    }

    @Override
    public void onInvitationRemoved(String invitationId) {    	
    }

    @Override
    public void onTurnBasedMatchReceived(TurnBasedMatch match) {
        updateMatchState(match);
    }

    /**
     * A removed match is reported as ended; it stays in the matches map.
     */
    @Override
    public void onTurnBasedMatchRemoved(String matchId) {
        notifyMatchEnded(matchId);
    }

    /**
     * Runs after each sign-in: it always registers the invitation listener, and registers for
     * match updates only when handlers are waiting, completing the rule addHandler defers while
     * signed out.
     */
    public void onMatchLoaded(TurnBasedMatch match) {
        Games.Invitations.registerInvitationListener(session.getApiClient(), this);
        if (!handlers.isEmpty())
            Games.TurnBasedMultiplayer.registerMatchUpdateListener(session.getApiClient(), this);
        if (match != null) {
            handleMatch(match);
        }
    }

    /**
     * The loaded match is handled by MatchLoadedCallback.
     */
    @Override
    public void loadMatch(String matchId) {
        Games.TurnBasedMultiplayer.loadMatch(session.getApiClient(), matchId).setResultCallback(new MatchLoadedCallback(this));
    }

    /**
     * A null pending participant means leaving out of turn; otherwise the turn is passed to that
     * participant as this player leaves.
     */
    @Override
    public void leaveMatch(String matchId, String pendingParticipantId) {
        if (pendingParticipantId == null) {
            Games.TurnBasedMultiplayer.leaveMatch(session.getApiClient(), matchId);
        }
        else {
            Games.TurnBasedMultiplayer.leaveMatchDuringTurn(session.getApiClient(), matchId, pendingParticipantId);
        }
    }

    /**
     * Sends the new match data and names the participant whose turn comes next.
     */
    @Override
    public void takeTurn(String matchId, String pendingParticipantId, byte[] buffer) {
    	Games.TurnBasedMultiplayer.takeTurn(session.getApiClient(), matchId, buffer, pendingParticipantId);
    }

    /**
     * An unknown match gives "", checked before the id, so a null id on an unknown match also
     * gives "". A known match with a null id gives null.
     */
    @Override
    public String getParticipantName(String matchId, String participantId) {
        if (!matches.containsKey(matchId)) {
        	return "";
        }
        
        if (participantId == null) {
        	return null;
        }
        
        TurnBasedMatch match = (TurnBasedMatch)matches.get(matchId);

        return match.getParticipant(participantId).getDisplayName();
    }

    @Override
    public void showSelectOpponents(int minPlayers, int maxPlayers) {
       	if (session.isSignedIn()) {
            Intent i = Games.TurnBasedMultiplayer.getSelectOpponentsIntent(session.getApiClient(), minPlayers, maxPlayers);
            activity.startActivityForResultWith(listener, i, 10000);
    	}
    	else {
    		listener.scheduleSelectOpponents(minPlayers, maxPlayers);
    	}
    }

    /**
     * When the last handler is removed, match updates are unregistered; addHandler registers them
     * again.
     */
    @Override
    public void removeHandler(DataHandler handler) {
        super.removeHandler(handler);
        if (handlers.isEmpty()) {
        	Games.TurnBasedMultiplayer.unregisterMatchUpdateListener(session.getApiClient());
        }
    }
        
    /**
     * Unregisters invitations only while signed in, empties the match cache and drops all
     * references, so the instance must not be used again.
     */
    public void release() {
        if (listener.isSignedIn()) {
        	Games.Invitations.unregisterInvitationListener(session.getApiClient());
        }
        
        matches.clear();
        
        listener = null;
        session = null;
        activity = null;
    }
}
