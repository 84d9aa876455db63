/*
 * Moves a piece one square forward, or two from its start row, and captures one square diagonally
 * forward, with BaseMoves working out the direction from the pawn's alliance. Its check test looks
 * only at the two forward diagonal squares, since forward moves here need an empty tile and never
 * capture.
 */
package com.albeno.chess.engine.pieces;

import com.albeno.chess.engine.board.Tile;
import com.albeno.chess.util.Alliance;
import com.albeno.chess.util.BaseMoves;
import com.albeno.chess.util.MoveUpLeft;
import com.albeno.chess.util.MoveUpRight;
import com.albeno.chess.util.PieceCode;
import com.albeno.chess.util.PieceType;
import com.albeno.chess.util.Position;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.albeno.chess.util.Alliance.BLACK;
import static com.albeno.chess.util.Alliance.WHITE;
import static com.albeno.chess.util.PieceCode.PAWN_BLACK;
import static com.albeno.chess.util.PieceCode.PAWN_WHITE;
import static com.albeno.chess.util.PieceType.KING;
import static com.albeno.chess.util.PieceType.PAWN;

public class Pawn extends Piece {

    public Pawn(Alliance alliance) {
        super(alliance);
    }

    @Override
    public PieceType getType() {
        return PAWN;
    }

    @Override
    public PieceCode getCode() {
        return (alliance == WHITE) ? PAWN_WHITE : PAWN_BLACK;
    }

    @Override
    public List<Tile> calculateDestinationTiles(int position, Map<Integer, Tile> tiles) {
        List<Tile> destinationTiles = new ArrayList<>();

        // All three targets are taken from the current square up front; -1 marks a step with no
        // square, and its branch is skipped.
        int upPosition = BaseMoves.getUpPosition(this, position);
        int upLeftPosition = BaseMoves.getUpLeftPosition(this, position);
        int upRightPosition = BaseMoves.getUpRightPosition(this, position);

        if (upPosition != -1) {
            // try to move one row forward
            Tile destinationTile = tiles.get(upPosition);
            // The two-step is nested here, so a blocked first square also blocks the jump.
            if (!destinationTile.isOccupied()) {
                destinationTiles.add(destinationTile);
                // try to jump two rows from start position
                if ((alliance == WHITE && new Position(position).row == 6) ||
                    (alliance == BLACK && new Position(position).row == 1)) {
                    // Steps again from the one-step square; the start rows are row 6 for white and
                    // row 1 for black. Example: a white pawn on row 6 with both squares ahead
                    // empty gets two forward tiles, and only one when the second square is
                    // occupied.
                    upPosition = BaseMoves.getUpPosition(this, upPosition);
                    destinationTile = tiles.get(upPosition);
                    if (!destinationTile.isOccupied()) {
                        destinationTiles.add(destinationTile);
                    }
                }
            }
        }

        if (upLeftPosition != -1) {
            // try to capture opponent piece
            Tile destinationTile = tiles.get(upLeftPosition);
            // A diagonal counts only with an opposing piece on it; an empty diagonal or an own
            // piece adds nothing.
            if (destinationTile.isOccupied() &&
                    destinationTile.getPiece().alliance != alliance) {
                destinationTiles.add(destinationTile);
            }
        }

        if (upRightPosition != -1) {
            // try to capture opponent piece
            Tile destinationTile = tiles.get(upRightPosition);
            if (destinationTile.isOccupied() &&
                    destinationTile.getPiece().alliance != alliance) {
                destinationTiles.add(destinationTile);
            }
        }
        // At most four tiles: two forward and two captures.
        return destinationTiles;
    }

    @Override
    protected boolean isProvokeCheck(int position, Map<Integer, Tile> tiles) {
        // One step of the same diagonal walkers the bishop uses, not a full ray.
        int nextPosition = new MoveUpLeft(alliance).next(position);
        if (nextPosition != -1) {
            Tile currentTile = tiles.get(nextPosition);
            if (currentTile.isOccupied()) {
                Piece currentPiece = currentTile.getPiece();
                if (currentPiece.getType() == KING &&
                        currentPiece.alliance != alliance)
                    return true;
            }
        }
        nextPosition = new MoveUpRight(alliance).next(position);
        if (nextPosition != -1) {
            Tile currentTile = tiles.get(nextPosition);
            if (currentTile.isOccupied()) {
                Piece currentPiece = currentTile.getPiece();
                if (currentPiece.getType() == KING &&
                        currentPiece.alliance != alliance)
                    return true;
            }
        }
        // Neither forward diagonal holds the opposing king.
        return false;
    }
}
