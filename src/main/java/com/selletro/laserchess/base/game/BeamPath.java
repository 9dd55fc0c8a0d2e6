/*
 * Computes one shot's beam geometry in cell units. traceHit first checks whether the line from the
 * source meets a side wall below it. For a source between the walls, a positive slope meets the
 * left wall and a negative slope the right. It then extends the remaining reach along the mirrored
 * slope and scans the board for a live piece whose x lies within 4.25 of that line. Slopes are the
 * change in x per unit of y, as TouchController builds them from tan(angle). Getters other than
 * the source ones return zero until traceHit runs.
 */
package com.selletro.laserchess.base.game;

/**
 * Traces a beam from the source piece, with at most one reflection off a side wall at x = ±40.
 * traceHit stores the segment and the overflow flag that the getters return.
 */
public class BeamPath {

	private Piece source;
	private float slope, scale;
	private boolean overflow;
	private float maxLength;
	private float startX, startY, endX, endY;
	private Board board;
	
	public BeamPath (Piece source, float slope, float scale, Board board) {
		this.source = source;
		this.slope = slope;
		this.scale = scale;
		this.board = board;
	}
	
	public Integer traceHit() {
		
		float sourceX = this.source.getX();
		float sourceY = this.source.getY();
		double intersectionX;
		double intersectionY;
		double edgeX;
		double edgeY;
		double slope2;
		
		// Reflect off the left edge, else the right edge, when the hit lies within range
		edgeY = sourceY - 1.0 / (Math.abs(slope) < 0.001f ? 0.001f : slope) * (sourceX + 40.0f);
		// A wall hit only counts between the lower bound and the source's y, since the beam
		// travels toward smaller y.
		if (edgeY >= 4.722222328186035 && edgeY < sourceY) {
			// Example: a source at (0, 100) with slope 1 meets this wall at y = 100 - 1 * 40 = 60,
			// inside the range, so the beam turns there with slope -1.
			edgeX = -40.0;
			slope2 = -slope;
		} else {
			// As in the left check, any slope smaller than 0.001 in size becomes 0.001. From x =
			// 0, a straight shot then puts the wall tens of thousands of cells away, out of range,
			// so it takes the no-reflection branch.
			edgeY = sourceY + 1.0 / (Math.abs(slope) < 0.001f ? 0.001f : slope) * (40.0f - sourceX);
			if (edgeY >= 4.722222328186035 && edgeY < sourceY) {
				edgeX = 40.0;
				slope2 = -slope;
			} else {
				// With no reflection, the segment starts at the source and length is 0.
				edgeX = sourceX;
				edgeY = sourceY;
				slope2 = slope;
			}
		}
		
		double length = Math.sqrt((edgeX - sourceX) * (edgeX - sourceX) + ((edgeY - sourceY) * (edgeY - sourceY)));
		// The reach is scale*170, minus the distance already spent reaching the wall. cos(atan) is
		// always positive, so y always decreases.
		maxLength = scale * 170.0f;
		// In the example the wall leg is sqrt(40² + 40²) ≈ 56.6, so at scale 1 the remaining reach
		// is 170 - 56.6 ≈ 113.4, and the beam ends near (40.2, -20.2).
		double maxEffective = maxLength - length;
		double deltaX = maxEffective * Math.sin(Math.atan(slope2));
		double deltaY = maxEffective * Math.cos(Math.atan(slope2));
		intersectionX = edgeX - deltaX;
		intersectionY = edgeY - deltaY;
		// The reach above uses the full length, but overflow compares against 90% of it.
		maxLength *= 0.9f;
		
		// The first qualifying position in this 63-to-0 order is returned, not necessarily the
		// nearest piece.
		for (int i = 63; i >= 0; i--) {
			Piece piece = board.pieceAtPosition(i, false);

			if (piece != null && piece.getStatus() != PieceStatus.STATUS_DESTROYED) {
				float pieceX = piece.getX();
				float pieceY = piece.getY();

				// Skips pieces beyond the beam's end and more than 4.25 (the square root of
				// 18.0625) from it.
				if (intersectionY > pieceY &&
						((intersectionX - pieceX) * (intersectionX - pieceX) + (intersectionY - pieceY) * (intersectionY - pieceY) > 18.0625)) {
					continue;
				}

				// If the line intersects with the piece...
				double xOnSlope = slope2 * (pieceY - edgeY) + edgeX;
				// The beam's x at the piece's y must be within 4.25 of the piece's x.
				if (Math.abs(xOnSlope - pieceX) > 4.25) {
					continue;
				}
				
				// A piece short of the beam's end cuts the beam off at the piece's y. A piece just
				// past the end, which the first check kept, leaves the end where it is.
				if (pieceY > intersectionY) {
					// Stop the beam at the piece
					intersectionY = pieceY;
					intersectionX = xOnSlope;
				}

				startX = (float) edgeX;
				startY = (float) edgeY;
				endX = (float) intersectionX;
				endY = (float) intersectionY;
				// Compares the wall leg plus the second leg with 90% of the reach. In the example,
				// a hit at y = 0 has x = 20, so the total is 56.6 + 84.9 ≈ 141.5, under 153, and
				// there is no overflow.
				overflow = Math.sqrt((edgeX - intersectionX) * (edgeX - intersectionX) 
						+ (edgeY - intersectionY) * (edgeY - intersectionY)) + length > maxLength;
				return i;
			}
		}
		
		// With no hit, the beam runs its whole reach.
		overflow = Math.abs(maxEffective) + length > maxLength;
		startX = (float) edgeX;
		startY = (float) edgeY;
		endX = (float) intersectionX;
		endY = (float) intersectionY;
		
		return null;
	}
	
	public Piece getSource() {
		return this.source;
	}
	
	public float getSourceX() {
		return this.source.getX();
	}
	
	public float getSourceY() {
		return this.source.getY();
	}
	
	public float getStartX() {
		return this.startX;
	}
	
	public float getStartY() {
		return this.startY;
	}
	
	public float getEndX() {
		return this.endX;
	}
	
	public float getEndY() {
		return this.endY;
	}
	
	/**
	 * 90% of scale * 170 once traceHit has run; zero before that.
	 */
	public float getMaxLength() {
		return this.maxLength;
	}
	
	public boolean isOverflow() {
		return overflow;
	}
}
