/*
 * Tests BeamPath and Board without Android. A Board on a CoverPanel has both sides' pieces parked
 * aside, single shooters are moved onto chosen squares, and traceHit traces beams with a slope and
 * a reach scale. The last test checks getCapturedPoints, which adds up the figure points of the
 * other side's destroyed pieces only.
 */
package com.selletro.laserchess.base.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules a shot rests on: where BeamPath hits, with its wall bounce and reach, and the
 * points Board counts.
 */
public class BeamAndPointsTest {
    private Board board;

    @Before
    public void setUp() {
        board = new Board(new CoverPanel());
        // Each side's pieces in its two right-hand columns, away from the paths the tests use.
        int[] aside = {6, 7, 14, 15, 22, 23, 30, 31, 38, 39};
        for (int i = 0; i < 10; i++) {
            board.placePiece(i, aside[i], 1);
            board.placePiece(i, aside[i], 2);
        }
    }

    /** Puts the bottom side's piece i on a square and returns it. */
    private Piece shooter(int i, int position) {
        board.placePiece(i, position, 1);
        // Returns the Piece from the board's own row, so the beam starts from its new square.
        return board.getRow(1)[i];
    }

    @Test
    public void aStraightShotDestroysWithinNineTenthsOfItsReachAndExposesBeyond() {
        Piece queen = shooter(8, 27);
        board.placePiece(0, 28, 2);
        BeamPath beam = new BeamPath(queen, 0f, 1f, board);
        // A slope of 0 is straight ahead; from bottom square 27 it meets far square 28.
        assertEquals(Integer.valueOf(28), beam.traceHit());
        assertFalse(beam.isOverflow());
        assertEquals(-50f, beam.getEndY(), 0.001f);

        Piece far = shooter(9, 3);
        board.placePiece(0, 4, 2);
        beam = new BeamPath(far, 0f, 1f, board);
        assertEquals(Integer.valueOf(4), beam.traceHit());
        // The hit from square 3 on far square 4 lies beyond nine tenths of the reach, so
        // isOverflow is set.
        assertTrue(beam.isOverflow());

        // Halving the reach scale leaves the beam short of anything, so traceHit gives null.
        assertNull(new BeamPath(far, 0f, 0.5f, board).traceHit());
    }

    @Test
    public void aSlantedShotBouncesOffTheSideWall() {
        Piece bishop = shooter(6, 0);
        board.placePiece(1, 35, 2);
        // tan(π/8) ≈ 0.414 is the slope handed in.
        BeamPath beam = new BeamPath(bishop, (float) Math.tan(Math.PI / 8), 1f, board);
        assertEquals(Integer.valueOf(35), beam.traceHit());
        assertEquals(-40f, beam.getStartX(), 0.001f);
        assertFalse(beam.isOverflow());
        // Straight ahead it does not reach the same piece.
        assertNotEquals(Integer.valueOf(35), new BeamPath(bishop, 0f, 1f, board).traceHit());
    }

    @Test
    public void capturedPointsCountTheOtherSidesDestroyedFigures() {
        Piece[] dark = board.getRow(2);
        for (int i : new int[] {0, 2, 4, 6, 8, 9}) {
            dark[i].setStatus(PieceStatus.STATUS_DESTROYED);
        }
        dark[1].setStatus(PieceStatus.STATUS_EXPOSED);
        // The destroyed figures at indexes 0, 2, 4, 6, 8 and 9 sum to 89; the exposed piece at
        // index 1 counts nothing.
        assertEquals(6 + 16 + 10 + 12 + 20 + 25, board.getCapturedPoints(1));
        assertEquals(0, board.getCapturedPoints(2));
        board.getRow(1)[3].setStatus(PieceStatus.STATUS_DESTROYED);
        // Side 2 scores only from side 1's destroyed piece.
        assertEquals(16, board.getCapturedPoints(2));
    }
}
