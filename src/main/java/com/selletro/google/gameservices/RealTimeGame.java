/*
 * Runs a real-time Play Games room and turns its events into ListenerBroadcaster notifications. A
 * game starts from the select-players screen (request 10000), the invitation inbox (10001), a
 * pending invitation or an auto-matched quick game. Each path builds a RoomConfig with this object
 * as every listener and then creates or joins the room. The room callbacks keep two shared maps in
 * step: participant number to Participant, and participant id to number. The numbered players are
 * reported through notifyList once the waiting room (10002) returns or the room connects. Incoming
 * messages are deserialized and passed on tagged with the sender's number, and leaveRoom or
 * release tear this state down.
 */
package com.selletro.google.gameservices;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.selletro.google.StringIds;
import com.selletro.laserchess.base.AppActivity;
import com.selletro.gameservices.ListenerBroadcaster;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RealTimeGame extends ListenerBroadcaster
	implements OnInvitationReceivedListener,
	RealTimeMessageReceivedListener,
	RoomStatusUpdateListener,
	RoomUpdateListener {
	
    /**
     * Set by updateParticipants and cleared by leaveRoom; a null value makes leaveRoom skip the
     * leave call.
     */
    private String roomId;
    private String myParticipantId;
    /**
     * Maps the Integer player number to its Participant; null until the first updateParticipants
     * and again after leaveRoom or release.
     */
    private HashMap participants;
    /**
     * Reverse of participants, mapping a participant id String to its Integer number; null checks
     * on it guard removePeers and message delivery.
     */
    private HashMap participantNumbers;
    private GameServicesHelper listener;
    private GameSession session;
    private AppActivity activity;

    public RealTimeGame(GameSession session, AppActivity activity, GameServicesHelper listener) {
        super();
        this.listener = listener;
        this.session = session;
        this.activity = activity;
    }

    /**
     * Handles request 10000 from showSelectPlayers: it turns the chosen invitees and auto-match
     * range into a new room, whose creation is reported later through onRoomCreated.
     */
    private void handleSelectPlayersResult(int response, Intent data) {
        if (response != Activity.RESULT_OK) {
            Log.w("GameServices", "*** select players UI cancelled, " + response);
            
            return;
        }

        Log.d("GameServices", "Select players UI succeeded.");

        ArrayList invitees = data
            .getStringArrayListExtra("players");

        Log.d("GameServices", "Invitee count: " + invitees.size());

        int minAutoPlayers = data.getIntExtra("min_automatch_players", 0);
        int maxAutoPlayers = data.getIntExtra("max_automatch_players", 0);

        Bundle am = null;
        // Auto-match criteria are added only when either bound is positive, so a pure invite-only
        // game (both extras absent, defaulting to 0) gets none.
        if (minAutoPlayers > 0 || maxAutoPlayers > 0) {
            am = RoomConfig
                .createAutoMatchCriteria(minAutoPlayers, maxAutoPlayers, 0);
            Log.d("GameServices", "Automatch criteria: " + am);
        }

        Log.d("GameServices", "Creating room...");
        Toast.makeText(activity, activity.getString(StringIds.gameservices_creating_game), Toast.LENGTH_SHORT).show();
        
        // Passing this makes the room update callbacks (onRoomCreated, onRoomConnected and the
        // rest) arrive on this object.
        RoomConfig.Builder rtmConfigBuilder = RoomConfig
            .builder(this);
        rtmConfigBuilder.addPlayersToInvite(invitees);
        rtmConfigBuilder.setMessageReceivedListener(this);
        rtmConfigBuilder.setRoomStatusUpdateListener(this);
        if (am != null) {
            rtmConfigBuilder.setAutoMatchCriteria(am);
        }
        
        // The screen stays on from here until leaveRoom calls allowScreenOff.
        keepScreenOn();
        
        Games.RealTimeMultiplayer.create(session.getApiClient(), rtmConfigBuilder.build());
        Log.d("GameServices", "Room created, waiting for it to be ready...");
    }

    /**
     * Reports each departing peer's number through notifyProgress before any number is removed,
     * then drops the peers from both maps.
     */
    private void removePeers(List peers) {
        // Peers can leave before the maps exist or after leaveRoom has nulled them; nothing is
        // tracked then.
        if (participantNumbers == null) { 
        	return;
        }
        
        // Peers without an assigned number are skipped here, so no progress is reported for them.
        Iterator i = peers.iterator();
        while (i.hasNext()) {
        	String participantId = (String)i.next();

        	if (participantNumbers.get(participantId) != null) {
        		notifyProgress(((Integer)participantNumbers.get(participantId)).intValue());
        	}
        }
        
        i = peers.iterator();
        while (i.hasNext()) {
        	String participantId = (String)i.next();
        	participantNumbers.remove(participantId);
        	participants.remove(participantId);

        	// only the first entry with this participant id is removed
        	Integer target = -1;
        	// The key is searched by participant id because participants is keyed by number, not
        	// by id.
        	Iterator j = participants.keySet().iterator();
        	while (j.hasNext()) {
        		Integer key = (Integer)j.next();
        		if (((Participant)participants.get(key)).getParticipantId().equals(participantId)) {
        			target = key;
        			break;
        		}
        	}
        	
        	if (target != -1) {
        		participants.remove(target);
        	}
        }
    }

    /**
     * Handles request 10001: a cancelled inbox resets listeners, while a chosen invitation is
     * joined at once.
     */
    private void handleInvitationInboxResult(int response, Intent data) {
        if (response != Activity.RESULT_OK) {
            Log.w("GameServices", "*** invitation inbox UI cancelled, " + response);
            
            notifyReset();
            return;
        }

        Log.d("GameServices", "Invitation inbox UI succeeded.");

        Toast.makeText(activity, activity.getString(StringIds.gameservices_invitation_ready), Toast.LENGTH_SHORT).show();
        
        // Reads the chosen Invitation from the "invitation" parcelable extra of the returned
        // intent.
        Invitation inv = (Invitation)data.getExtras().getParcelable("invitation");
        
        acceptInvitation(inv.getInvitationId());
    }

    /**
     * Joins the room behind an invitation; the connection then completes through onConnectedToRoom
     * and onRoomConnected, which number the participants.
     */
    private void acceptInvitation(String invitationId) {
        Log.d("GameServices", "Accepting invitation: "  + invitationId);

        RoomConfig.Builder rtmConfigBuilder = RoomConfig
            .builder(this);
        rtmConfigBuilder
            .setInvitationIdToAccept(invitationId)
            .setMessageReceivedListener(this)
            .setRoomStatusUpdateListener(this);

        keepScreenOn();
        
        Games.RealTimeMultiplayer.join(session.getApiClient(), rtmConfigBuilder.build());
    }

    // Drops disconnected participants and numbers the newly joined ones.
    @SuppressLint("UseSparseArrays")
	private void updateParticipants(Room room) {
    	// Both maps are created lazily here, so they exist only after the first room callback.
    	if (participants == null) {
    		participants = new HashMap();
    	}
    	
    	if (participantNumbers == null) {
    		participantNumbers = new HashMap(); 
    	}

    	roomId = room.getRoomId();
    	// Resolves this player's participant id for the room; onActivityResult and onRoomConnected
    	// use it to look up the local player's number.
    	myParticipantId = room.getParticipantId(Games.Players.getCurrentPlayerId(session.getApiClient()));

    	Log.d("GameServices", "Room ID: " + roomId);
    	Log.d("GameServices", "My ID " + myParticipantId);
    	
    	// Keys are collected first and removed afterwards, because removing from a HashMap while
    	// iterating its keySet would throw ConcurrentModificationException.
    	ArrayList remove = new ArrayList();

    	for (Integer key : (Set<Integer>) participants.keySet()) {
    		if (!((Participant)participants.get(key)).isConnectedToRoom()) {
    			participantNumbers.remove(((Participant)participants.get(key)).getParticipantId());
    			
    			remove.add(key);    			
    		}
    	}

    	for (Integer key : (ArrayList<Integer>) remove) {
    		participants.remove(key);
    	}

    	List participantList = room.getParticipants();

    	// Each room participant whose id is not yet in the map gets the next free number, so
    	// players already present keep theirs.
    	for (Object participant : participantList) {
    		boolean add = true;

    		for (Integer key : (Set<Integer>) participants.keySet()) {
    			if (((Participant)participants.get(key)).getParticipantId().equals(((Participant)participant).getParticipantId())) {
    				add = false;
    				break;
    			}
    		}

    		if (add) {
    			// Numbers can be reused: with keys 1 and 2, if 2 disconnects and someone new joins
    			// in the same update, the newcomer gets 2 again.
    			Integer target = nextParticipantNumber();
    			participants.put(target, (Participant)participant);
    			participantNumbers.put(((Participant)participant).getParticipantId(), target);

    			Log.d("GameServices", "New participant: " + participant + " ("+ target + ")");
    		}
    	}
    }

    /**
     * Returns one more than the largest key, or 1 for an empty map; for keys {1, 3} it returns 4,
     * so gaps are never filled.
     */
    private Integer nextParticipantNumber() {
    	int maxNumber = 0;
    	for (Integer key : (Set<Integer>) participants.keySet()) {
    		maxNumber = (key > maxNumber) ? key : maxNumber; 
    	}
    	return maxNumber + 1;
    }

    /**
     * Signed in, it creates an auto-matched room at once; otherwise the request is handed to the
     * listener to schedule, with the same arguments.
     */
    public void startQuickGame(int attempt, int score) {
    	if (session.isSignedIn()) {
            // The attempt and score arguments are passed as the first two auto-match criteria
            // values, with 0 as the exclusive-bitmask.
            Bundle am = RoomConfig.createAutoMatchCriteria(attempt, score, 0L);
            RoomConfig.Builder rtmConfigBuilder = RoomConfig.builder(this);
            
            rtmConfigBuilder.setMessageReceivedListener(this);
            rtmConfigBuilder.setRoomStatusUpdateListener(this);
            rtmConfigBuilder.setAutoMatchCriteria(am);
            
            keepScreenOn();
            
            // Unlike the other entry points, this path sets the result listener on the activity
            // itself instead of using startActivityForResultWith.
            activity.setResultListener(listener);
    		Games.RealTimeMultiplayer.create(session.getApiClient(), rtmConfigBuilder.build());
    	}
    	else {
    		listener.scheduleQuickMatch(attempt, score);
    	}
    }

    /**
     * Dispatches activity results by request code: 10000 select players, 10001 invitation inbox,
     * 10002 waiting room.
     */
    public void onActivityResult(int requestCode, int responseCode,
            Intent intent) {
        switch (requestCode) {
        case 10000:
            handleSelectPlayersResult(responseCode, intent);
            break;

        case 10001:
            handleInvitationInboxResult(responseCode, intent);
            break;
            
        // The waiting room returning OK is what starts the game: the current participant numbers
        // and the local player's number are sent through notifyList.
        case 10002:
            if (responseCode == Activity.RESULT_OK) {
                Log.d("GameServices", "Starting game (waiting room returned OK).");
                ArrayList list = new ArrayList();
                list.addAll(participants.keySet());
                
                notifyList(list, (Integer)participantNumbers.get(myParticipantId));

                Toast.makeText(activity, activity.getString(StringIds.gameservices_starting_game), Toast.LENGTH_SHORT).show();
            }
            else if (responseCode == 10005) {
                leaveRoom();
                
                Toast.makeText(activity, activity.getString(StringIds.gameservices_game_left), Toast.LENGTH_SHORT).show();
            }
            else if (responseCode == Activity.RESULT_CANCELED) {
                leaveRoom();
                
                Toast.makeText(activity, activity.getString(StringIds.gameservices_game_left), Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }

    /**
     * A new invitation is reported as notifyFinished; the invitation itself is not stored or
     * accepted here.
     */
    @Override
    public void onInvitationReceived(Invitation invitation) {
    	notifyFinished();
    }

    @Override
    public void onInvitationRemoved(String invitationId) {
    }

    @Override
    public void onRoomConnecting(Room room) {
    }

    @Override
    public void onRoomAutoMatching(Room room) {
    }

    @Override
    public void onPeerInvitedToRoom(Room room, List peers) {
    }

    @Override
    public void onPeerDeclined(Room room, List peers) {
    }

    @Override
    public void onPeerJoined(Room room, List peers) {
    }

    /**
     * Both the peer-left and peer-disconnected callbacks go through removePeers, so each departure
     * is reported with notifyProgress.
     */
    @Override
    public void onPeerLeft(Room room, List peers) {
    	removePeers(peers);
    }

    /**
     * Refreshes the maps as soon as this client is in the room, before onRoomConnected reports the
     * full list.
     */
    @Override
    public void onConnectedToRoom(Room room) {
        Log.d("GameServices", "onConnectedToRoom.");
        updateParticipants(room);
    }

    @Override
    public void onDisconnectedFromRoom(Room room) {
    }

    @Override
    public void onPeersConnected(Room room, List peers) {
    }

    @Override
    public void onPeersDisconnected(Room room, List peers) {
    	removePeers(peers);
    }

    @Override
    public void onP2PConnected(String participantId) {
    }

    @Override
    public void onP2PDisconnected(String participantId) {
    }

    /**
     * A successful create (status 0) opens the waiting room, whose result comes back as request
     * 10002.
     */
    @Override
    public void onRoomCreated(int statusCode, Room room) {
        Log.d("GameServices", "onRoomCreated(" + statusCode + ", " + room + ")");
        // onRoomError has an empty body, so a failed create stops here and leaves the screen-on
        // flag set.
        if (statusCode != 0) {
            Log.e("GameServices", "*** Error: onRoomCreated, status " + statusCode);
            onRoomError();
            return;
        }

        launchWaitingRoom(room);
    }

    @Override
    public void onJoinedRoom(int statusCode, Room room) {
    }

    @Override
    public void onLeftRoom(int statusCode, String roomId) {
    }

    /**
     * Connection of the whole room: after refreshing the maps it reports the numbered
     * participants, as the waiting-room path does.
     */
    @Override
    public void onRoomConnected(int statusCode, Room room) {
        Log.d("GameServices", "onRoomConnected(" + statusCode + ", " + room + ")");
        if (statusCode != 0) {
            Log.e("GameServices", "*** Error: onRoomConnected, status " + statusCode);
            onRoomError();
            
            return;
        }
        
        updateParticipants(room);
        
        ArrayList list = new ArrayList();
        list.addAll(participants.keySet());
        
        notifyList(list, (Integer)participantNumbers.get(myParticipantId));
    }

    /**
     * Paired with allowScreenOff; the flag lives on the activity window, so it lasts until cleared
     * there.
     */
    void keepScreenOn() {
    	activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    
    void allowScreenOff() {
    	activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    
    /**
     * Registers this object for future invitations, then joins the invitation stored in the
     * session, if there is one.
     */
    public void acceptPendingInvitation() {
        Games.Invitations.registerInvitationListener(session.getApiClient(), this);

        if (session.getInvitationId() != null) {
    		Toast.makeText(activity, activity.getString(StringIds.gameservices_starting_game), Toast.LENGTH_SHORT).show();
    		
            acceptInvitation(session.getInvitationId());
        }
    }

    /**
     * Deserializes one Java object from the message bytes and passes it on with the sender's
     * number, or -1 before any participant has been numbered.
     */
    @Override
    public void onRealTimeMessageReceived(RealTimeMessage rtm) {
        byte[] buf = rtm.getMessageData();
        String sender = rtm.getSenderParticipantId();
        Log.d("GameServices", "Message received.");

        ByteArrayInputStream str = new ByteArrayInputStream(buf);
        ObjectInput in = null;
        try {
          // Only plain values are read: classes of java.lang, java.util and this app, and arrays
          // of them.
          in = new ObjectInputStream(str) {
              @Override
              protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                  // Array prefixes and the trailing semicolon are stripped before the check, so
                  // "[[Ljava.util.ArrayList;" is tested as "java.util.ArrayList".
                  String name = desc.getName().replaceAll("^\\[+L?|;$", "");
                  // Names of length one, left over from primitive arrays such as "[I" becoming
                  // "I", skip the package check.
                  if (name.length() > 1 && !name.matches("(java\\.lang|java\\.util|com\\.selletro(\\.\\w+)*)\\.[\\w$]+"))
                      throw new InvalidClassException(name, "not a message type");
                  return super.resolveClass(desc);
              }
          };
          Object o = in.readObject();
          
          // The sender's Integer is unboxed without a null check.
          notifyResult((participantNumbers == null) ? -1 : ((Integer)participantNumbers.get(sender)).intValue(), (Serializable)o);
        } 
        catch (Exception e) {
        	// Any failure while reading or delivering the message ends the game through leaveGame,
        	// which leaves the room and resets listeners.
        	e.printStackTrace();
        	
            leaveGame();
        } 
        finally {
        	// Both streams are closed separately, so a failure closing one still lets the other be
        	// closed.
        	try {
        		str.close();
            }
            catch (IOException ex) {
            	ex.printStackTrace();
            }

        	if (in != null) {
        		try {
        			in.close();
                }
                catch (IOException ex) {
                	ex.printStackTrace();
                }
        	}
        }
    }

    /**
     * Signed in, it opens the select-opponents screen with the result routed to the listener under
     * request 10000; otherwise it asks the listener to schedule the request.
     */
    public void showSelectPlayers(int minPlayers, int maxPlayers) {
    	if (session.isSignedIn()) {
            Intent intent = Games.RealTimeMultiplayer.getSelectOpponentsIntent(session.getApiClient(), minPlayers, maxPlayers);
            
            activity.startActivityForResultWith(listener, intent, 10000);
    	}
    	else {
    		listener.scheduleSelectOpponents(minPlayers, maxPlayers);
    	}
    }

    /**
     * Same pattern for the invitation inbox, using request 10001.
     */
    public void showInvitationInbox() {
    	if (session.isSignedIn()) {
    		Intent intent = Games.Invitations.getInvitationInboxIntent(session.getApiClient());
    		
    		activity.startActivityForResultWith(listener, intent, 10001);
    	}
    	else {
    		listener.scheduleInvitationInbox();
    	}
    }

    /**
     * Integer.MAX_VALUE is passed as the participant threshold for starting. The result comes back
     * as request 10002, handled in onActivityResult.
     */
    void launchWaitingRoom(Room room) {
        Intent i = Games.RealTimeMultiplayer.getWaitingRoomIntent(session.getApiClient(), room, Integer.MAX_VALUE);
        activity.startActivityForResult(i, 10002);
    }

    /**
     * Called on any nonzero room status; it has no body, so errors end the flow without
     * notification.
     */
    void onRoomError() {
    }

    /**
     * Tears down the room state so a new game can start; listeners are told through notifyReset.
     */
    void leaveRoom() {
        Log.d("GameServices", "Leaving room.");
        
        allowScreenOff();
        
        // roomId is nulled after leaving so a second call does not leave the same room again.
        if (roomId != null) {
            Games.RealTimeMultiplayer.leave(session.getApiClient(), this, roomId);
            roomId = null;
        }
        
        if (participants != null) {
            participants.clear();
        }
        
        if (participantNumbers != null) {
            participantNumbers.clear();
        }
        
        // Nulling the maps makes removePeers and message delivery treat the player as being in no
        // room until updateParticipants runs again.
        participants = null;
        participantNumbers = null;

        notifyReset();
    }
    
    public void leaveGame() {
        leaveRoom();
    }
    
    /**
     * Final teardown: after this, session and activity are null, so the instance must not be used
     * again.
     */
    public void release() {
    	Games.Invitations.unregisterInvitationListener(session.getApiClient());
    	
    	if (participants != null) {
    		participants.clear();
    	}
    	
    	participants = null;
    	
    	if (participantNumbers != null) {
    		participantNumbers.clear();
    	}
    	
    	participantNumbers = null;
    	
    	listener = null;
    	session = null;
    	activity = null;
    }
}
