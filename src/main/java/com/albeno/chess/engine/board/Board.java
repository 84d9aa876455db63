/*
 * Keeps one shared 64-tile map, built once at class load with black pieces on keys 0–15, white
 * pieces on keys 48–63 and empty tiles between them. Constructing a Board registers it as the move
 * listener of every piece on the map. A piece's move call then comes back through onMove, which
 * rewrites the source and destination tiles and hands the updated map back to the piece. The piece
 * tests whether it now gives check and, if so, calls onProvokeCheck, which reaches the
 * BoardListener when one is set.
 */
package com.albeno.chess.engine.board;

import com.albeno.chess.engine.board.Tile.EmptyTile;
import com.albeno.chess.engine.board.Tile.OccupiedTile;
import com.albeno.chess.engine.contracts.MoveListener;
import com.albeno.chess.engine.pieces.Bishop;
import com.albeno.chess.engine.pieces.King;
import com.albeno.chess.engine.pieces.Knight;
import com.albeno.chess.engine.pieces.Pawn;
import com.albeno.chess.engine.pieces.Piece;
import com.albeno.chess.engine.pieces.Queen;
import com.albeno.chess.engine.pieces.Rook;
import com.albeno.chess.util.Alliance;
import com.albeno.chess.util.Position;

import java.util.HashMap;
import java.util.Map;

import static com.albeno.chess.util.Alliance.BLACK;

public class Board implements MoveListener {

    /**
     * Static, so every Board instance reads and writes the same tiles; keys 0–63 each hold exactly
     * one tile.
     */
    private static final Map<Integer, Tile> tiles;
    /**
     * Stays null until setListener is called; onProvokeCheck then does nothing.
     */
    private BoardListener listener;

    public Board() {
        setMoveListener();
    }

    public void setListener(BoardListener listener) {
        this.listener = listener;
    }

    private void setMoveListener() {
        for (int i = 0; i < 64; i++) {
            Tile tile = tiles.get(i);
            // Empty tiles carry no piece; constructing a second Board re-points each piece still
            // on the map to the newer instance.
            if (!tile.isOccupied()) continue;
            tile.getPiece().setOnMoveListener(this);
        }
    }

    static {
        // Runs once, before any constructor, so setMoveListener always finds all 64 keys filled.
        tiles = init();
    }

    private static Map<Integer, Tile> init() {
        Map<Integer, Tile> tilesMap = new HashMap<>();

        // first row
        tilesMap.put(0, new OccupiedTile(0, new Rook(BLACK)));
        tilesMap.put(1, new OccupiedTile(1, new Knight(BLACK)));
        tilesMap.put(2, new OccupiedTile(2, new Bishop(BLACK)));
        tilesMap.put(3, new OccupiedTile(3, new Queen(BLACK)));
        tilesMap.put(4, new OccupiedTile(4, new King(BLACK)));
        tilesMap.put(5, new OccupiedTile(5, new Bishop(BLACK)));
        tilesMap.put(6, new OccupiedTile(6, new Knight(BLACK)));
        tilesMap.put(7, new OccupiedTile(7, new Rook(BLACK)));

        for (int i = 8; i < 16; i++) {
            tilesMap.put(i, new OccupiedTile(i, new Pawn(Alliance.BLACK)));
        }

        for (int i = 16; i < 48; i++) {
            tilesMap.put(i, new EmptyTile(i));
        }

        for (int i = 48; i < 56; i++) {
            tilesMap.put(i, new OccupiedTile(i, new Pawn(Alliance.WHITE)));
        }

        // last row
        tilesMap.put(56, new OccupiedTile(56, new Rook(Alliance.WHITE)));
        tilesMap.put(57, new OccupiedTile(57, new Knight(Alliance.WHITE)));
        tilesMap.put(58, new OccupiedTile(58, new Bishop(Alliance.WHITE)));
        tilesMap.put(59, new OccupiedTile(59, new Queen(Alliance.WHITE)));
        tilesMap.put(60, new OccupiedTile(60, new King(Alliance.WHITE)));
        tilesMap.put(61, new OccupiedTile(61, new Bishop(Alliance.WHITE)));
        tilesMap.put(62, new OccupiedTile(62, new Knight(Alliance.WHITE)));
        tilesMap.put(63, new OccupiedTile(63, new Rook(Alliance.WHITE)));

        return tilesMap;
    }

    /**
     * Returns null for a key outside 0–63, as HashMap does for a missing key.
     */
    public Tile getTile(int position) {
        return tiles.get(position);
    }

    public static Map<Integer, Tile> getTiles() {
        return tiles;
    }

    /**
     * Builds a new map where key i holds the tile stored at Position.reverce(i). The Tile objects
     * are not copied, so setPosition changes the same tiles the static map holds.
     */
    public static Map<Integer, Tile> reverseTiles() {
        Map<Integer, Tile> reversedTiles = new HashMap<>();
        for (int i = 0; i < 64; i++) {
            int reversedPosition = Position.reverce(i);
            Tile currentReversedTile = tiles.get(reversedPosition);
            currentReversedTile.setPosition(reversedPosition);
            reversedTiles.put(i, currentReversedTile);
        }
        return reversedTiles;
    }

    /**
     * Move this piece from source position to destination position
     *
     * @param piece will be moved
     * @param source tile where piece is
     * @param destination tile where piece will moved
     */
    @Override
    public Map<Integer, Tile> onMove(Piece piece, int source, int destination) {
        // update source
        tiles.put(source, new EmptyTile(source));
        // update destination
        tiles.put(destination, new OccupiedTile(destination, piece));

        // The second put replaces any piece on the destination, so a captured piece leaves the
        // map. Returning the live map lets Piece.move test for check on the board after the move.
        return tiles;
    }

    @Override
    public void onProvokeCheck() {
        if (listener != null) {
            listener.onCheck();
        }
    }

    // utility listener
    public interface BoardListener {
        void onCheck();
    }
}
