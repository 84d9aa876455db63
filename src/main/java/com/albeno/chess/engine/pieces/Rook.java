/*
 * Moves a piece along ranks and files: destinations come from DestinationTileCollector.collectHV.
 * The check test walks four straight rays from a square with the MoveForward, MoveBackward,
 * MoveLeft and MoveRight walkers, each built for the rook's alliance. A ray ends at the board edge
 * or at its first occupied tile.
 */
package com.albeno.chess.engine.pieces;

import com.albeno.chess.engine.board.Tile;
import com.albeno.chess.util.Alliance;
import com.albeno.chess.util.DestinationTileCollector;
import com.albeno.chess.util.MoveBackward;
import com.albeno.chess.util.MoveForward;
import com.albeno.chess.util.MoveLeft;
import com.albeno.chess.util.MoveRight;
import com.albeno.chess.util.PieceCode;
import com.albeno.chess.util.PieceType;

import java.util.List;
import java.util.Map;

import static com.albeno.chess.util.Alliance.WHITE;
import static com.albeno.chess.util.PieceCode.ROOK_BLACK;
import static com.albeno.chess.util.PieceCode.ROOK_WHITE;
import static com.albeno.chess.util.PieceType.KING;
import static com.albeno.chess.util.PieceType.ROOK;

public class Rook extends Piece {

    public Rook(Alliance alliance) {
        super(alliance);
    }

    @Override
    public PieceType getType() {
        return ROOK;
    }

    @Override
    public PieceCode getCode() {
        return (alliance == WHITE) ? ROOK_WHITE : ROOK_BLACK;
    }

    @Override
    public List<Tile> calculateDestinationTiles(int position,
                                                Map<Integer, Tile> tiles) {
        return DestinationTileCollector.create(position, tiles)
                .collectHV();
    }

    /**
     * Runs on the destination square and post-move map supplied by Piece.move; Queen also calls it
     * through a temporary Rook.
     */
    @Override
    protected boolean isProvokeCheck(int position, Map<Integer, Tile> tiles) {
        MoveForward moveForward = new MoveForward(alliance);
        int nextPosition = position;
        // next yields -1 once the ray leaves the board, which ends the loop.
        while ((nextPosition = moveForward.next(nextPosition)) != -1) {
            Tile currentTile = tiles.get(nextPosition);
            // Skipping empty tiles lets the scan look past them toward a distant king.
            if (!currentTile.isOccupied()) continue;
            Piece currentPiece = currentTile.getPiece();
            // Only the first occupied tile matters: an opposing king returns true at once, and
            // anything else, including an own king, blocks the line. Example: a rook with an own
            // knight between it and the enemy king breaks at the knight and reports nothing for
            // that direction.
            if (currentPiece.getType() == KING &&
                currentPiece.alliance != alliance)
                return true;
            break;
        }

        MoveBackward moveBackward = new MoveBackward(alliance);
        nextPosition = position;
        while ((nextPosition = moveBackward.next(nextPosition)) != -1) {
            Tile currentTile = tiles.get(nextPosition);
            if (!currentTile.isOccupied()) continue;
            Piece currentPiece = currentTile.getPiece();
            if (currentPiece.getType() == KING &&
                currentPiece.alliance != alliance)
                return true;
            break;
        }

        MoveLeft moveLeft = new MoveLeft(alliance);
        nextPosition = position;
        while ((nextPosition = moveLeft.next(nextPosition)) != -1) {
            Tile currentTile = tiles.get(nextPosition);
            if (!currentTile.isOccupied()) continue;
            Piece currentPiece = currentTile.getPiece();
            if (currentPiece.getType() == KING &&
                currentPiece.alliance != alliance)
                return true;
            break;
        }

        MoveRight moveRight = new MoveRight(alliance);
        nextPosition = position;
        while ((nextPosition = moveRight.next(nextPosition)) != -1) {
            Tile currentTile = tiles.get(nextPosition);
            if (!currentTile.isOccupied()) continue;
            Piece currentPiece = currentTile.getPiece();
            if (currentPiece.getType() == KING &&
                currentPiece.alliance != alliance)
                return true;
            break;
        }

        // All four lines ended at an edge or a blocker.
        return false;
    }
}
