/*
 * Moves a piece in all eight directions, with destinations from
 * DestinationTileCollector.collectAllDirection. Its check test builds a throwaway Rook and Bishop
 * of the same alliance and runs their scans on the same square and map. These helpers are never
 * placed on the board and get no listener, and || skips the bishop scan when the rook scan already
 * finds the king.
 */
package com.albeno.chess.engine.pieces;

import com.albeno.chess.engine.board.Tile;
import com.albeno.chess.util.Alliance;
import com.albeno.chess.util.DestinationTileCollector;
import com.albeno.chess.util.PieceCode;
import com.albeno.chess.util.PieceType;

import java.util.List;
import java.util.Map;

import static com.albeno.chess.util.Alliance.WHITE;
import static com.albeno.chess.util.PieceCode.QUEEN_BLACK;
import static com.albeno.chess.util.PieceCode.QUEEN_WHITE;
import static com.albeno.chess.util.PieceType.QUEEN;

public class Queen extends Piece {
    public Queen(Alliance alliance) {
        super(alliance);
    }

    @Override
    public PieceType getType() {
        return QUEEN;
    }

    @Override
    public PieceCode getCode() {
        return (alliance == WHITE) ? QUEEN_WHITE : QUEEN_BLACK;
    }

    @Override
    public List<Tile> calculateDestinationTiles(int position,
                                                Map<Integer, Tile> tiles) {
        return DestinationTileCollector.create(position, tiles)
                .collectAllDirection();
    }

    @Override
    protected boolean isProvokeCheck(int position, Map<Integer, Tile> tiles) {
        // A queen attacks along the rook's lines and the bishop's diagonals.
        return new Rook(alliance).isProvokeCheck(position, tiles) ||
                new Bishop(alliance).isProvokeCheck(position, tiles);
    }
}
