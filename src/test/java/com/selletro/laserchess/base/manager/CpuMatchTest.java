/*
 * Plays one-player matches end to end through Device: menu clicks, relocation drags, shots aimed
 * by Device.aim, and waits for the CPU's turns. Tests read the match through the MatchManager that
 * Device.session takes from the engine, and tell whose turn it is from the type of the activity's
 * touch listener. Several tests rearrange the live Board with clear and faceToFace to force an
 * ending. They then check the winner dialog, the achievements and scores recorded in
 * LocalGamesServer, the stored match table and a resumed match.
 */
package com.selletro.laserchess.base.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.games.LocalGamesServer;
import com.selletro.laserchess.base.AppActivity;
import com.selletro.laserchess.base.Device;
import com.selletro.laserchess.base.R;
import com.selletro.laserchess.base.ViewIds;
import com.selletro.laserchess.base.game.Board;
import com.selletro.laserchess.base.game.Piece;
import com.selletro.laserchess.base.game.PieceStatus;
import com.selletro.laserchess.base.game.TouchController;
import com.selletro.laserchess.base.screens.HelpDialog;
import com.selletro.laserchess.base.screens.HelpType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * The one-player match, driven from the main menu's one-player button.
 */
@RunWith(RobolectricTestRunner.class)
public class CpuMatchTest {

    /** Starts a match and plays player 1's setup; the CPU's setup follows within five seconds. */
    static AppActivity startAndSetUp() {
        return setUp(Device.start());
    }

    static AppActivity setUp(AppActivity activity) {
        Device.click(activity, ViewIds.main_one_player);
        // 4.5 s of looper time let the match screen and its relocation step appear; after the done
        // click, 5 s cover the CPU's setup.
        Device.idle(4500);
        Device.click(activity, ViewIds.game_relocation_done);
        Device.idle(5000);
        return activity;
    }

    static boolean myTurn(AppActivity activity) {
        // A TouchController as the listener is taken to mean the player may act.
        return Device.touchListener(activity) instanceof TouchController;
    }

    @Test
    public void playsRelocationAShotAndTheCpuAnswer() {
        AppActivity activity = Device.start();
        Device.click(activity, ViewIds.main_one_player);
        Device.idle(4500);
        assertTrue(activity.findViewById(ViewIds.game_relocation_done).isShown());

        Board board = Device.game().getBoardRenderer();
        // getPositionOnSide(0, 1) is where side 1's piece 0 stands; the target is the first free
        // bottom square counting from 0.
        int from = board.getPositionOnSide(0, 1);
        int to = 0;
        while (board.pieceAtPosition(to, true) != null) {
            to++;
        }
        Device.drag(activity, Device.squareX(from), Device.squareY(from), Device.squareX(to), Device.squareY(to));
        // The drag moved the piece, and the touches that follow must not undo that.
        assertEquals(to, board.getPositionOnSide(0, 1));
        // A drag the system cancels selects nothing for the next press, here off the board.
        Device.touch(activity, MotionEvent.ACTION_DOWN, Device.squareX(to), Device.squareY(to));
        Device.touch(activity, MotionEvent.ACTION_CANCEL, Device.squareX(to), Device.squareY(to));
        Device.touch(activity, MotionEvent.ACTION_DOWN, 1f, 1f);
        Device.touch(activity, MotionEvent.ACTION_UP, Device.squareX(from), Device.squareY(from));
        assertEquals(to, board.getPositionOnSide(0, 1));

        Device.click(activity, ViewIds.game_relocation_done);
        MatchManager match = Device.session();
        // The done click records a turn whose board status holds the new square for piece 0.
        assertEquals(to, (int) match.getLastTurn().boardStatus.player1Cell[0]);
        Device.idle(5000);
        // Five seconds later the last turn is the CPU's setup, and touches go to the player.
        assertEquals(2, match.getLastTurn().player);
        assertTrue(myTurn(activity));

        int target = Device.shoot(activity);
        Piece victim = board.pieceAtPosition(target, false);
        Device.waitFor("the hit", () -> victim.getStatus() == PieceStatus.STATUS_DESTROYED);
        TextView points = activity.findViewById(ViewIds.scorer_player1_points);
        // The points label starts at "0", so waiting for any other text waits for the score
        // update, which must equal the captured points.
        Device.waitFor("the points", () -> !points.getText().toString().equals("0"));
        assertEquals(String.valueOf(board.getCapturedPoints(1)), points.getText().toString());

        // Five turns and the player's touch listener back mean the CPU has shot and handed over.
        Device.waitFor("the CPU's answer", () -> match.getTurns().size() == 5 && myTurn(activity));
        TurnData answer = match.getLastTurn();
        assertEquals(2, answer.player);
        assertTrue(answer.shoot != null);
        // When the answer names a cell, the stored status index must match the status of the
        // bottom piece there.
        if (answer.cell != null) {
            assertEquals(PieceStatus.values()[answer.pieceStatus], board.pieceAtPosition(answer.cell, true).getStatus());
        }
    }

    @Test
    public void resumesTheStoredMatchAtItsLastTurn() {
        AppActivity activity = startAndSetUp();
        MatchManager match = Device.session();
        // A copy of the turns and a board status are taken before leaving, to compare with the
        // resumed match.
        ArrayList<TurnData> stored = new ArrayList<TurnData>(match.getTurns());
        BoardStatus last = match.createBoardStatus();

        // Back from the match returns to the main menu; one-player then resumes the match rather
        // than starting anew.
        activity.onBackPressed();
        Device.idle(500);
        assertTrue(activity.findViewById(ViewIds.main_one_player).isShown());
        Device.click(activity, ViewIds.main_one_player);

        MatchManager resumed = Device.session();
        assertNotEquals(match, resumed);
        assertEquals(stored.size(), resumed.getTurns().size());
        for (int i = 0; i < stored.size(); i++) {
            TurnData turn = (TurnData) resumed.getTurns().get(i);
            assertEquals(stored.get(i).player, turn.player);
            assertEquals(stored.get(i).cell, turn.cell);
            // Reloaded turns keep their player and cell but come back with no piece status.
            assertNull(turn.pieceStatus);
        }
        BoardStatus now = resumed.createBoardStatus();
        for (int i = 0; i < 10; i++) {
            assertEquals(last.player1Cell[i], now.player1Cell[i]);
            assertEquals(last.player2Cell[i], now.player2Cell[i]);
        }
        Device.idle(500);
        assertTrue(myTurn(activity));
    }

    @Test
    public void endsWithTheWinnerWhenNoPieceCanHitAnything() {
        AppActivity activity = Device.start();
        // Signed in, the match's achievement and score end up in LocalGamesServer, which the end
        // of this test checks.
        Device.signIn(activity);
        setUp(activity);
        // Every far piece but the one the shot destroys is gone already.
        Board board = Device.game().getBoardRenderer();
        // Aiming first fixes the target; every other far piece is then destroyed, so this shot is
        // the last one possible.
        Device.Shot shot = Device.aim();
        Piece target = board.pieceAtPosition(shot.hit, false);
        for (Piece piece : board.getRow(2)) {
            if (piece != target) {
                piece.setStatus(PieceStatus.STATUS_DESTROYED);
            }
        }
        assertFalse(Device.session().noHitPossible());
        Device.drag(activity, shot.fromX, shot.fromY, shot.toX, shot.toY);

        TextView winner = activity.findViewById(ViewIds.finish_winner_name);
        Device.waitFor("the winner", () -> winner.isShown());
        assertEquals(activity.getString(R.string.game_player_1), winner.getText().toString());
        assertTrue(Device.session().isFinished());
        assertTrue(LocalGamesServer.unlockedAchievements().contains("ach_match_won_cpu"));
        // The submitted score equals player 1's captured points, as a float.
        assertEquals((float) board.getCapturedPoints(1), LocalGamesServer.submittedScores().get("lb_score_cpu"), 0f);

        // The winner dialog shares a screenshot of the final board with the game-over message.
        Device.click(activity, ViewIds.finish_share);
        // The share starts a chooser for a result; the send intent sits inside it under
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(String.format(activity.getString(R.string.game_over_message), activity.getString(R.string.app_name),
                activity.getString(R.string.store_link)), send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }

    /** Sets every piece aside, destroyed. */
    static void clear(Board board) {
        // These are the same parking squares BeamAndPointsTest uses, in the two right-hand
        // columns.
        int[] aside = {6, 7, 14, 15, 22, 23, 30, 31, 38, 39};
        for (int i = 0; i < 10; i++) {
            board.placePiece(i, aside[i], 1);
            board.placePiece(i, aside[i], 2);
            board.getRow(1)[i].setStatus(PieceStatus.STATUS_DESTROYED);
            board.getRow(2)[i].setStatus(PieceStatus.STATUS_DESTROYED);
        }
    }

    /** Leaves one live piece a side, face to face in the middle columns of the rows nearest. */
    static void faceToFace(Board board, int mine, int theirs) {
        clear(board);
        board.placePiece(mine, 60, 1);
        // HIDDEN counts as live, so both pieces can still shoot and be shot.
        board.getRow(1)[mine].setStatus(PieceStatus.STATUS_HIDDEN);
        board.placePiece(theirs, 59, 2);
        board.getRow(2)[theirs].setStatus(PieceStatus.STATUS_HIDDEN);
    }

    @Test
    public void theCpusLastHitEndsTheMatch() {
        AppActivity activity = startAndSetUp();
        Board board = Device.game().getBoardRenderer();
        // The far tower hits the queen at any angle a tower may take; the queen shoots past it.
        faceToFace(board, 8, 2);
        Piece queen = board.getRow(1)[8];
        float x = Device.display().cellToPixelX(queen.getX());
        float y = Device.display().cellToPixelY(queen.getY());
        // The drag goes 60 cells across and 70 along: slope 60/70 ≈ 0.857, about 0.71 rad, inside
        // the queen's π/4 ≈ 0.785.
        Device.drag(activity, x, y, x - Device.display().cellWidthPixels(60f), y - Device.display().cellHeightPixels(70f));

        TextView winner = activity.findViewById(ViewIds.finish_winner_name);
        Device.waitFor("the winner", () -> winner.isShown());
        // The queen's destruction and player 2 as winner show that the CPU's answering shot ended
        // the match.
        assertEquals(PieceStatus.STATUS_DESTROYED, queen.getStatus());
        assertEquals(activity.getString(R.string.game_player_2), winner.getText().toString());
        assertTrue(Device.session().isFinished());
        // After the end, touches no longer go to a TouchController.
        assertFalse(myTurn(activity));
    }

    @Test
    public void aFirstShotThatDestroysTheFarKingUnlocksItsAchievement() {
        AppActivity activity = Device.start();
        Device.signIn(activity);
        setUp(activity);
        // Bottom piece 0 faces far piece 9, and Device.shoot finds a destroying angle for it.
        faceToFace(Device.game().getBoardRenderer(), 0, 9);
        Device.shoot(activity);
        Device.waitFor("the end", () -> Device.session().isFinished());
        assertTrue(LocalGamesServer.unlockedAchievements().contains("ach_king_first_shot"));
        // Only the achievement for the figure destroyed is unlocked.
        assertFalse(LocalGamesServer.unlockedAchievements().contains("ach_queen_first_shot"));
    }

    @Test
    public void theMatchIsOverWhenNoFigureMayAimAtAnything() {
        AppActivity activity = startAndSetUp();
        Board board = Device.game().getBoardRenderer();
        clear(board);
        // Two pawns 10 cells apart across and 90 along: about 0.11 rad, inside the pawns' gap
        // between straight and pi/8, and out of their reach round the walls.
        board.placePiece(0, 27, 1);
        board.placePiece(0, 37, 2);
        board.getRow(1)[0].setStatus(PieceStatus.STATUS_HIDDEN);
        // The far pawn is exposed, not destroyed, so it is still a target; noHitPossible must come
        // out true from the angle limits alone.
        board.getRow(2)[0].setStatus(PieceStatus.STATUS_EXPOSED);
        assertTrue(Device.session().noHitPossible());
        // The Board is still not flipped, so noHitPossible leaves the board's orientation as it
        // was.
        assertFalse(board.isFlipped());

        // A queen may shoot at any angle up to pi/4.
        board.getRow(1)[0].setStatus(PieceStatus.STATUS_DESTROYED);
        // The pawn is moved aside to square 6 so the queen can take square 27.
        board.placePiece(0, 6, 1);
        board.placePiece(8, 27, 1);
        board.getRow(1)[8].setStatus(PieceStatus.STATUS_HIDDEN);
        assertFalse(Device.session().noHitPossible());
        assertFalse(board.isFlipped());
    }

    @Test
    public void theGameMenuClosesLeavesAndAbandonsTheMatch() {
        AppActivity activity = Device.start();
        Device.click(activity, ViewIds.main_one_player);
        Device.idle(4500);
        ((CheckBox) Device.shown(activity, ViewIds.help_dont_show_again)).setChecked(true);
        Device.click(activity, ViewIds.help_close);
        // Closing with the box ticked records the relocation help as shown.
        assertTrue(HelpDialog.wasShown(activity, HelpType.HELP_RELOCATION));

        Device.click(activity, ViewIds.game_menu);
        Device.click(activity, ViewIds.game_menu_close);
        // A second of idle lets the menu close before it is checked hidden.
        Device.idle(1000);
        assertFalse(activity.findViewById(ViewIds.game_menu_close).isShown());

        BoardStatus first = Device.session().getFirstTurn().boardStatus;
        Device.click(activity, ViewIds.game_menu);
        Device.click(activity, ViewIds.game_menu_main);
        Device.click(activity, ViewIds.main_one_player);
        // Going to the main menu and pressing one-player again resumes the same match: piece 9's
        // starting square is unchanged.
        assertEquals(first.player1Cell[9], Device.session().getFirstTurn().boardStatus.player1Cell[9]);

        Device.click(activity, ViewIds.game_menu);
        Device.click(activity, ViewIds.game_menu_abandon);
        // The dialog's positive button confirms the abandon.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle(500);
        assertTrue(activity.findViewById(ViewIds.main_one_player).isShown());
        MatchDatabase stored = new MatchDatabase(activity);
        // After abandoning, match_table holds no row with match_id ":1p:".
        assertEquals(0, stored.getDatabase().query("match_table", null, "match_id = ?",
                new String[] {":1p:"}, null, null, null).getCount());
        stored.close();

        // A new match, whose relocation help stays away.
        Device.click(activity, ViewIds.main_one_player);
        Device.idle(4500);
        assertTrue(activity.findViewById(ViewIds.game_relocation_done).isShown());
        // The ticked box keeps the relocation help closed for the new match, so no help_close is
        // shown.
        assertFalse(Device.isShown(activity, ViewIds.help_close));
    }
}
