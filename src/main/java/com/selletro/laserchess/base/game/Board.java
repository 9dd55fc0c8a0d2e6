/*
 * Models a board made of two mirrored 8x8 halves, one per side, each side with ten pieces; row 0
 * of pieces is light and row 1 is dark. Each side stores cell positions 0 to 63 in its own frame,
 * and positionToX and positionToY turn them into cell coordinates, negated for the mirrored side,
 * which Display then maps to pixels. The flipped flag picks which side is drawn unmirrored
 * ("near") with back orientation. A Display must be attached before any hit test.
 */
package com.selletro.laserchess.base.game;

import java.util.Random;

public class Board {
	private Display view;

	private boolean flipped;

	private Piece[][] pieces;

	private Integer[] lightPositions;

	private Integer[] darkPositions;

	public Board(CoverPanel additionalView) {
		pieces = new Piece[2][10];
		pieces[0][0] = new Piece(PieceColor.COLOR_LIGHT, Figure.FIGURE_PAWN, additionalView);
		pieces[0][1] = new Piece(PieceColor.COLOR_LIGHT, Figure.FIGURE_PAWN, additionalView);
		pieces[0][2] = new Piece(PieceColor.COLOR_LIGHT, Figure.FIGURE_TOWER, additionalView);
		pieces[0][3] = new Piece(PieceColor.COLOR_LIGHT, Figure.FIGURE_TOWER, additionalView);
		pieces[0][4] = new Piece(PieceColor.COLOR_LIGHT, Figure.FIGURE_HORSE, additionalView);
		pieces[0][5] = new Piece(PieceColor.COLOR_LIGHT, Figure.FIGURE_HORSE, additionalView);
		pieces[0][6] = new Piece(PieceColor.COLOR_LIGHT, Figure.FIGURE_BISHOP, additionalView);
		pieces[0][7] = new Piece(PieceColor.COLOR_LIGHT, Figure.FIGURE_BISHOP, additionalView);
		pieces[0][8] = new Piece(PieceColor.COLOR_LIGHT, Figure.FIGURE_QUEEN, additionalView);
		pieces[0][9] = new Piece(PieceColor.COLOR_LIGHT, Figure.FIGURE_KING, additionalView);
		pieces[1][0] = new Piece(PieceColor.COLOR_DARK, Figure.FIGURE_PAWN, additionalView);
		pieces[1][1] = new Piece(PieceColor.COLOR_DARK, Figure.FIGURE_PAWN, additionalView);
		pieces[1][2] = new Piece(PieceColor.COLOR_DARK, Figure.FIGURE_TOWER, additionalView);
		pieces[1][3] = new Piece(PieceColor.COLOR_DARK, Figure.FIGURE_TOWER, additionalView);
		pieces[1][4] = new Piece(PieceColor.COLOR_DARK, Figure.FIGURE_HORSE, additionalView);
		pieces[1][5] = new Piece(PieceColor.COLOR_DARK, Figure.FIGURE_HORSE, additionalView);
		pieces[1][6] = new Piece(PieceColor.COLOR_DARK, Figure.FIGURE_BISHOP, additionalView);
		pieces[1][7] = new Piece(PieceColor.COLOR_DARK, Figure.FIGURE_BISHOP, additionalView);
		pieces[1][8] = new Piece(PieceColor.COLOR_DARK, Figure.FIGURE_QUEEN, additionalView);
		pieces[1][9] = new Piece(PieceColor.COLOR_DARK, Figure.FIGURE_KING, additionalView);

		// Both sides start at positions 0 to 9. Because the frames are mirrored, the same number
		// names cells on opposite halves.
		lightPositions = new Integer[10];
		for(int i = 0; i < 10; i++) {
			lightPositions[i] = i;
		}
		darkPositions = new Integer[10];
		for(int i = 0; i < 10; i++) {
			darkPositions[i] = i;
		}
	}

	/**
	 * colorIndex 1 sums the dark row and any other value sums the light row. A destroyed row
	 * scores 2*6+2*10+2*12+2*16+20+25 = 133.
	 */
	public int getCapturedPoints(int colorIndex) {
		Piece[] array = colorIndex == 1 ? pieces[1] : pieces[0];
		int result = 0;
		for(Piece piece : array) {
			PieceStatus status = piece.getStatus();
			if(status == PieceStatus.STATUS_DESTROYED) {
				Figure figure = piece.getFigure();
				switch(figure) {
				case FIGURE_PAWN:
					result += 6;
					break;
				case FIGURE_HORSE:
					result += 10;
					break;
				case FIGURE_BISHOP:
					result += 12;
					break;
				case FIGURE_TOWER:
					result += 16;
					break;				
				case FIGURE_QUEEN:
					result += 20;
					break;
				case FIGURE_KING:
					result += 25;
					break;				
				default:
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Returns null when the point is on no cell of the near half; otherwise it returns the near
	 * side's piece at that cell, if there is one.
	 */
	public Piece pieceAtPoint(float pixelX, float pixelY) {
		Piece result = null;
		Integer position = positionAtPoint(pixelX,pixelY);
		if(position != null) {
			result = pieceAtPosition(position, true);
		}
		return result;
	}

	/**
	 * Maps colorIndex 1 to light and 2 to dark whatever the flip. Light passes !flipped, which
	 * pieceAtPosition compares with flipped, so the light array is always read.
	 */
	public Piece pieceOnSide(int position, int colorIndex) {
		boolean normalColor = true;
		if(colorIndex != 1 && colorIndex != 2) {
			return null;
		}
		if(colorIndex == 1) {
			normalColor = !flipped;
		} else {
			normalColor = flipped;
		}
		return pieceAtPosition(position, normalColor);
	}

	public Piece pieceAtPosition(int position, boolean isNormalColor) {
		Piece result = null;
		for(int i = 0; i < 10; i++) {
			// isNormalColor true selects the near side: light when not flipped, dark when flipped.
			// A cleared position of -1 never matches a cell.
			Integer[] positions = isNormalColor != flipped ? lightPositions : darkPositions;
			int colorIndex = isNormalColor != flipped ? 0 : 1;
			if(positions[i] == position) {
				result = pieces[colorIndex][i];
				break;
			}
		}
		return result;
	}

	public void randomizeSetup() {
		if(flipped) {
			setFlipped(false);
		}
		// Unflipping first makes true mean light in the checks below. Clearing both sides to -1
		// keeps old positions from blocking cells.
		for(int i = 0; i < 10; i++) {
			lightPositions[i] = -1;
			darkPositions[i] = -1;
		}

		Random rnd = new Random();
		for(int i = 0; i < 10; i++) {
			int position;
			// Draws again until the cell is free on this side; at most ten of the 64 cells are
			// taken, so a free one always remains.
			do {
				position = rnd.nextInt(64);
			} while(pieceAtPosition(position, true) != null);
			lightPositions[i] = position;
			pieces[0][i].place(positionToX(position, true), positionToY(position, true),
					Orientation.ORIENTATION_BACK);
			pieces[0][i].setStatus(PieceStatus.STATUS_HIDDEN);
		}
		for(int i = 0; i < 10; i++) {
			int position;
			do {
				position = rnd.nextInt(64);
			} while(pieceAtPosition(position, false) != null);
			darkPositions[i] = position;
			pieces[1][i].place(positionToX(position, false), positionToY(position, false),
					Orientation.ORIENTATION_FRONT);
			pieces[1][i].setStatus(PieceStatus.STATUS_HIDDEN);
		}
	}

	/**
	 * colorIndex must be 1 or 2, because it picks both the position array and pieces[colorIndex -
	 * 1]. The near side gets unmirrored coordinates and back orientation.
	 */
	public void placePiece(int pieceIndex, int position, int colorIndex) {
		boolean normalColor = true;
		if(colorIndex == 1) {
			lightPositions[pieceIndex] = position;
		} else if(colorIndex == 2) {
			darkPositions[pieceIndex] = position;
		}
		if(colorIndex == 1) {
			normalColor = !flipped;
		} else {
			normalColor = flipped;
		}
		pieces[colorIndex - 1][pieceIndex].place(positionToX(position, normalColor), 
				positionToY(position, normalColor),
				normalColor ? Orientation.ORIENTATION_BACK : Orientation.ORIENTATION_FRONT);
	}

	/**
	 * Registers the near side's ten pieces as layers and keeps the view for hit tests;
	 * attachViewRotated registers the other side instead.
	 */
	public void attachViewNormal(Display view) {
		this.view = view;
		for(int i = 0; i < 10; i++) {
			view.addListener(pieces[flipped ? 1 : 0][i]);
		}
	}

	public void setFlipped(boolean flipped) {
		this.flipped = flipped;
		// When not flipped, light is near, unmirrored and facing back, and dark is mirrored and
		// facing front. Flipped swaps these roles.
		if(!this.flipped) {
			for(int i = 0; i < 10; i++) {
				pieces[0][i].place(positionToX(lightPositions[i], true), positionToY(lightPositions[i], true),
						Orientation.ORIENTATION_BACK);
				pieces[1][i].place(positionToX(darkPositions[i], false), positionToY(darkPositions[i], false),
						Orientation.ORIENTATION_FRONT);
			}
		} else {
			for(int i = 0; i < 10; i++) {
				pieces[0][i].place(positionToX(lightPositions[i], false), positionToY(lightPositions[i], false),
						Orientation.ORIENTATION_FRONT);
				pieces[1][i].place(positionToX(darkPositions[i], true), positionToY(darkPositions[i], true),
						Orientation.ORIENTATION_BACK);
			}
		}
	}

	/**
	 * Only a piece of the near side moves. It returns false when the point hits no cell or the
	 * piece is not in that row.
	 */
	public boolean movePiece(Piece piece, float pixelX, float pixelY) {
		boolean result = false;
		Integer position = positionAtPoint(pixelX, pixelY);
		if(position != null) {
			int colorIndex = !flipped ? 0 : 1;
			int pieceIndex = 0;
			for(pieceIndex = 0; pieceIndex < 10; pieceIndex++) {
				if(pieces[colorIndex][pieceIndex] == piece) {
					break;
				}
			}
			if(pieceIndex < 10) {
				result = true;
				if(colorIndex == 0) {
					lightPositions[pieceIndex] = position;
				} else {
					darkPositions[pieceIndex] = position;
				}
				piece.place(positionToX(position, true), positionToY(position, true),
						Orientation.ORIENTATION_BACK);
			}
		}
		return result;
	}

	/**
	 * Gives column times 10, centred on zero: position 9 is column 1, so 10 + 5 - 40 = -25, and
	 * columns span -35 to 35.
	 */
	public float positionToX(int position, boolean isNormalColor) {
		float result = ((position % 8) * 10 + 5 - 40.0f);
		return isNormalColor ? result : -result;
	}

	public int getPositionOnSide(int pieceIndex, int colorIndex) {
		return (colorIndex == 1 ? lightPositions[pieceIndex] : 
			colorIndex == 2 ? darkPositions[pieceIndex] : -1);
	}

	/**
	 * Finds the first near-half cell whose pixel centre lies within half a cell width of the
	 * point. Squared distances avoid a square root.
	 */
	public Integer positionAtPoint(float pixelX, float pixelY) {
		Integer result = null;
		for(int position = 0; position < 64; position++) {
			float cellPixelX = view.cellToPixelX(positionToX(position, true));
			float cellPixelY = view.cellToPixelY(positionToY(position, true));
			if((pixelX - cellPixelX) * (pixelX - cellPixelX) + (pixelY - cellPixelY) * (pixelY - cellPixelY) < 
					(view.cellWidthPixels(10) / 2) * (view.cellWidthPixels(10) / 2)) {
				result = position;
				break;
			}
		}
		return result;
	}

	public void attachViewRotated(Display view) {
		this.view = view;
		for(int i = 0; i < 10; i++) {
			view.addListener(pieces[flipped ? 0 : 1][i]);
		}
	}

	public boolean isFlipped() {
		return flipped;
	}

	/**
	 * side 1 is the light row and side 2 the dark row; any other value is outside the array.
	 */
	public Piece[] getRow(int side) {
		return pieces[side - 1];
	}

	/**
	 * Row 0 maps to 80 and row 7 to 10, so the near half spans 10 to 80 and the mirrored half -80
	 * to -10. Position 9, for example, is row 1 and gives 70.
	 */
	public float positionToY(int position, boolean isNormalColor) {
		float result = (8 - (position / 8)) * 10.f;
		return isNormalColor ? result : -result;
	}
}
