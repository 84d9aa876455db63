/*
 * Takes a sideways step, white to col - 1 and black to col + 1; the column check returns -1 at the
 * edge rather than wrapping into the next row.
 */
package com.albeno.chess.util;

public class MoveLeft extends Move {
    public MoveLeft(Alliance alliance) {
        super(alliance);
    }

    @Override
    public int next(int currentPosition) {
        Position positionAs2D = new Position(currentPosition);
        if (alliance == Alliance.WHITE) {
            if (positionAs2D.col > 0) return currentPosition - 1;
        } else {
            if (positionAs2D.col < 7) return currentPosition + 1;
        }
        return -1;
    }
}
