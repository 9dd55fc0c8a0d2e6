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
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;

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
	implements com.google.android.gms.games.multiplayer.f,
	com.google.android.gms.games.multiplayer.realtime.b,
	com.google.android.gms.games.multiplayer.realtime.l,
	com.google.android.gms.games.multiplayer.realtime.m {
	
    private String roomId;
    private String myParticipantId;
    private HashMap participants;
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
        if (minAutoPlayers > 0 || maxAutoPlayers > 0) {
            am = com.google.android.gms.games.multiplayer.realtime.f
                .a(minAutoPlayers, maxAutoPlayers, 0);
            Log.d("GameServices", "Automatch criteria: " + am);
        }

        Log.d("GameServices", "Creating room...");
        Toast.makeText(activity, activity.getString(StringIds.gameservices_creating_game), Toast.LENGTH_SHORT).show();
        
        com.google.android.gms.games.multiplayer.realtime.h rtmConfigBuilder = com.google.android.gms.games.multiplayer.realtime.f
            .a(this);
        rtmConfigBuilder.a(invitees);
        rtmConfigBuilder.a((com.google.android.gms.games.multiplayer.realtime.b) this);
        rtmConfigBuilder.a((com.google.android.gms.games.multiplayer.realtime.l) this);
        if (am != null) {
            rtmConfigBuilder.a(am);
        }
        
        keepScreenOn();
        
        com.google.android.gms.games.c.m.a(session.getApiClient(), rtmConfigBuilder.a());
        Log.d("GameServices", "Room created, waiting for it to be ready...");
    }

    private void removePeers(List peers) {
        if (participantNumbers == null) { 
        	return;
        }
        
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
        	Iterator j = participants.keySet().iterator();
        	while (j.hasNext()) {
        		Integer key = (Integer)j.next();
        		if (((Participant)participants.get(key)).k().equals(participantId)) {
        			target = key;
        			break;
        		}
        	}
        	
        	if (target != -1) {
        		participants.remove(target);
        	}
        }
    }

    private void handleInvitationInboxResult(int response, Intent data) {
        if (response != Activity.RESULT_OK) {
            Log.w("GameServices", "*** invitation inbox UI cancelled, " + response);
            
            notifyReset();
            return;
        }

        Log.d("GameServices", "Invitation inbox UI succeeded.");

        Toast.makeText(activity, activity.getString(StringIds.gameservices_invitation_ready), Toast.LENGTH_SHORT).show();
        
        Invitation inv = (Invitation)data.getExtras().getParcelable("invitation");
        
        acceptInvitation(inv.e());
    }

    private void acceptInvitation(String invitationId) {
        Log.d("GameServices", "Accepting invitation: "  + invitationId);

        com.google.android.gms.games.multiplayer.realtime.h rtmConfigBuilder = com.google.android.gms.games.multiplayer.realtime.f
            .a(this);
        rtmConfigBuilder
            .a(invitationId)
            .a((com.google.android.gms.games.multiplayer.realtime.b) this)
            .a((com.google.android.gms.games.multiplayer.realtime.l) this);

        keepScreenOn();
        
        com.google.android.gms.games.c.m.b(session.getApiClient(), rtmConfigBuilder.a());
    }

    // Drops disconnected participants and numbers the newly joined ones.
    @SuppressLint("UseSparseArrays")
	private void updateParticipants(Room room) {
    	if (participants == null) {
    		participants = new HashMap();
    	}
    	
    	if (participantNumbers == null) {
    		participantNumbers = new HashMap(); 
    	}

    	roomId = room.t_();
    	myParticipantId = room.b_(com.google.android.gms.games.c.o.a(session.getApiClient()));

    	Log.d("GameServices", "Room ID: " + roomId);
    	Log.d("GameServices", "My ID " + myParticipantId);
    	
    	ArrayList remove = new ArrayList();

    	for (Integer key : (Set<Integer>) participants.keySet()) {
    		if (!((Participant)participants.get(key)).e()) {
    			participantNumbers.remove(((Participant)participants.get(key)).k());
    			
    			remove.add(key);    			
    		}
    	}

    	for (Integer key : (ArrayList<Integer>) remove) {
    		participants.remove(key);
    	}

    	List participantList = room.l();

    	for (Object participant : participantList) {
    		boolean add = true;

    		for (Integer key : (Set<Integer>) participants.keySet()) {
    			if (((Participant)participants.get(key)).k().equals(((Participant)participant).k())) {
    				add = false;
    				break;
    			}
    		}

    		if (add) {
    			Integer target = nextParticipantNumber();
    			participants.put(target, (Participant)participant);
    			participantNumbers.put(((Participant)participant).k(), target);

    			Log.d("GameServices", "New participant: " + participant + " ("+ target + ")");
    		}
    	}
    }

    private Integer nextParticipantNumber() {
    	int maxNumber = 0;
    	for (Integer key : (Set<Integer>) participants.keySet()) {
    		maxNumber = (key > maxNumber) ? key : maxNumber; 
    	}
    	return maxNumber + 1;
    }

    public void startQuickGame(int attempt, int score) {
    	if (session.isSignedIn()) {
            Bundle am = com.google.android.gms.games.multiplayer.realtime.f.a(attempt, score, 0L);
            com.google.android.gms.games.multiplayer.realtime.h rtmConfigBuilder = com.google.android.gms.games.multiplayer.realtime.f.a(this);
            
            rtmConfigBuilder.a((com.google.android.gms.games.multiplayer.realtime.b) this);
            rtmConfigBuilder.a((com.google.android.gms.games.multiplayer.realtime.l) this);
            rtmConfigBuilder.a(am);
            
            keepScreenOn();
            
            activity.setResultListener(listener);
    		com.google.android.gms.games.c.m.a(session.getApiClient(), rtmConfigBuilder.a());
    	}
    	else {
    		listener.scheduleSubmit(attempt, score);
    	}
    }

    public void onActivityResult(int requestCode, int responseCode,
            Intent intent) {
        switch (requestCode) {
        case 10000:
            handleSelectPlayersResult(responseCode, intent);
            break;

        case 10001:
            handleInvitationInboxResult(responseCode, intent);
            break;
            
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

    @Override
    public void a(Invitation invitation) {
    	notifyFinished();
    }

    @Override
    public void a_(String invitationId) {
    }

    @Override
    public void a(Room room) {
    }

    @Override
    public void b(Room room) {
    }

    @Override
    public void a(Room room, List peers) {
    }

    @Override
    public void b(Room room, List peers) {
    }

    @Override
    public void c(Room room, List peers) {
    }

    @Override
    public void d(Room room, List peers) {
    	removePeers(peers);
    }

    @Override
    public void c(Room room) {
        Log.d("GameServices", "onConnectedToRoom.");
        updateParticipants(room);
    }

    @Override
    public void d(Room room) {
    }

    @Override
    public void e(Room room, List peers) {
    }

    @Override
    public void f(Room room, List peers) {
    	removePeers(peers);
    }

    @Override
    public void b(String participantId) {
    }

    @Override
    public void c(String participantId) {
    }

    @Override
    public void a(int statusCode, Room room) {
        Log.d("GameServices", "onRoomCreated(" + statusCode + ", " + room + ")");
        if (statusCode != 0) {
            Log.e("GameServices", "*** Error: onRoomCreated, status " + statusCode);
            onRoomError();
            return;
        }

        launchWaitingRoom(room);
    }

    @Override
    public void b(int statusCode, Room room) {
    }

    @Override
    public void a(int statusCode, String roomId) {
    }

    @Override
    public void c(int statusCode, Room room) {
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

    void keepScreenOn() {
    	activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    
    void allowScreenOff() {
    	activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    
    public void acceptPendingInvitation() {
        com.google.android.gms.games.c.k.a(session.getApiClient(), this);

        if (session.getInvitationId() != null) {
    		Toast.makeText(activity, activity.getString(StringIds.gameservices_starting_game), Toast.LENGTH_SHORT).show();
    		
            acceptInvitation(session.getInvitationId());
        }
    }

    @Override
    public void a(RealTimeMessage rtm) {
        byte[] buf = rtm.b();
        String sender = rtm.a();
        Log.d("GameServices", "Message received.");

        ByteArrayInputStream str = new ByteArrayInputStream(buf);
        ObjectInput in = null;
        try {
          // Only plain values are read: classes of java.lang, java.util and this app, and arrays
          // of them.
          in = new ObjectInputStream(str) {
              @Override
              protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                  String name = desc.getName().replaceAll("^\\[+L?|;$", "");
                  if (name.length() > 1 && !name.matches("(java\\.lang|java\\.util|com\\.selletro(\\.\\w+)*)\\.[\\w$]+"))
                      throw new InvalidClassException(name, "not a message type");
                  return super.resolveClass(desc);
              }
          };
          Object o = in.readObject();
          
          notifyResult((participantNumbers == null) ? -1 : ((Integer)participantNumbers.get(sender)).intValue(), (Serializable)o);
        } 
        catch (Exception e) {
        	e.printStackTrace();
        	
            leaveGame();
        } 
        finally {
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

    public void showSelectPlayers(int minPlayers, int maxPlayers) {
    	if (session.isSignedIn()) {
            Intent intent = com.google.android.gms.games.c.m.a(session.getApiClient(), minPlayers, maxPlayers);
            
            activity.startActivityForResultWith(listener, intent, 10000);
    	}
    	else {
    		listener.scheduleUpdate(minPlayers, maxPlayers);
    	}
    }

    public void showInvitationInbox() {
    	if (session.isSignedIn()) {
    		Intent intent = com.google.android.gms.games.c.k.a(session.getApiClient());
    		
    		activity.startActivityForResultWith(listener, intent, 10001);
    	}
    	else {
    		listener.scheduleShowAchievements();
    	}
    }

    void launchWaitingRoom(Room room) {
        Intent i = com.google.android.gms.games.c.m.a(session.getApiClient(), room, Integer.MAX_VALUE);
        activity.startActivityForResult(i, 10002);
    }

    void onRoomError() {
    }

    void leaveRoom() {
        Log.d("GameServices", "Leaving room.");
        
        allowScreenOff();
        
        if (roomId != null) {
            com.google.android.gms.games.c.m.a(session.getApiClient(), this, roomId);
            roomId = null;
        }
        
        if (participants != null) {
            participants.clear();
        }
        
        if (participantNumbers != null) {
            participantNumbers.clear();
        }
        
        participants = null;
        participantNumbers = null;

        notifyReset();
    }
    
    public void leaveGame() {
        leaveRoom();
    }
    
    public void release() {
    	com.google.android.gms.games.c.k.b(session.getApiClient());
    	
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
