/*
 * Moves a piece one square in any of eight directions, onto an empty tile or one holding an
 * opposing piece. Edge guards on Position's row and col, or on the index range, keep every lookup
 * on the board. The king's own check test always answers false.
 */
package com.albeno.chess.engine.pieces;

import com.albeno.chess.engine.board.Tile;
import com.albeno.chess.util.Alliance;
import com.albeno.chess.util.PieceCode;
import com.albeno.chess.util.PieceType;
import com.albeno.chess.util.Position;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.albeno.chess.util.Alliance.WHITE;
import static com.albeno.chess.util.PieceCode.KING_BLACK;
import static com.albeno.chess.util.PieceCode.KING_WHITE;
import static com.albeno.chess.util.PieceType.KING;

public class King extends Piece {
    public King(Alliance alliance) {
        super(alliance);
    }

    @Override
    public PieceType getType() {
        return KING;
    }

    @Override
    public PieceCode getCode() {
        return (alliance == WHITE) ? KING_WHITE : KING_BLACK;
    }

    @Override
    public List<Tile> calculateDestinationTiles(int position, Map<Integer, Tile> tiles) {
        List<Tile> destinationTiles = new ArrayList<>();
        // Splits the linear index into row and col for the edge guards below.
        Position current2DPosition = new Position(position);
        // try left
        if (current2DPosition.col > 0) {
            // Left and right step the index by one, guarded by col, so no step is taken from an
            // edge column. With col 0 the left, up-left and down-left branches are all skipped,
            // leaving at most five tries.
            Tile destinationTile = tiles.get(position - 1);
            tryAddTileToList(destinationTile, destinationTiles);
        }

        // try right
        if (current2DPosition.col < 7) {
            Tile destinationTile = tiles.get(position + 1);
            tryAddTileToList(destinationTile, destinationTiles);
        }

        // try up
        if ((position - 8) >= 0) {
            // Vertical steps of eight are guarded by the index range 0–63 rather than by row.
            Tile destinationTile = tiles.get(position - 8);
            tryAddTileToList(destinationTile, destinationTiles);
        }

        // try down
        if (position + 8 < 64) {
            Tile destinationTile = tiles.get(position + 8);
            tryAddTileToList(destinationTile, destinationTiles);
        }

        // try up left
        if (current2DPosition.col > 0 && current2DPosition.row > 0) {
            // Diagonal targets are built through Position(row, col).linearPosition, with both row
            // and col checked first.
            Tile destinationTile = tiles
                    .get(new Position(current2DPosition.row - 1, current2DPosition.col - 1)
                            .linearPosition);
            tryAddTileToList(destinationTile, destinationTiles);
        }

        // try up right
        if (current2DPosition.col < 7 && current2DPosition.row > 0) {
            Tile destinationTile = tiles
                    .get(new Position(current2DPosition.row - 1, current2DPosition.col + 1)
                            .linearPosition);
            tryAddTileToList(destinationTile, destinationTiles);
        }

        // try down left
        if (current2DPosition.col > 0 && current2DPosition.row < 7) {
            Tile destinationTile = tiles
                    .get(new Position(current2DPosition.row + 1, current2DPosition.col - 1)
                            .linearPosition);
            tryAddTileToList(destinationTile, destinationTiles);
        }

        // try down right
        if (current2DPosition.col < 7 && current2DPosition.row < 7) {
            Tile destinationTile = tiles
                    .get(new Position(current2DPosition.row + 1, current2DPosition.col + 1)
                            .linearPosition);
            tryAddTileToList(destinationTile, destinationTiles);
        }

        // Order is left, right, up, down, then the four diagonals; the list is empty when every
        // neighbour holds an own piece.
        return destinationTiles;
    }

    /**
     * Piece.move therefore never calls onProvokeCheck after a king move.
     */
    @Override
    protected boolean isProvokeCheck(int position, Map<Integer, Tile> tiles) {
        // A king never gives check itself.
        return false;
    }

    /**
     * Own pieces are left out; empty tiles and tiles with an opposing piece are added.
     */
    private void tryAddTileToList(Tile destinationTile, List<Tile> destinationTiles) {
        if (destinationTile.isOccupied()) {
            if (destinationTile.getPiece().alliance != alliance)
                destinationTiles.add(destinationTile);
        }
        else destinationTiles.add(destinationTile);
    }
}
