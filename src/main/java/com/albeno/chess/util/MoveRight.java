/*
 * Takes a sideways step opposite to MoveLeft, white to col + 1 and black to col - 1. Example:
 * white from 7 (col 7) gets -1, not 8.
 */
package com.albeno.chess.util;

public class MoveRight extends Move {
    public MoveRight(Alliance alliance) {
        super(alliance);
    }

    @Override
    public int next(int currentPosition) {
        Position positionAs2D = new Position(currentPosition);
        if (alliance == Alliance.WHITE) {
            if (positionAs2D.col < 7) return currentPosition + 1;
        } else {
            if (positionAs2D.col > 0) return currentPosition - 1;
        }
        return -1;
    }
}
