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
import static com.albeno.chess.util.PieceCode.KNIGHT_BLACK;
import static com.albeno.chess.util.PieceCode.KNIGHT_WHITE;
import static com.albeno.chess.util.PieceType.KING;
import static com.albeno.chess.util.PieceType.KNIGHT;

public class Knight extends Piece {
    public Knight(Alliance alliance) {
        super(alliance);
    }

    @Override
    public PieceType getType() {
        return KNIGHT;
    }

    @Override
    public PieceCode getCode() {
        return (alliance == WHITE) ? KNIGHT_WHITE : KNIGHT_BLACK;
    }

    @Override
    public List<Tile> calculateDestinationTiles(int position, Map<Integer, Tile> tiles) {
        List<Tile> destinationTiles = new ArrayList<>();
        // Each guard keeps the L-shaped jump on the board. A two-row step needs row > 1 or row <
        // 6, and a two-column step needs col > 1 or col < 6. From row 7, col 1 only three targets
        // pass the guards: (5,2), (5,0) and (6,3).
        Position position2D = new Position(position);

        // try to move up and right
        if (position2D.row > 1 && position2D.col < 7) {
            Tile destinationTile = tiles
                    .get(new Position(position2D.row - 2, position2D.col + 1).linearPosition);
            tryAddTileToList(destinationTile, destinationTiles);
        }

        // try to move up and right to the right tile
        if (position2D.row > 0 && position2D.col < 6) {
            Tile destinationTile = tiles
                    .get(new Position(position2D.row - 1, position2D.col + 2).linearPosition);
            tryAddTileToList(destinationTile, destinationTiles);
        }

        // try to move down and right to the right tile
        if (position2D.row < 7 && position2D.col < 6) {
            Tile destinationTile = tiles
                    .get(new Position(position2D.row + 1, position2D.col + 2).linearPosition);
            tryAddTileToList(destinationTile, destinationTiles);
        }

        // try to move down and right to the down tile
        if (position2D.row < 6 && position2D.col < 7) {
            Tile destinationTile = tiles
                    .get(new Position(position2D.row + 2, position2D.col + 1).linearPosition);
            tryAddTileToList(destinationTile, destinationTiles);
        }

        // try to move down and left to the down tile
        if (position2D.row < 6 && position2D.col > 0) {
            Tile destinationTile = tiles
                    .get(new Position(position2D.row + 2, position2D.col - 1).linearPosition);
            tryAddTileToList(destinationTile, destinationTiles);
        }

        // try to move down and left to the left tile
        if (position2D.row < 7 && position2D.col > 1) {
            Tile destinationTile = tiles
                    .get(new Position(position2D.row + 1, position2D.col - 2).linearPosition);
            tryAddTileToList(destinationTile, destinationTiles);
        }

        // try to move up and left to the left tile
        if (position2D.row > 0 && position2D.col > 1) {
            Tile destinationTile = tiles
                    .get(new Position(position2D.row - 1, position2D.col - 2).linearPosition);
            tryAddTileToList(destinationTile, destinationTiles);
        }

        // try to move up and left to the up tile
        if (position2D.row > 1 && position2D.col > 0) {
            Tile destinationTile = tiles
                    .get(new Position(position2D.row - 2, position2D.col - 1).linearPosition);
            tryAddTileToList(destinationTile, destinationTiles);
        }

        return destinationTiles;
    }
    @Override
    protected boolean isProvokeCheck(int position, Map<Integer, Tile> tiles) {
        // A knight attacks every square it can jump to; a friendly piece is never listed there.
        for (Tile destinationTile : calculateDestinationTiles(position, tiles)) {
            if (destinationTile.isOccupied() && destinationTile.getPiece().getType() == KING)
                return true;
        }
        return false;
    }

    /**
     * A knight jumps, so nothing in between is checked. Only a friendly piece on the target square
     * excludes it.
     */
    private void tryAddTileToList(Tile destinationTile, List<Tile> destinationTiles) {
        if (destinationTile.isOccupied()) {
            if (destinationTile.getPiece().alliance != alliance)
                destinationTiles.add(destinationTile);
        }
        else destinationTiles.add(destinationTile);
    }
}
