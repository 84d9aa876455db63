/*
 * Exercises the engine end to end on the static map that Board.getTiles() exposes: each test moves
 * pieces with Piece.move, reads squares back and counts how often the board's listener fires. The
 * map outlives every test, so its entries are snapshotted first and written back after each test.
 */
package com.albeno.chess.engine.board;

import com.albeno.chess.engine.pieces.Piece;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static com.albeno.chess.util.PieceCode.*;
import static org.junit.Assert.*;

/**
 * Plays moves on the shared tile map through Piece.move, as a caller does, and puts the starting
 * position back after each test.
 */
public class BoardTest {

    private Board board;
    private Map<Integer, Tile> startingTiles;
    private int checks;

    @Before
    public void setUp() {
        // A shallow copy that keeps the same Tile objects; putAll later maps each of the 64
        // indices back to them, replacing whatever tiles the moves left there.
        startingTiles = new HashMap<>(Board.getTiles());
        board = new Board();
        // JUnit 4 makes a new instance for each test method, so checks starts at zero in every
        // test.
        board.setListener(() -> checks++);
    }

    @After
    public void restoreStartingPosition() {
        Board.getTiles().putAll(startingTiles);
    }

    /**
     * Takes the piece on the source square; an empty source gives null and the call fails with a
     * NullPointerException.
     */
    private void move(int source, int destination) {
        board.getTile(source).getPiece().move(source, destination);
    }

    @Test
    public void startingPositionHasPiecesWhereInitPutsThem() {
        assertEquals(64, Board.getTiles().size());
        assertEquals(ROOK_BLACK, board.getTile(0).getPiece().getCode());
        assertEquals(QUEEN_BLACK, board.getTile(3).getPiece().getCode());
        assertEquals(KING_BLACK, board.getTile(4).getPiece().getCode());
        assertEquals(PAWN_BLACK, board.getTile(15).getPiece().getCode());
        for (int i = 16; i < 48; i++) assertFalse(board.getTile(i).isOccupied());
        assertEquals(PAWN_WHITE, board.getTile(48).getPiece().getCode());
        assertEquals(KNIGHT_WHITE, board.getTile(57).getPiece().getCode());
        assertEquals(QUEEN_WHITE, board.getTile(59).getPiece().getCode());
        assertEquals(KING_WHITE, board.getTile(60).getPiece().getCode());
        assertEquals(63, board.getTile(63).getPosition());
    }

    @Test
    public void moveEmptiesSourceAndPutsPieceOnDestination() {
        Piece whitePawn = board.getTile(52).getPiece();
        Piece blackKnight = board.getTile(1).getPiece();
        move(52, 36);
        move(1, 18);
        assertFalse(board.getTile(52).isOccupied());
        assertSame(whitePawn, board.getTile(36).getPiece());
        assertEquals(36, board.getTile(36).getPosition());
        assertFalse(board.getTile(1).isOccupied());
        assertSame(blackKnight, Board.getTiles().get(18).getPiece());
        assertEquals(0, checks);
    }

    @Test
    public void reverseTilesGivesAtEachIndexTheMirroredTile() {
        Map<Integer, Tile> reversed = Board.reverseTiles();
        for (int i = 0; i < 64; i++) {
            // Index i of the reversed map holds the tile from 63 - i, and that tile keeps its own
            // position, e.g. reversed.get(0) reports 63.
            assertSame(Board.getTiles().get(63 - i), reversed.get(i));
            assertEquals(63 - i, reversed.get(i).getPosition());
        }
    }

    @Test
    public void bishopReportsCheckOnlyWhenItsDiagonalReachesTheKing() {
        move(52, 36);
        move(61, 25); // the d7 pawn stands between the bishop and the king
        assertEquals(0, checks);
        // From 25, two steps of 7 land on 11, where the pawn stood, and one more step of 7 reaches
        // the king on 4.
        move(25, 11);
        assertEquals(1, checks);
    }

    @Test
    public void rookReportsCheckWhenItOpensTheFileToTheKing() {
        move(55, 39);
        move(63, 47);
        move(47, 44);
        assertEquals(0, checks);
        // 44 - 12 = 32, four rows up the file through the empty 36, 28 and 20; from 12 the next
        // square up is the king on 4.
        move(44, 12);
        assertEquals(1, checks);
    }

    @Test
    public void pawnReportsCheckFromItsCaptureDiagonal() {
        move(52, 36);
        move(36, 28);
        move(28, 20);
        assertEquals(0, checks);
        // At 20 the pawn's capture squares are 11 and 13; after the diagonal step to 11 they are 2
        // and 4, and 4 holds the king.
        move(20, 11);
        assertEquals(1, checks);
    }

    @Test
    public void queenReportsCheckAlongAnOpenLine() {
        move(52, 36);
        move(13, 21);
        // 59 - 31 = 28, four steps of 7; from 31 the diagonal in steps of 9 passes 22 and 13,
        // which the previous move emptied, and reaches 4.
        move(59, 31);
        assertEquals(1, checks);
    }

    @Test
    public void queenLineBlockedByAPieceReportsNoCheck() {
        move(52, 36);
        move(59, 31); // the f7 pawn stands between the queen and the king
        assertEquals(0, checks);
    }

    @Test
    public void knightReportsCheckWhenItJumpsToAttackTheKing() {
        move(57, 42);
        move(42, 25);
        assertEquals(0, checks);
        // 19 - 15 = 4: two rows up and one column right lands on the king.
        move(25, 19);
        assertEquals(1, checks);
    }
}
