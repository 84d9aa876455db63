package com.albeno.chess.engine.pieces;

import com.albeno.chess.engine.board.Tile;
import com.albeno.chess.engine.contracts.MoveListener;
import com.albeno.chess.util.Alliance;
import com.albeno.chess.util.PieceCode;
import com.albeno.chess.util.PieceType;

import java.util.List;
import java.util.Map;

/**
 * Base class representing a chess piece
 */
public abstract class Piece {
    /**
     * Stays null until a Board registers itself; until then move() does nothing at all.
     */
    protected MoveListener listener;
    protected Alliance alliance;

    public Piece(Alliance alliance) {
        this.alliance = alliance;
    }

    public abstract PieceType getType();
    public abstract PieceCode getCode();

    // navigate tile positions by the piece movements
    // and calculate destination tiles for this piece
    public abstract List<Tile> calculateDestinationTiles(int position,
                                                         Map<Integer, Tile> tiles);

    public void setOnMoveListener(MoveListener listener) {
        this.listener = listener;
    }

    /**
     * The board is updated first, and check is then tested from the destination on the returned
     * map, so the scan sees the position after the move.
     */
    public void move(int source, int destination) {
        if (listener != null) {
            Map<Integer, Tile> tiles = listener.onMove(this, source, destination);
            // lets check that this piece will provoke check to the opponent king
           if (isProvokeCheck(destination, tiles))
               listener.onProvokeCheck();
        }
    }

    protected abstract boolean isProvokeCheck(int position, Map<Integer, Tile> tiles);

    public Alliance getAlliance() {
        return alliance;
    }
}
