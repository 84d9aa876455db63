/*
 * Places pieces by hand on a 64-entry map that emptyBoard refills with EmptyTiles before each
 * test. Each test then compares what a piece type's calculateDestinationTiles returns, as a set of
 * indices, so the order of the returned tiles does not matter. Indices run row by row, and black
 * pawns move toward higher indices.
 */
package com.albeno.chess.engine.pieces;

import com.albeno.chess.engine.board.Tile;
import com.albeno.chess.engine.board.Tile.EmptyTile;
import com.albeno.chess.engine.board.Tile.OccupiedTile;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static com.albeno.chess.util.Alliance.BLACK;
import static com.albeno.chess.util.Alliance.WHITE;
import static org.junit.Assert.assertEquals;

/**
 * Destination rules on a map of its own, so the shared Board map is left untouched.
 */
public class DestinationTilesTest {

    private final Map<Integer, Tile> tiles = new HashMap<>();

    @Before
    public void emptyBoard() {
        for (int i = 0; i < 64; i++) tiles.put(i, new EmptyTile(i));
    }

    private void put(int position, Piece piece) {
        tiles.put(position, new OccupiedTile(position, piece));
    }

    private Set<Integer> destinations(int position) {
        Set<Integer> result = new HashSet<>();
        for (Tile tile : tiles.get(position).getPiece().calculateDestinationTiles(position, tiles)) {
            result.add(tile.getPosition());
        }
        return result;
    }

    private static Set<Integer> set(Integer... positions) {
        return new HashSet<>(Arrays.asList(positions));
    }

    @Test
    public void pawnStepsForwardJumpsFromStartRowAndCapturesOnlyDiagonally() {
        put(52, new Pawn(WHITE));
        put(12, new Pawn(BLACK));
        put(43, new Rook(BLACK));
        put(45, new Rook(WHITE));
        // The white pawn at 52 gets 44 and 36, and takes the black rook on 43 (52 - 9) but not the
        // white one on 45 (52 - 7); the black pawn at 12 goes to 20 and 28.
        assertEquals(set(44, 36, 43), destinations(52));
        assertEquals(set(20, 28), destinations(12));

        put(44, new Pawn(BLACK));
        // A piece on 44 blocks both forward steps and leaves only the capture.
        assertEquals(set(43), destinations(52));
        put(36, new Pawn(WHITE));
        // Off its start row, the pawn gets a single step.
        assertEquals(set(28), destinations(36));
    }

    @Test
    public void rookStopsBeforeFriendAndOnFirstEnemy() {
        put(36, new Rook(WHITE));
        put(20, new Pawn(WHITE));
        put(38, new Pawn(BLACK));
        put(39, new Pawn(BLACK));
        put(34, new Pawn(BLACK));
        // From 36, up stops at 28 before the friend on 20, right ends on the enemy at 38 so 39 is
        // never reached, left ends on 34, and down runs to 60.
        assertEquals(set(28, 37, 38, 44, 52, 60, 35, 34), destinations(36));
    }

    @Test
    public void bishopStopsBeforeFriendAndOnFirstEnemy() {
        put(36, new Bishop(WHITE));
        put(18, new Pawn(WHITE));
        put(22, new Pawn(BLACK));
        put(15, new Pawn(BLACK));
        // Up-left stops at 27 before 18, up-right ends on the enemy at 22 without reaching 15, and
        // both lower diagonals run to the edge.
        assertEquals(set(27, 29, 22, 43, 50, 57, 45, 54, 63), destinations(36));
    }

    @Test
    public void queenCombinesLinesAndDiagonals() {
        put(0, new Queen(BLACK));
        put(16, new Pawn(BLACK));
        put(18, new Pawn(WHITE));
        // From the corner, the row runs to 7, the file stops at 8 before the own pawn on 16, and
        // the diagonal takes the enemy on 18.
        assertEquals(set(1, 2, 3, 4, 5, 6, 7, 8, 9, 18), destinations(0));
    }

    @Test
    public void knightAtAnEdgeDoesNotWrap() {
        put(32, new Knight(WHITE));
        put(49, new Pawn(WHITE));
        put(17, new Pawn(BLACK));
        // From column 0, the offsets -17, -10, +6 and +15 would wrap to 15, 22, 38 and 47 and are
        // dropped; 49 holds a friend.
        assertEquals(set(17, 26, 42), destinations(32));
    }

    @Test
    public void kingStepsOneSquareWithoutWrapping() {
        put(39, new King(WHITE));
        put(30, new Pawn(WHITE));
        put(46, new Pawn(BLACK));
        // From column 7, 39 - 7, 39 + 1 and 39 + 9 would wrap to 32, 40 and 48; 30 holds a friend
        // and 46 an enemy.
        assertEquals(set(31, 38, 46, 47), destinations(39));
    }
}
