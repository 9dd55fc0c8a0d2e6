/*
 * Turns a press and release on the board into a BeamPath for the listener. onPress remembers any
 * live piece under the finger and pins both line ends to the piece's pixel center. onRelease
 * converts the finger's offset to cells, snaps the angle with allowedAngle and caps the reach with
 * maxScale, then builds the BeamPath.
 */
package com.selletro.laserchess.base.game;

import android.view.MotionEvent;

/**
 * Aiming layer. A press on one of the bottom side's live pieces selects it, the line follows the
 * finger as DragController draws it, and release shoots toward the finger, with a reach up to the
 * finger's distance. Angle and reach are held to what the piece's figure allows, the rules
 * MatchManager.noHitPossible checks.
 */
public class TouchController extends DragController {
	private BoardListener listener;

	public TouchController(Board board, Display display) {
		super(board, display);
	}

	public void setListener(BoardListener listener) {
		this.listener = listener;
	}

	/**
	 * Pawn and bishop shoot straight or from pi/8 to pi/4 either way, tower and horse within
	 * pi/15, queen and king up to pi/4. An angle in between goes to the nearest allowed one.
	 */
	static double allowedAngle(Figure figure, double angle) {
		double limit = (figure == Figure.FIGURE_TOWER || figure == Figure.FIGURE_HORSE) ? Math.PI / 15 : Math.PI / 4;
		double result = Math.max(-limit, Math.min(limit, angle));
		// Example: for a pawn, 0.3 rad stays inside pi/4, but it lies under pi/8 (0.39) and above
		// pi/16 (0.20), so it snaps to 0.39; 0.1 snaps to 0.
		if ((figure == Figure.FIGURE_PAWN || figure == Figure.FIGURE_BISHOP) && Math.abs(result) < Math.PI / 8) {
			result = Math.abs(result) < Math.PI / 16 ? 0 : Math.signum(result) * Math.PI / 8;
		}
		return result;
	}

	/**
	 * King, horse and pawn reach 5/7 of the board's 170 cells, the others all of it.
	 */
	static float maxScale(Figure figure) {
		return (figure == Figure.FIGURE_KING || figure == Figure.FIGURE_HORSE || figure == Figure.FIGURE_PAWN) ? 5f / 7f : 1f;
	}

	@Override
	protected void onPress(MotionEvent event) {
		Piece piece = board.pieceAtPoint(event.getX(), event.getY());
		if (piece != null && piece.getStatus() != PieceStatus.STATUS_DESTROYED) {
			selected = piece;
			vibrator.vibrate(20);
			startX = display.cellToPixelX(piece.getX());
			startY = display.cellToPixelY(piece.getY());
			endX = startX;
			endY = startY;
		}
	}

	@Override
	protected void onRelease(MotionEvent event) {
		if (selected != null) {
			Piece piece = selected;
			// Cleared first, so a release that shoots nothing also ends the selection.
			selected = null;
			// The finger's offset in cells. Beams travel toward smaller y, so a release that is
			// not above the piece shoots nothing.
			float dx = (event.getX() - startX) / display.cellWidthPixels(1f);
			float dy = (event.getY() - startY) / display.cellHeightPixels(1f);
			if (dy >= 0 || listener == null) {
				vibrator.vibrate(100);
				return;
			}
			// dy is negative here, so a release up and to the right gives a negative angle: dx = 3
			// and dy = -3 give atan(-1) = -pi/4, which is a slope of -1.
			double angle = allowedAngle(piece.getFigure(), Math.atan(dx / dy));
			// Dividing the cell distance by 170 makes BeamPath's reach, scale * 170, equal the
			// finger's distance, up to 170 cells, or about 121 for the figures with a 5/7 limit.
			float scale = Math.min(maxScale(piece.getFigure()), (float) Math.sqrt(dx * dx + dy * dy) / 170f);
			vibrator.vibrate(20);
			listener.onShot(new BeamPath(piece, (float) Math.tan(angle), scale, board));
		}
	}
}
