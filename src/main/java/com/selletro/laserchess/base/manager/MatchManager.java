/*
 * Runs a two-player match as an ordered list of turns, and stores each turn as one database row so
 * that loadTurns can rebuild the list. startNewGame records a setup turn with player 0, and each
 * shot from the touch controller arrives at onShot, which records the next turn and animates the
 * beam. A turn keeps the board as it was before its hit, plus the hit cell and the new piece
 * status, so restoreBoard followed by applyLastTurn rebuilds the state after that turn. endIfOver
 * checks whether any piece can still hit something and ends the match if none can. Subclasses
 * supply prepareTurn and the empty hooks, and release detaches the manager from the game and from
 * storage.
 */
package com.selletro.laserchess.base.manager;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selletro.laserchess.base.PackCounter;
import com.selletro.laserchess.base.PackType;
import com.selletro.laserchess.base.R;
import com.selletro.laserchess.base.SoundEffect;
import com.selletro.laserchess.base.SoundManager;
import com.selletro.laserchess.base.game.Board;
import com.selletro.laserchess.base.game.BoardListener;
import com.selletro.laserchess.base.game.Figure;
import com.selletro.laserchess.base.game.GameEngine;
import com.selletro.laserchess.base.game.BeamPath;
import com.selletro.laserchess.base.game.Piece;
import com.selletro.laserchess.base.game.PieceColor;
import com.selletro.laserchess.base.game.PieceStatus;
import com.selletro.laserchess.base.screens.HelpDialog;
import com.selletro.laserchess.base.screens.HelpType;
import com.selletro.gameservices.AchievementType;
import com.selletro.gameservices.GameService;
import com.selletro.gameservices.ServiceLocator;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

/**
 * This public class manages the logic of the match
 */
public abstract class MatchManager implements BoardListener {
    /**
     * Set to null by release; the methods that check it return early when it is null.
     */
    protected GameEngine game;
    /**
     * Raw list of TurnData in turn order, where index n matches the turn column written for it and
     * index 0 is the setup turn. It is null before loadTurns or startNewGame and after release.
     */
    private ArrayList turns;
    /**
     * Opened in the constructor and closed by release.
     */
    private MatchDatabase storage;
    /**
     * Set by markTurnStart; it is zero until then, so getElapsedTime would return the whole
     * current clock time.
     */
    private long turnStartTime;
    /**
     * Row key for every insert, query and delete; set by loadTurns.
     */
    protected String matchId;
    /**
     * Set only by endGame; release deletes the stored turns only when this is true.
     */
    private boolean finished;

    final void showReplayDialog() {
        // Player 0 marks the setup turn from startNewGame, so no replay is offered before the
        // first shot.
        if (game == null || getLastTurn() == null || getLastTurn().player == 0) return;

        final Context context = game.getContext();
        final PackCounter replay = new PackCounter(PackType.WT_REPLAY);

        int count = replay.totalCount(context);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The pack count shapes the dialog: with a count of 3 the confirm message shows 3 and a
        // go-ahead button is added, while with 0 only cancel and get-more remain.
        if (count > 0)
            builder.setMessage(String.format(game.getContext().getString(R.string.game_use_replay_confirm), count));
        else
            builder.setMessage(game.getContext().getString(R.string.game_aid_no_replay));

        builder.setTitle(game.getContext().getString(R.string.game_use_replay))
                .setIcon(R.drawable.button_replaying)
                .setCancelable(true)
                .setNegativeButton(game.getContext().getString(R.string.game_aid_cancel), null)
                .setNeutralButton(game.getContext().getString(R.string.game_aid_get_more), new GetMoreListener(this));

        if (count > 0) {
            builder.setPositiveButton(game.getContext().getString(R.string.game_aid_go_ahead),
                    new ReplayConfirmListener(this, replay, context));
        }

        builder.create().show();
    }

    final void animateButtonsOut() {
        if (game == null)
            return;

        // Each button's listener sets it GONE when its slide-out ends, so it stays hidden after
        // the animation.
        Animation buttonOut = AnimationUtils.loadAnimation(game.getContext(), R.anim.anim_game_button_menu_out);
        game.getScreen().getMenuButton().startAnimation(buttonOut);
        buttonOut.setAnimationListener(new MenuAnimationListener(this));

        buttonOut = AnimationUtils.loadAnimation(game.getContext(), R.anim.anim_game_button_trace_out);
        game.getScreen().getTraceButton().startAnimation(buttonOut);
        buttonOut.setAnimationListener(new TraceAnimationListener(this));

        // The replay button is not hidden; it keeps this animation until ShowButtonsRunnable
        // clears it.
        buttonOut = AnimationUtils.loadAnimation(game.getContext(), R.anim.anim_replaying);
        game.getScreen().getReplayButton().startAnimation(buttonOut);

        // ReplayRunnable runs 2000 ms later on the game handler.
        game.getHandler().postDelayed(new ReplayRunnable(this), 2000);
    }

    final void showShootingHelp() {
        // Each help shows at most once, as recorded by HelpDialog.wasShown; the dialog is posted
        // to the game handler rather than built here.
        if (game == null || HelpDialog.wasShown(game.getContext(), HelpType.HELP_SHOOTING))
            return;
        game.getHandler().post(new ShootingHelpRunnable(this));
    }

    final void showRelocationHelp() {
        if (game == null || HelpDialog.wasShown(game.getContext(), HelpType.HELP_RELOCATION))
            return;
        game.getHandler().post(new RelocationHelpRunnable(this));
    }

    final void showShoots() {
        if (game == null)
            return;

        ArrayList<ShootStatus> list = new ArrayList<ShootStatus>();
        // Chooses whose shots to trace. After the match it follows the board orientation, and
        // flipped gives player 2. Otherwise it picks the player who did not make the last turn, so
        // a last turn by player 2 or the setup turn gives player 1.
        int player = 2;
        if (isFinished()) {
            if (game.getBoardRenderer().isFlipped())
                player = 2;
            else player = 1;
        } else if (getLastTurn().player != 1)
            player = 1;
        if (player == 2) {
            // Collects that player's shots in turn order; the setup turn has no shot and is
            // skipped.
            for (TurnData td : (ArrayList<TurnData>) turns) {
                if (td.player == 2 && td.shoot != null)
                    list.add(td.shoot);
            }
        } else {
            for (TurnData td : (ArrayList<TurnData>) turns) {
                if (td.player == 1 && td.shoot != null)
                    list.add(td.shoot);
            }
        }
        // The colour argument is the same player-1/player-2 pair used by animateShoot.
        game.getShootTrail().start(list, player == 1 ? 1090510336 : 1073806591);
    }

    /**
     * Returns true when no piece of either side can hit anything with any allowed shot angle.
     */
    boolean noHitPossible() {
        if (game == null)
            return false;

        Board board = game.getBoardRenderer();
        // Pass 0 checks from the current orientation, then the board is flipped and pass 1 checks
        // from the other side, so both sides' pieces are tried. Every exit leaves the flip state
        // as it was on entry: a hit in pass 1 flips back once, and no hit at all flips twice.
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 64; j++) {
                // Scans all 64 cells; destroyed pieces cannot shoot and are skipped.
                Piece piece = board.pieceAtPosition(j, true);
                if (piece == null || piece.getStatus() == PieceStatus.STATUS_DESTROYED)
                    continue;
                // Sweeps aim angles from -0.785 to 0.785 rad in 0.01 steps, about 158 tries; the
                // accumulated steps never land exactly on 0.
                for (double rad = -0.7853981633974483; rad <= 0.7853981633974483; rad += 0.01) {
                    // Pawn and bishop only aim outside ±0.3927 rad, so -0.2 is skipped and -0.5 is
                    // tried. Tower and horse only aim within ±0.2094 rad, and king and queen use
                    // the whole sweep.
                    switch (piece.getFigure()) {
                        case FIGURE_PAWN:
                        case FIGURE_BISHOP:
                            if (rad > 0.0 && rad < 0.39269908169872414 ||
                                    rad < 0.0 && rad > -0.39269908169872414)
                                continue;
                            break;
                        case FIGURE_TOWER:
                        case FIGURE_HORSE:
                            if (rad > 0.0 && rad > 0.20943951023931953 ||
                                    rad < 0.0 && rad < -0.20943951023931953)
                                continue;
                            break;
                    }
                    float scale = 1.0f;
                    switch (piece.getFigure()) {
                        case FIGURE_TOWER:
                        case FIGURE_BISHOP:
                        case FIGURE_QUEEN:
                            scale = 1.0f;
                            break;
                        case FIGURE_KING:
                        case FIGURE_HORSE:
                        case FIGURE_PAWN:
                            // King, horse and pawn pass 5/7 as scale; the others pass 1.
                            scale = 5f / 7f;
                            break;
                    }
                    // The angle becomes a slope through tan; any traced hit means the match can go
                    // on.
                    BeamPath lb = new BeamPath(piece, (float) Math.tan(rad),
                            scale, game.getBoardRenderer());
                    if (lb.traceHit() != null) {
                        if (i == 1)
                            board.setFlipped(!board.isFlipped());
                        return false;
                    }
                }
            }
            board.setFlipped(!board.isFlipped());
        }
        return true;
    }

    /**
     * After a shot's hit: the turn ends, and the match too when no piece can hit anything;
     * returns whether it ended.
     */
    final boolean endIfOver() {
        // noHitPossible flips the board while it looks, so the render loop waits meanwhile.
        game.waitForFrame();
        boolean gameOver = noHitPossible();
        game.wake();
        // onTurnEnd runs before endGame, so the hook sees this turn while isFinished is still
        // false.
        onTurnEnd(gameOver);
        if (gameOver)
            endGame();
        return gameOver;
    }

    /**
     * Same shape as the replay dialog, but it draws on the trace pack count; the go-ahead button
     * is added only when stock remains.
     */
    void showTraceDialog() {
        if (game == null || getLastTurn() == null || getLastTurn().player == 0) return;

        final Context context = game.getContext();
        final PackCounter trace = new PackCounter(PackType.WT_TRACE);

        int count = trace.totalCount(context);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (count > 0)
            builder.setMessage(String.format(game.getContext().getString(R.string.game_use_trace_confirm), count));
        else
            builder.setMessage(game.getContext().getString(R.string.game_aid_no_trace));

        builder.setTitle(game.getContext().getString(R.string.game_use_trace))
                .setIcon(R.drawable.button_wildcard_traces)
                .setCancelable(true)
                .setNegativeButton(game.getContext().getString(R.string.game_aid_cancel), null)
                .setNeutralButton(game.getContext().getString(R.string.game_aid_get_more), new TraceGetMoreListener(this));

        if (count > 0) {
            builder.setPositiveButton(game.getContext().getString(R.string.game_aid_go_ahead),
                    new TraceConfirmListener(this, trace, context));
        }

        builder.create().show();
    }

    void endGame() {
        if (game != null) {
            // Input is detached so no further shot reaches onShot.
            game.getCoverPanel().hideInstantly();
            game.detachTouchController();
            int p1Power = game.getBoardRenderer().getCapturedPoints(1);
            int p2Power = game.getBoardRenderer().getCapturedPoints(2);
            // The winner is the side with more captured points, so 12 against 9 names player 1;
            // equal points keep the draw text.
            String winner = game.getContext().getString(R.string.game_over_draw);
            if (p1Power > p2Power) {
                winner = getPlayerName(1);
            } else if (p1Power < p2Power) {
                winner = getPlayerName(2);
            }
            game.showMatchFinished(winner);
            // finished is set after onGameOver, so the hook still sees isFinished false.
            onGameOver();
            finished = true;
        }
    }

    protected void waitBeforeTurn() {
        if (game != null) {
            TurnData lt = getLastTurn();
            // Rotation follows who made the last turn: it is true when that was player 1.
            game.setRotation(lt.player == 1);
            // The first turn's layout is shown under the sliding cover, not the latest one.
            restoreBoard(getFirstTurn().boardStatus);
            game.hideAllPanels();
            game.wake();
            game.getCoverPanel().slideIn();
            // TurnAdvanceRunnable gets the last turn captured here and runs 4000 ms later, on a
            // new Handler bound to the calling thread's looper.
            new Handler().postDelayed(new TurnAdvanceRunnable(this, lt), 4000);
        }
    }

    protected abstract void prepareTurn();

    protected void resumeTurn() {
        if (game != null) {
            TurnData lt = getLastTurn();
            game.setRotation(lt.player == 1);
            restoreBoard(getLastTurn().boardStatus);
            game.getCoverPanel().slideOut();
            game.hideAllPanels();
            game.wake();
            // A turn without a shot, such as the setup turn, waits for input with this manager as
            // the shot listener. A turn with a stored shot keeps touch detached, and
            // ShootDelayRunnable is posted after 2000 ms.
            if (lt.shoot == null) {
                showShootingHelp();
                game.attachTouchController();
                game.getTouchController().setListener(this);
            } else {
                game.detachTouchController();
                game.getHandler().postDelayed(new ShootDelayRunnable(this), 2000);
            }
        }
    }

    protected ArrayList getTurns() {
        return turns;
    }

    /**
     * Writes one match_table row keyed by matchId and order inside a transaction. The transaction
     * commits only if every put and the insert succeed, and endTransaction always runs.
     */
    private void insertTurn(int order, TurnData td) {
        storage.getDatabase().beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put("match_id", matchId);
            cv.put("turn", order);
            cv.put("player", td.player);
            cv.put("participant", td.participant);
            // Board and shot are stored as Gson JSON; a null shot is written as the text null,
            // which Gson reads back as null in loadTurns.
            cv.put("board_status", new GsonBuilder().create().toJson(td.boardStatus));
            cv.put("shoot", new GsonBuilder().create().toJson(td.shoot));
            cv.put("cell", td.cell);
            cv.put("piece_status", td.pieceStatus != null ? td.pieceStatus : null);
            storage.getDatabase().insert("match_table", null, cv);
            storage.getDatabase().setTransactionSuccessful();
        } finally {
            storage.getDatabase().endTransaction();
        }
    }

    /**
     * Expects exactly 10 cells and statuses per side. All pieces are placed before any status is
     * set, because statuses are looked up through the piece now at each cell. Statuses are
     * PieceStatus ordinals, so reordering that enum changes how stored games are read.
     */
    protected void restoreBoard(BoardStatus boardStatus) {
        for (int i = 0; i < 10; i++) {
            game.getBoardRenderer().placePiece(i, boardStatus.player1Cell[i], 1);
        }
        for (int i = 0; i < 10; i++) {
            game.getBoardRenderer().placePiece(i, boardStatus.player2Cell[i], 2);
        }
        for (int i = 0; i < 10; i++) {
            game.getBoardRenderer().pieceOnSide(boardStatus.player1Cell[i], 1).setStatus(
                    PieceStatus.values()[boardStatus.player1Status[i]]);
        }
        for (int i = 0; i < 10; i++) {
            game.getBoardRenderer().pieceOnSide(boardStatus.player2Cell[i], 2).setStatus(
                    PieceStatus.values()[boardStatus.player2Status[i]]);
        }
        // Scores are recomputed from the restored statuses.
        game.getScorer().updatePoints();
    }

    protected void animateShoot() {
        if (game != null) {
            game.detachTouchController();
            TurnData lt = getLastTurn();
            // Replays the last turn's stored shot; when that turn has no shot, as with the setup
            // turn, touch is detached and nothing is drawn.
            if (lt.shoot != null) {
                game.getLaserBeam().start(lt.shoot.initX, lt.shoot.initY, lt.shoot.bandX, lt.shoot.bandY,
                        lt.shoot.finalX, lt.shoot.finalY, lt.shoot.soft,
                        lt.player == 1 ? 1090510336 : 1073806591, false,
                        new ShootAnimationCallback(this));
            }
        }
    }

    /**
     * Mirror of restoreBoard: slot i of each side holds the cell and status ordinal of that side's
     * piece i, read from the live board.
     */
    protected BoardStatus createBoardStatus() {
        BoardStatus boardStatus = new BoardStatus();
        boardStatus.player1Cell = new Integer[10];
        boardStatus.player2Cell = new Integer[10];
        boardStatus.player1Status = new Integer[10];
        boardStatus.player2Status = new Integer[10];
        Board board = this.game.getBoardRenderer();
        for (int i = 0; i < 10; i++) {
            boardStatus.player1Cell[i] = board.getPositionOnSide(i, 1);
            boardStatus.player1Status[i] = board.pieceOnSide(boardStatus.player1Cell[i], 1).getStatus().ordinal();
        }
        for (int i = 0; i < 10; i++) {
            boardStatus.player2Cell[i] = board.getPositionOnSide(i, 2);
            boardStatus.player2Status[i] = board.pieceOnSide(boardStatus.player2Cell[i], 2).getStatus().ordinal();
        }
        return boardStatus;
    }


    /**
     * Maps 1 and 2 to the localized player names; any other number gives null.
     */
    protected String getPlayerName(int i) {
        return i == 1 ? game.getContext().getString(R.string.game_player_1) : i == 2 ?
                game.getContext().getString(R.string.game_player_2) : null;
    }

    /**
     * Copies the beam's source, start and end points and its maximum length into the form stored
     * with a turn and drawn by animateShoot.
     */
    protected ShootStatus createShootStatus(BeamPath lb) {
        ShootStatus status = new ShootStatus();
        status.initX = lb.getSourceX();
        status.initY = lb.getSourceY();
        status.bandX = lb.getStartX();
        status.bandY = lb.getStartY();
        status.finalX = lb.getEndX();
        status.finalY = lb.getEndY();
        status.soft = lb.getMaxLength();
        return status;
    }

    /**
     * Registers this manager as the game's session and wires the trace and replay buttons; turns
     * stay null until loadTurns or startNewGame runs.
     */
    public MatchManager(GameEngine game) {
        this.game = game;
        this.game.setSession(this);
        storage = new MatchDatabase(game.getContext());
        game.getScreen().getTraceButton().setOnClickListener(new TraceClickListener(this));
        game.getScreen().getReplayButton().setOnClickListener(new ReplayClickListener(this));
        game.getScreen().getDoneButton().setVisibility(View.GONE);
        game.getScreen().getMessageText().setVisibility(View.GONE);
        game.getScorer().setNames(game.getContext().getString(R.string.game_player_1),
                game.getContext().getString(R.string.game_player_2));
    }

    /**
     * Replaces the in-memory turns with the rows for matchId in ascending turn order, and returns
     * false when none exist. matchId is kept even then, so later deletes target it.
     */
    protected boolean loadTurns(String matchId) {
        this.matchId = matchId;
        Cursor cursor = storage.getDatabase().query("match_table", MatchDatabase.COLUMN_NAMES,
                "match_id = ?", new String[]{String.valueOf(matchId)}, null, null, "turn ASC");
        turns = new ArrayList();
        while (cursor.moveToNext()) {
            TurnData turn = new TurnData();
            turn.player = cursor.getInt(cursor.getColumnIndex("player"));
            turn.participant = cursor.getString(cursor.getColumnIndex("participant"));
            String status = cursor.getString(cursor.getColumnIndex("board_status"));
            turn.boardStatus = new GsonBuilder().create().fromJson(status, BoardStatus.class);
            String shoot = cursor.getString(cursor.getColumnIndex("shoot"));
            turn.shoot = new GsonBuilder().create().fromJson(shoot, ShootStatus.class);
            // getInt reads a NULL column as 0, a real cell and status, so NULL stays null here.
            turn.cell = cursor.isNull(cursor.getColumnIndex("cell")) ? null
                    : cursor.getInt(cursor.getColumnIndex("cell"));
            turn.pieceStatus = cursor.isNull(cursor.getColumnIndex("piece_status")) ? null
                    : cursor.getInt(cursor.getColumnIndex("piece_status"));
            turns.add(turn);
        }
        cursor.close();
        return !turns.isEmpty();
    }

    protected void addTurn(int player, String participant, BoardStatus boardStatus,
                           ShootStatus shoot, Integer cell, Integer pieceStatus) {
        TurnData td = new TurnData();
        td.player = player;
        td.participant = participant;
        td.boardStatus = boardStatus;
        td.shoot = shoot;
        td.cell = cell;
        td.pieceStatus = pieceStatus;
        // The new turn's order is the current list size, so it is 1 right after the setup turn.
        // The row is written before the list grows, so a failed insert leaves the list unchanged.
        insertTurn(turns.size(), td);
        turns.add(td);
    }

    protected void startNewGame(String participant) {
        // Deletes the rows for the current matchId first, then records a random setup as turn 0
        // with player 0, cell -1 and no shot.
        deleteTurns();
        turns = new ArrayList();
        game.getBoardRenderer().randomizeSetup();
        TurnData td0 = new TurnData();
        td0.player = 0;
        td0.participant = participant;
        td0.boardStatus = createBoardStatus();
        td0.shoot = null;
        td0.cell = -1;
        td0.pieceStatus = null;
        insertTurn(0, td0);
        turns.add(td0);
    }

    /**
     * No-op hooks for subclasses: endIfOver calls onTurnEnd, endGame calls onGameOver, and onShot
     * calls onShotFinished.
     */
    protected void onTurnEnd(boolean turnEnded) {
    }

    protected void onGameOver() {
    }

    protected void onShotFinished() {

    }

    @Override
    public void onShot(BeamPath lb) {
        if (game != null) {
            // Input is cleared and detached first, so no further shot comes from the controller
            // while the beam animates.
            game.getTouchController().setListener(null);
            game.detachTouchController();
            PieceStatus status = null;
            Integer hit = lb.traceHit();

            // A beam that overflows onto a hidden piece only exposes it; any other hit destroys
            // the victim, and no hit leaves status null.
            if (hit != null) {
                Piece victim = game.getBoardRenderer().pieceAtPosition(hit, false);
                if (lb.isOverflow() && victim.getStatus().equals(PieceStatus.STATUS_HIDDEN)) {
                    status = PieceStatus.STATUS_EXPOSED;
                } else
                    status = PieceStatus.STATUS_DESTROYED;
            }

            // Players alternate: player 1 is followed by 2, and player 2 or the setup turn is
            // followed by 1. The stored board is taken before the hit is applied, and cell and
            // status carry the hit for applyLastTurn.
            addTurn(getLastTurn().player == 1 ? 2 : 1,
                    getParticipantName(), createBoardStatus(), createShootStatus(lb), hit, status != null ? status.ordinal() : null);
            onShotFinished();
            // The turn is already stored before the beam animates. The colour follows the shooting
            // piece, with light taking the first value, and ShotFinishedCallback receives the hit
            // and status.
            game.getLaserBeam().start(lb.getSourceX(), lb.getSourceY(), lb.getStartX(), lb.getStartY(),
                    lb.getEndX(), lb.getEndY(), lb.getMaxLength(), lb.getSource().
                    getColor() == PieceColor.COLOR_LIGHT ?
                    1090510336 : 1073806591, true, new ShotFinishedCallback(this, hit, status));
        }
    }

    /**
     * This default null is stored with each turn unless a subclass overrides it.
     */
    protected String getParticipantName() {
        return null;
    }

    /**
     * Applies the recorded hit on top of a board restored from the same turn. The piece at the
     * cell takes the stored status, points are recounted, and a destruction plays a sound; turns
     * with a null cell change nothing.
     */
    protected void applyLastTurn() {
        TurnData td = getLastTurn();
        if (td.cell != null) {
            Piece piece = game.getBoardRenderer().pieceAtPosition(td.cell, true);
            if (piece != null) {
                piece.setStatus(PieceStatus.values()[td.pieceStatus]);
                game.getScorer().updatePoints();
                if (td.pieceStatus == PieceStatus.STATUS_DESTROYED.ordinal())
                    SoundManager.getInstance().playSound(SoundEffect.SOUND_PIECE_DESTROYED);
            }
        }
    }

    protected void onTurnEnd(boolean turnEnded, int side) {
        if (game == null)
            return;
        GameService gs = ServiceLocator.getCurrent();
        // Checked only when exactly four turns exist (the setup plus three shots) and the last
        // one, made by side, destroyed a piece. The victim is looked up on the opposing side at
        // that cell.
        if (getTurns().size() == 4 && getLastTurn().player == side && getLastTurn().cell != null &&
                getLastTurn().pieceStatus == PieceStatus.STATUS_DESTROYED.ordinal()) {
            Piece piece = game.getBoardRenderer().pieceOnSide(getLastTurn().cell, side == 1 ? 2 : 1);
            if (piece != null && piece.getFigure() == Figure.FIGURE_KING) {
                gs.getAchievement(AchievementType.ACH_KING_FIRST_SHOT).setProgress(100f);
            }
            if (piece != null && piece.getFigure() == Figure.FIGURE_QUEEN) {
                gs.getAchievement(AchievementType.ACH_QUEEN_FIRST_SHOT).setProgress(100f);
            }
        }
        // Counts side's destroying turns back from the newest, skipping the other side's turns and
        // stopping at side's first turn without a destruction; indices 0 and 1 are never counted.
        // For example, if side's last three turns destroyed pieces and the one before only exposed
        // one, the count is 3.
        int consecutiveShots = 0;
        for (int i = getTurns().size() - 1; i > 1; i--) {
            TurnData td = (TurnData) getTurns().get(i);
            if (td.player == side) {
                if (td.pieceStatus != null && td.pieceStatus == PieceStatus.STATUS_DESTROYED.ordinal())
                    consecutiveShots++;
                else break;
            }
        }
        // Only the exact counts 3, 6 and 10 unlock, so a run of 4 unlocks nothing on that call.
        if (consecutiveShots == 3) {
            gs.getAchievement(AchievementType.ACH_CONSECUTIVE_3).setProgress(100f);
        }
        if (consecutiveShots == 6) {
            gs.getAchievement(AchievementType.ACH_CONSECUTIVE_6).setProgress(100f);
        }
        if (consecutiveShots == 10) {
            gs.getAchievement(AchievementType.ACH_CONSECUTIVE_10).setProgress(100f);
        }
        // When the turn ended, a leading side whose row still has every king and queen intact
        // earns the saved achievement. A row holding neither also counts, since saved starts true.
        if (turnEnded) {
            int power1 = game.getBoardRenderer().getCapturedPoints(1);
            int power2 = game.getBoardRenderer().getCapturedPoints(2);
            if (side == 1 ? power1 > power2 : power2 > power1) {
                Piece[] row = game.getBoardRenderer().getRow(side);
                boolean saved = true;
                for (Piece piece : row) {
                    if (piece.getFigure() == Figure.FIGURE_KING ||
                            piece.getFigure() == Figure.FIGURE_QUEEN) {
                        saved = saved && piece.getStatus() != PieceStatus.STATUS_DESTROYED;
                    }
                }
                if (saved)
                    gs.getAchievement(AchievementType.ACH_KING_QUEEN_SAVED).setProgress(100f);
            }
        }
    }

    /**
     * Milliseconds since markTurnStart.
     */
    protected long getElapsedTime() {
        return System.currentTimeMillis() - turnStartTime;
    }

    protected void markTurnStart() {
        this.turnStartTime = System.currentTimeMillis();
    }

    /**
     * Removes the stored rows for matchId and empties the list in place, if one exists.
     */
    protected void deleteTurns() {
        storage.getDatabase().delete("match_table", "match_id = ?", new String[]{String.valueOf(matchId)});
        if (turns != null)
            turns.clear();
    }

    /**
     * Returns the setup turn from startNewGame or the first loaded row; null when the list is
     * empty.
     */
    protected TurnData getFirstTurn() {
        return turns.size() == 0 ? null : (TurnData) turns.get(0);
    }

    /**
     * Null when no list exists or it is empty.
     */
    protected TurnData getLastTurn() {
        return turns == null ? null : turns.size() == 0 ? null : (TurnData) turns.get(turns.size() - 1);
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Unlike release alone, always deletes the stored turns, whether the match finished or not.
     */
    public void reset() {
        deleteTurns();
        release();
    }

    /**
     * Acts once: game becomes null at the end, so a later call does nothing. An unfinished match
     * keeps its stored turns, and storage is closed.
     */
    public void release() {
        if (game != null) {
            game.getLaserBeam().stop();
            if (finished) {
                deleteTurns();
            }
            turns = null;
            storage.close();
            game = null;
        }
    }
}
