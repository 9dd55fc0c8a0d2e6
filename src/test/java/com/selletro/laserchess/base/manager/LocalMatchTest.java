/*
 * Drives a two-player match on one device from the main menu, using the Device helpers to start
 * the activity, click views, advance time and poll conditions. Each player's setup and shot is
 * reached through a pass overlay that only a long press dismisses. The board is flipped while
 * player 2 acts and unflipped for player 1, and the match's turn list grows by one per setup or
 * shot. The second test leaves a match after player 1's setup and checks that choosing the mode
 * again resumes the stored turns instead of starting over.
 */
package com.selletro.laserchess.base.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selletro.laserchess.base.AppActivity;
import com.selletro.laserchess.base.Device;
import com.selletro.laserchess.base.R;
import com.selletro.laserchess.base.ViewIds;
import com.selletro.laserchess.base.game.Board;
import com.selletro.laserchess.base.game.Piece;
import com.selletro.laserchess.base.game.PieceStatus;
import com.selletro.laserchess.base.game.TouchController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The two-player match on one device, driven from the main menu's two-player button.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalMatchTest {

    /** Passes the device: the overlay asks for the next player, whose long press dismisses it. */
    static void pass(AppActivity activity, int buttonId) {
        // The first idle lets the overlay appear before its button is pressed; the second lets the
        // next screen settle so the caller can act on it at once.
        Device.idle(1500);
        Device.shown(activity, buttonId).performLongClick();
        Device.idle(4500);
    }

    @Test
    public void bothPlayersSetUpAndShootThroughTheOverlay() {
        AppActivity activity = Device.start();
        Device.click(activity, ViewIds.main_two_player);
        Device.idle(4500);
        Device.click(activity, ViewIds.game_relocation_done);
        MatchManager match = Device.session();

        Device.idle(1500);
        // After player 1's setup the overlay asks for player 2, so only player 2's button is
        // visible.
        assertTrue(activity.findViewById(ViewIds.turn_go_p2).isShown());
        assertFalse(activity.findViewById(ViewIds.turn_go_p1).isShown());
        // A plain click does not dismiss the overlay; it only raises the long-press toast checked
        // below, and pass then does the real dismissal.
        Device.click(activity, ViewIds.turn_go_p2);
        assertEquals(activity.getString(R.string.turn_long_press), ShadowToast.getTextOfLatestToast());
        pass(activity, ViewIds.turn_go_p2);
        Board board = Device.game().getBoardRenderer();
        assertTrue(board.isFlipped());
        Device.click(activity, ViewIds.game_relocation_done);
        // The last stored turn is now player 2's setup.
        assertEquals(2, match.getLastTurn().player);

        pass(activity, ViewIds.turn_go_p1);
        assertFalse(board.isFlipped());
        assertTrue(Device.touchListener(activity) instanceof TouchController);
        // Device.shoot returns the hit cell. The cell is looked up here with false and later with
        // true, matching isFlipped at each lookup.
        int hit = Device.shoot(activity);
        Piece victim = board.pieceAtPosition(hit, false);
        // The piece is destroyed some time after the shot returns, so the test polls rather than
        // asserting at once.
        Device.waitFor("player 1's hit", () -> victim.getStatus() == PieceStatus.STATUS_DESTROYED);

        pass(activity, ViewIds.turn_go_p2);
        assertTrue(board.isFlipped());
        // Player 2 first sees player 1's shot, which destroyed one of its own pieces.
        Device.waitFor("player 2's turn", () -> Device.touchListener(activity) instanceof TouchController);
        // Read from player 2's flipped view, the same cell still holds the destroyed piece.
        assertEquals(PieceStatus.STATUS_DESTROYED, board.pieceAtPosition(hit, true).getStatus());
        Device.shoot(activity);
        // Five turns are traced as the first entry, player 1's setup, player 2's setup, player 1's
        // shot and player 2's shot, which is the same count already checked as 2 after player 1's
        // setup.
        Device.waitFor("player 2's shot", () -> match.getTurns().size() == 5);
        assertEquals(2, match.getLastTurn().player);
    }

    @Test
    public void resumesTheStoredMatch() {
        AppActivity activity = Device.start();
        Device.click(activity, ViewIds.main_two_player);
        Device.idle(4500);
        Device.click(activity, ViewIds.game_relocation_done);
        BoardStatus setup = Device.session().getLastTurn().boardStatus;
        // Going back leaves the match with its turns stored; the idle lets the main menu return.
        activity.onBackPressed();
        Device.idle(500);

        Device.click(activity, ViewIds.main_two_player);
        // The two stored turns, the first entry and player 1's setup, are reloaded, so the match
        // resumes at the pass to player 2.
        assertEquals(2, Device.session().getTurns().size());
        pass(activity, ViewIds.turn_go_p2);
        Device.click(activity, ViewIds.game_relocation_done);
        BoardStatus both = Device.session().getLastTurn().boardStatus;
        // Player 2's setup must leave the first ten entries of player 1's cells as they were after
        // player 1's setup.
        for (int i = 0; i < 10; i++) {
            assertEquals(setup.player1Cell[i], both.player1Cell[i]);
        }
    }
}
