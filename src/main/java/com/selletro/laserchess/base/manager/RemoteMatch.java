/*
 * Runs one side of a two-player cloud match on this device. The whole turn list is the match
 * state. The constructor loads the turns kept under the match id, handleData replaces them with
 * what the service delivers, and sendTurns writes the full list as JSON and passes it to the
 * service with the opponent's id. prepareTurn looks at the last turn and decides whether to set
 * up, wait for the opponent or offer the turn, and sentTurns keeps the same turns from going out
 * twice. The device's side comes from whoever created the setup board, and only a winning side
 * submits a score.
 */
package com.selletro.laserchess.base.manager;

import com.google.gson.GsonBuilder;
import com.selletro.gameservices.AchievementType;
import com.selletro.gameservices.CloudService;
import com.selletro.gameservices.DataHandler;
import com.selletro.gameservices.GameService;
import com.selletro.gameservices.LeaderboardType;
import com.selletro.gameservices.ServiceLocator;
import com.selletro.laserchess.base.game.GameEngine;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * A turn-based match against another player through the cloud service. Every turn sent carries
 * all turns of the match; the turns are also stored under the match id.
 */
public class RemoteMatch extends MatchManager implements DataHandler {

    /**
     * Raw list of ids; getOpponentId falls back to it when no stored turn names the opponent yet.
     */
    private final ArrayList participantIds;
    private final String myParticipantId;
    /**
     * How many of the turns the service already holds; later ones go out with the next send.
     */
    private int sentTurns;

    public RemoteMatch(GameEngine game, String matchId, ArrayList participantIds, String myParticipantId) {
        super(game);
        this.participantIds = participantIds;
        this.myParticipantId = myParticipantId;
        // Registered before any turn is loaded; release removes this same handler.
        getCloudService().addHandler(this);
        // Turns stored earlier show where the match stands until the service's data arrives.
        if (loadTurns(matchId)) {
            // Loaded turns came from the service earlier, so none of them count as unsent.
            sentTurns = getTurns().size();
            prepareTurn();
        } else {
            showWaitingRoom();
        }
    }

    private CloudService getCloudService() {
        return ServiceLocator.getCurrent().getCloudService();
    }

    /**
     * A new match (no data) is started by its creator on a random board; data replaces the stored
     * turns with the service's.
     */
    @Override
    public boolean handleData(String key, String description, byte[] data) {
        // Only data for this match is taken; any other key returns false and changes nothing.
        if (game == null || !key.equals(matchId))
            return false;
        if (data == null) {
            // The setup board is created only once; a repeated empty delivery after turns exist
            // changes nothing but still returns true.
            if (getTurns().isEmpty()) {
                startNewGame(myParticipantId);
                prepareTurn();
            }
        } else {
            // The payload is the UTF-8 JSON array of turns that sendTurns writes.
            TurnData[] received = new GsonBuilder().create().fromJson(
                    new String(data, StandardCharsets.UTF_8), TurnData[].class);
            // Stored turns are cleared first, so the service's list replaces them rather than
            // being appended to them.
            deleteTurns();
            for (TurnData td : received) {
                addTurn(td.player, td.participant, td.boardStatus, td.shoot, td.cell, td.pieceStatus);
            }
            sentTurns = received.length;
            prepareTurn();
        }
        return true;
    }

    /**
     * After the setup board its creator relocates at once; after one's own turn the turns go out
     * and the opponent is awaited; otherwise the waiting room offers to play the turn.
     */
    @Override
    protected void prepareTurn() {
        TurnData lt = getLastTurn();
        // Player 0 means only the setup board exists so far.
        if (lt.player == 0) {
            waitBeforeTurn();
        } else if (myParticipantId.equals(lt.participant)) {
            sendTurns();
            showWaitingRoom();
        } else {
            showWaitingRoom();
            game.getWaitingRoom().showMyTurn();
        }
    }

    /**
     * Called by the waiting room's play button: the cover comes in, then the side relocates or
     * sees the opponent's shot and shoots.
     */
    public void playTurn() {
        waitBeforeTurn();
    }

    private void showWaitingRoom() {
        game.showWaitingRoom(this, getCloudService().getParticipantName(matchId, myParticipantId),
                getCloudService().getParticipantName(matchId, getOpponentId()));
    }

    /**
     * The opponent as the turns name it, else as the match lists it; null while none has joined.
     */
    private String getOpponentId() {
        // The first turn that names someone else decides; for example, turns by A, A, B seen from
        // A give B.
        if (getTurns() != null) {
            for (TurnData td : (ArrayList<TurnData>) getTurns()) {
                if (td.participant != null && !td.participant.equals(myParticipantId))
                    return td.participant;
            }
        }
        for (Object id : participantIds) {
            if (!id.equals(myParticipantId))
                return (String) id;
        }
        return null;
    }

    /**
     * Example: with 6 turns and sentTurns 5, all 6 go out and sentTurns becomes 6, so a second
     * call sends nothing. sentTurns is raised before the service is called.
     */
    private void sendTurns() {
        if (getTurns().size() > sentTurns) {
            sentTurns = getTurns().size();
            getCloudService().takeTurn(matchId, getOpponentId(),
                    new GsonBuilder().create().toJson(getTurns()).getBytes(StandardCharsets.UTF_8));
        }
    }

    @Override
    protected String getParticipantName() {
        return myParticipantId;
    }

    /**
     * A shot goes out as soon as it is stored, so a shot that ends the match reaches the opponent.
     */
    @Override
    protected void onShotFinished() {
        sendTurns();
    }

    /**
     * The side of this device's participant: whoever starts the match on its setup board sets up
     * first, as side 1.
     */
    private int getMySide() {
        // Example: A created the match, so A's device plays side 1 and B's device plays side 2.
        return myParticipantId.equals(getFirstTurn().participant) ? 1 : 2;
    }

    @Override
    protected void onTurnEnd(boolean turnEnded) {
        onTurnEnd(turnEnded, getMySide());
    }

    /**
     * The match may end on either side's shot; only the side of this device's participant is
     * scored, so only the winner submits.
     */
    @Override
    protected void onGameOver() {
        int side = getMySide();
        // Example: this side captured 7 points and the other 3, so the score is 4 and is
        // submitted. The other device computes -4 and submits nothing, and a tie gives 0 and
        // nothing.
        int score = game.getBoardRenderer().getCapturedPoints(side)
                - game.getBoardRenderer().getCapturedPoints(side == 1 ? 2 : 1);
        if (score > 0) {
            GameService service = ServiceLocator.getCurrent();
            service.getLeaderboard(LeaderboardType.LB_SCORE_HUMAN).setProgress(score);
            service.getAchievement(AchievementType.ACH_MATCH_WON_HUMAN).setProgress(100.0F);
        }
    }

    /**
     * Abandoning also leaves the match on the service.
     */
    @Override
    public void reset() {
        // The service match is left only while game is set, and before the base reset runs.
        if (game != null)
            getCloudService().leaveMatch(matchId, null);
        super.reset();
    }

    @Override
    public void release() {
        // Stops the service from delivering data to this released match.
        getCloudService().removeHandler(this);
        super.release();
    }
}
