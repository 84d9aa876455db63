/*
 * Moves a piece along diagonals: its destination tiles come from
 * DestinationTileCollector.collectDs, and its check test walks four diagonal rays from a square,
 * looking for the opposing king. Each ray stops at the first occupied tile it meets, so a blocked
 * line never reports check.
 */
package com.albeno.chess.engine.pieces;

import com.albeno.chess.engine.board.Tile;
import com.albeno.chess.util.Alliance;
import com.albeno.chess.util.DestinationTileCollector;
import com.albeno.chess.util.MoveDownLeft;
import com.albeno.chess.util.MoveDownRight;
import com.albeno.chess.util.MoveUpLeft;
import com.albeno.chess.util.MoveUpRight;
import com.albeno.chess.util.PieceCode;
import com.albeno.chess.util.PieceType;

import java.util.List;
import java.util.Map;

import static com.albeno.chess.util.Alliance.WHITE;
import static com.albeno.chess.util.PieceCode.BISHOP_BLACK;
import static com.albeno.chess.util.PieceCode.BISHOP_WHITE;
import static com.albeno.chess.util.PieceType.BISHOP;
import static com.albeno.chess.util.PieceType.KING;

public class Bishop extends Piece {

    public Bishop(Alliance alliance) {
        super(alliance);
    }

    @Override
    public PieceType getType() {
        return BISHOP;
    }

    @Override
    public PieceCode getCode() {
        return (alliance == WHITE) ? BISHOP_WHITE : BISHOP_BLACK;
    }

    @Override
    public List<Tile> calculateDestinationTiles(int position, Map<Integer, Tile> tiles) {
        return DestinationTileCollector.create(position, tiles)
                .collectDs();
    }

    /**
     * Called by Piece.move with the destination square and the map after the move, so the scan
     * sees the board as it now stands.
     */
    @Override
    protected boolean isProvokeCheck(int position, Map<Integer, Tile> tiles) {
        MoveUpLeft moveUpLeft = new MoveUpLeft(alliance);
        int nextPosition = position;
        // The walker returns the next square on its ray and -1 ends the loop; the assignment
        // inside the condition both advances and tests.
        while ((nextPosition = moveUpLeft.next(nextPosition)) != -1) {
            Tile currentTile = tiles.get(nextPosition);
            // Empty tiles let the ray run on.
            if (!currentTile.isOccupied()) continue;
            Piece currentPiece = currentTile.getPiece();
            // The first occupied tile decides the ray: an opposing king means check, while any
            // other piece, own or opposing, blocks it. Example: empty, empty, then an own pawn
            // gives break, and the next direction is tried.
            if (currentPiece.getType() == KING &&
                currentPiece.alliance != alliance)
                return true;
            break;
        }

        MoveUpRight moveUpRight = new MoveUpRight(alliance);
        nextPosition = position;
        while ((nextPosition = moveUpRight.next(nextPosition)) != -1) {
            Tile currentTile = tiles.get(nextPosition);
            if (!currentTile.isOccupied()) continue;
            Piece currentPiece = currentTile.getPiece();
            if (currentPiece.getType() == KING &&
                currentPiece.alliance != alliance)
                return true;
            break;
        }

        MoveDownLeft moveDownLeft = new MoveDownLeft(alliance);
        nextPosition = position;
        while ((nextPosition = moveDownLeft.next(nextPosition)) != -1) {
            Tile currentTile = tiles.get(nextPosition);
            if (!currentTile.isOccupied()) continue;
            Piece currentPiece = currentTile.getPiece();
            if (currentPiece.getType() == KING &&
                currentPiece.alliance != alliance)
                return true;
            break;
        }

        MoveDownRight moveDownRight = new MoveDownRight(alliance);
        nextPosition = position;
        while ((nextPosition = moveDownRight.next(nextPosition)) != -1) {
            Tile currentTile = tiles.get(nextPosition);
            if (!currentTile.isOccupied()) continue;
            Piece currentPiece = currentTile.getPiece();
            if (currentPiece.getType() == KING &&
                currentPiece.alliance != alliance)
                return true;
            break;
        }

        // Reached only when all four rays ran off the board or hit a blocker.
        return false;
    }
}
