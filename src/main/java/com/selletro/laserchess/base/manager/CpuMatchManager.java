/*
 * Plays a match against a computer side 2: it resumes or starts the match, then prepareTurn reads
 * the last recorded turn and either hands play on or makes a CPU move. A CPU move is a delayed
 * setup that drops random pieces, or a shot from a random living side-2 piece; each ends by
 * recording a player 2 turn and calling prepareTurn again.
 */
package com.selletro.laserchess.base.manager;

import android.os.Handler;

import com.selletro.laserchess.base.game.Board;
import com.selletro.laserchess.base.game.BoardListener;
import com.selletro.laserchess.base.game.GameEngine;
import com.selletro.laserchess.base.game.BeamPath;
import com.selletro.laserchess.base.game.Piece;
import com.selletro.laserchess.base.game.PieceStatus;
import com.selletro.gameservices.AchievementType;
import com.selletro.gameservices.GameService;
import com.selletro.gameservices.LeaderboardType;
import com.selletro.gameservices.ServiceLocator;

import java.util.ArrayList;
import java.util.Random;

public class CpuMatchManager extends MatchManager implements BoardListener {

	/**
	 * Consecutive CPU misses; as a field it spans turns, and only a hit clears it.
	 */
	private int failedAttempts;

	public CpuMatchManager(GameEngine game) {
		super(game);
		failedAttempts = 0;
		// Either way, prepareTurn below picks who acts next.
		if (loadTurns(":1p:")) {
			this.game.setRotation(getLastTurn().player == 1);
			restoreBoard(getLastTurn().boardStatus);
			this.game.getCoverPanel().showInstantly();
			this.game.hideAllPanels();
			this.game.wake();
		} else {
			startNewGame(null);
		}

		prepareTurn();
	}

	final void setupCpuPieces() {
		Board board = game.getBoardRenderer();
		Random random = new Random();
		// Places 0 to 19 pieces, redrawing the cell until side 2 has none there.
		for (int free = random.nextInt(20); free > 0; --free) {
			int figureIndex = random.nextInt(10);
			int cellIndex;
			do {
				cellIndex = random.nextInt(64);
			} while (board.pieceOnSide(cellIndex, 2) != null);
			board.placePiece(figureIndex, cellIndex, 2);
		}
		addTurn(2, getParticipantName(), createBoardStatus(), null, -1, null);
		prepareTurn();
	}

	/**
	 * Returns null once every side-2 piece is destroyed.
	 */
	private BeamPath aimRandomBeam() {
		Piece[] pieces = game.getBoardRenderer().getRow(2);
		ArrayList<Piece> alive = new ArrayList<Piece>();
		for (Piece p : pieces) {
			if (p.getStatus() != PieceStatus.STATUS_DESTROYED) {
				alive.add(p);
			}
		}
		if (!alive.isEmpty()) {
			Random random = new Random();
			Piece shooter = alive.get(random.nextInt(alive.size()));

			while (true) {
				// random angle between -pi/4 and pi/4
				float angle = (random.nextFloat() * 1.5707964F)
						- 0.7853982F;

				// Pawns and bishops reject nonzero angles under 0.39 rad in size; horses and
				// towers reject those over 0.21 rad; other figures keep any angle.
				switch (shooter.getFigure()) {
				case FIGURE_PAWN:
				case FIGURE_BISHOP:
					if ((angle > 0 && angle < 0.39269908169872414)
							|| (angle < 0 && angle > -0.39269908169872414)) {
						continue;
					}
					break;
				case FIGURE_HORSE:
				case FIGURE_TOWER:
					if ((angle > 0 && angle > 0.20943951023931953)
							|| (angle < 0 && angle < -0.20943951023931953)) {
						continue;
					}
					break;
				}

				// Power is 0.8 to 1.0; BeamPath gets the angle's tangent, a slope in -1 to 1.
				float power = 0.8f + (random.nextFloat() * 0.2f);

				return new BeamPath(shooter, (float) Math.tan(angle), power,
						game.getBoardRenderer());
			}

		}
		return null;
	}

	@Override
	protected void onTurnEnd(boolean turnEnded) {
		onTurnEnd(turnEnded, 1);
	}

	protected void scheduleCpuSetup() {
		// Runs setupCpuPieces on this thread's looper after 1000 to 4999 ms.
		new Handler().postDelayed(new SetupTask(this),
				new Random().nextInt(4000) + 1000);
	}

	protected void takeCpuShot() {
		game.detachTouchController();
		game.waitForFrame();

		int loops = 0;

		while (true) {
			BeamPath beam = aimRandomBeam();
			// Flipped only while the beam is traced; each exit path unflips it.
			game.getBoardRenderer().setFlipped(true);
			Integer cell = beam.traceHit();
			if (cell != null) {
				failedAttempts = 0;
				Piece piece = game.getBoardRenderer().pieceAtPosition(cell,
						false);
				PieceStatus status = PieceStatus.STATUS_DESTROYED;
				// An overflowing beam only exposes a hidden piece; any other hit destroys it.
				if (beam.isOverflow() && piece.getStatus().equals(
						PieceStatus.STATUS_HIDDEN)) {
					status = PieceStatus.STATUS_EXPOSED;
				}
				addTurn(2, getParticipantName(), createBoardStatus(),
						createShootStatus(beam), cell, status.ordinal());

				game.getBoardRenderer().setFlipped(false);
				break;
			} else if (++failedAttempts <= 3 || loops++ >= 50) {
				// a miss is accepted unless more than three misses came in a
				// row; then the shot is retried up to 50 times
				addTurn(2, getParticipantName(), createBoardStatus(),
						createShootStatus(beam), null, null);
				game.getBoardRenderer().setFlipped(false);
				break;
			}
			game.getBoardRenderer().setFlipped(false);
		}

		game.wake();
		prepareTurn();
	}

	@Override
	protected void prepareTurn() {
		TurnData data = getLastTurn();
		// Player 2 turns come from this class, so after one play resumes; a player 1 turn triggers
		// the CPU setup without a shot and a CPU shot with one.
		if (data.player == 0) {
			waitBeforeTurn();
		} else if (data.player == 1 && data.shoot == null) {
			scheduleCpuSetup();
		} else if (data.player == 2) {
			resumeTurn();
		} else {
			takeCpuShot();
		}
	}

	@Override
	protected void onGameOver() {
		// Only a win on captured points is posted, as the margin: 7 against 3 posts 4.
		int positiveScore = game.getBoardRenderer().getCapturedPoints(1);
		int negativeScore = game.getBoardRenderer().getCapturedPoints(2);
		if (positiveScore > negativeScore) {
			GameService service = ServiceLocator.getCurrent();
			service.getLeaderboard(LeaderboardType.LB_SCORE_CPU).setProgress(
					positiveScore - negativeScore);
			service.getAchievement(AchievementType.ACH_MATCH_WON_CPU).setProgress(100.0F);
		}
	}

}
