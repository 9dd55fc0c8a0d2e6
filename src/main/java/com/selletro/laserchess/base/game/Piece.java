/*
 * Draws a piece's bitmap, chosen by figure, colour and orientation, with alpha and coloured
 * highlight squares set by its status. place sets the cell position and orientation. setStatus
 * changes only how the next draw looks. init loads one bitmap for each of the 6 × 2 × 2 = 24
 * combinations, and all drawing shares one paint whose alpha each branch of draw sets before it
 * draws.
 */
package com.selletro.laserchess.base.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;

/**
 * Draws one piece at cell coordinates (x, y). It starts hidden and draws nothing until place
 * supplies an orientation. init must run before draw, because paint and bitmaps are only created
 * there.
 */
public class Piece implements Layer {
	private Figure figure;
	private PieceColor color;
	private PieceStatus status;
	private float x;
	private float y;
	private Orientation orientation;
	/**
	 * Indexed as [figure ordinal][colour ordinal][orientation ordinal]; filled completely by init.
	 */
	private Bitmap[][][] bitmaps;
	private Paint paint;
	/**
	 * Supplies the vertical offset below which a hidden front piece is visible.
	 */
	private CoverPanel cover;
	
	public Piece(PieceColor color, Figure figure, CoverPanel cover) {
		this.color = color;
		this.figure = figure;
		this.cover = cover;
		this.status = PieceStatus.STATUS_HIDDEN;
	}
	
	/**
	 * Draws three nested squares centred on (x, y), with half-widths of 4.347826, 4.0 and
	 * 3.3333333 cells and alphas 100, 100 and 200. Each square covers the one before, so the
	 * colour deepens toward the centre. setAlpha overrides the alpha from setColor, and the paint
	 * is left at alpha 200, so callers must set alpha again before drawPiece.
	 */
	private void drawHighlight(Canvas canvas, Display display, int color) {
		paint.setColor(color);
		paint.setAlpha(100);
		canvas.drawRect(display.cellToPixelX(x - 4.347826f), display.cellToPixelY(y - 4.347826f),
		        		display.cellToPixelX(x + 4.347826f), display.cellToPixelY(y + 4.347826f), paint);
		paint.setAlpha(100);
		canvas.drawRect(display.cellToPixelX(x - 4.0f), display.cellToPixelY(y - 4.0f),
        		display.cellToPixelX(x + 4.0f), display.cellToPixelY(y + 4.0f), paint);
		paint.setAlpha(200);
		canvas.drawRect(display.cellToPixelX(x - 3.3333333f), display.cellToPixelY(y - 3.3333333f),
		        		display.cellToPixelX(x + 3.3333333f), display.cellToPixelY(y + 3.3333333f), paint);
	}
	
	/**
	 * The bitmap's left edge sits five cells left of x, and its top five cells above y plus a
	 * further 0.85 cell heights. For example, a piece at x = 20 starts at cell 15.
	 */
	private void drawPiece(Canvas canvas, Display display) {
		canvas.drawBitmap(bitmaps[figure.ordinal()][color.ordinal()][orientation.ordinal()], 
				display.cellToPixelX(x - 5.0f),
				display.cellToPixelY(y - 5.0f) - display.cellHeightPixels(0.84999996f), paint);
	}
	
	public Figure getFigure() {
		return figure;
	}

	/**
	 * A non-null orientation makes the piece drawable; draw skips it while orientation is null.
	 */
	public void place(float x, float y, Orientation orientation) {
		this.x = x;
		this.y = y;
		this.orientation = orientation;
	}

	@Override
	public void draw(Canvas canvas, Display display) {
		// No orientation means the piece was never placed, so nothing is drawn.
		if (orientation != null) {
			if (orientation.equals(Orientation.ORIENTATION_FRONT)) {
				if (status.equals(PieceStatus.STATUS_DESTROYED)) {
					drawHighlight(canvas, display, Color.GREEN);
					// Resets alpha to full opacity after the green highlight left it at 200.
					paint.setAlpha(255);
					drawPiece(canvas, display);
				} else if (status.equals(PieceStatus.STATUS_EXPOSED)) {
					// An exposed front piece gets no highlight, only a faint alpha of 100.
					paint.setAlpha(100);
					drawPiece(canvas, display);
				} else {
					// A hidden front piece is drawn only below cover.getOffset(). The second
					// clip restores the full -80..80 by -170..170 area. Without it, later layers
					// on this canvas stay cut off.
					canvas.clipRect(
							display.cellToPixelX(-80.0f), 
							display.cellToPixelY(cover.getOffset()), 
							display.cellToPixelX(80.0f), 
							display.cellToPixelY(170.0f));
					paint.setAlpha(255);
					drawPiece(canvas, display);
					canvas.clipRect(
							display.cellToPixelX(-80.0f), 
							display.cellToPixelY(-170.0f), 
							display.cellToPixelX(80.0f), 
							display.cellToPixelY(170.0f), 
							Region.Op.REPLACE);					
				}
			} else {
				// Back-facing pieces: destroyed gets a red highlight and alpha 100, exposed gets
				// yellow and alpha 200, hidden is drawn plainly at full opacity.
				if (status.equals(PieceStatus.STATUS_DESTROYED)) {
					drawHighlight(canvas, display, Color.RED);
					paint.setAlpha(100);
					drawPiece(canvas, display);
				} else if (status.equals(PieceStatus.STATUS_EXPOSED)) {
					drawHighlight(canvas, display, Color.YELLOW);
					paint.setAlpha(200);
					drawPiece(canvas, display);
				} else {
					paint.setAlpha(255);
					drawPiece(canvas, display);
				}
			}
		}
	}

	@Override
	public void init(Display display) {
		// The switches cover every colour and figure, so each pass sets unscaledName before it is
		// used. Light pieces use the "wood" images and dark ones the "blue" images, with front or
		// back picked by orientation.
		bitmaps = new Bitmap[Figure.values().length][PieceColor.values().length][Orientation.values().length];
		String unscaledName = null;
		for (Figure figure : Figure.values()) {
			for (PieceColor color : PieceColor.values()) {
				for (Orientation orientation : Orientation.values()) {
					switch (color) {
						case COLOR_LIGHT:
							switch (figure) {
								case FIGURE_PAWN:
									unscaledName = orientation == Orientation.ORIENTATION_FRONT ?
										"piece_pawn_wood_front" : "piece_pawn_wood_back";
									break;
								case FIGURE_TOWER:
									unscaledName = orientation == Orientation.ORIENTATION_FRONT ?
										"piece_tower_wood_front" : "piece_tower_wood_back";
									break;
								case FIGURE_HORSE:
									unscaledName = orientation == Orientation.ORIENTATION_FRONT ?
										"piece_horse_wood_front" : "piece_horse_wood_back";
									break;
								case FIGURE_BISHOP:
									unscaledName = orientation == Orientation.ORIENTATION_FRONT ?
										"piece_bishop_wood_front" : "piece_bishop_wood_back";
									break;
								case FIGURE_QUEEN:
									unscaledName = orientation == Orientation.ORIENTATION_FRONT ?
										"piece_queen_wood_front" : "piece_queen_wood_back";
									break;
								case FIGURE_KING:
									unscaledName = orientation == Orientation.ORIENTATION_FRONT ?
										"piece_king_wood_front" : "piece_king_wood_back";
									break;
							}
							break;
						case COLOR_DARK:
							switch (figure) {
								case FIGURE_PAWN:
									unscaledName = orientation == Orientation.ORIENTATION_FRONT ?
										"piece_pawn_blue_front" : "piece_pawn_blue_back";
									break;
								case FIGURE_TOWER:
									unscaledName = orientation == Orientation.ORIENTATION_FRONT ?
										"piece_tower_blue_front" : "piece_tower_blue_back";
									break;
								case FIGURE_HORSE:
									unscaledName = orientation == Orientation.ORIENTATION_FRONT ?
										"piece_horse_blue_front" : "piece_horse_blue_back";
									break;
								case FIGURE_BISHOP:
									unscaledName = orientation == Orientation.ORIENTATION_FRONT ?
										"piece_bishop_blue_front" : "piece_bishop_blue_back";
									break;
								case FIGURE_QUEEN:
									unscaledName = orientation == Orientation.ORIENTATION_FRONT ?
										"piece_queen_blue_front" : "piece_queen_blue_back";
									break;
								case FIGURE_KING:
									unscaledName = orientation == Orientation.ORIENTATION_FRONT ?
										"piece_king_blue_front" : "piece_king_blue_back";
									break;
							}
							break;
					}
					bitmaps[figure.ordinal()][color.ordinal()][orientation.ordinal()] = display.loadScaledBitmap(unscaledName, 10.0f);
				}
			}
		}
		// Created after the bitmaps; draw and drawHighlight both need it, so draw must not run
		// before init.
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	public void setStatus(PieceStatus status) {
		this.status = status;
	}

	public PieceColor getColor() {
		return color;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
	
	public PieceStatus getStatus() {
		return status;
	}
}
