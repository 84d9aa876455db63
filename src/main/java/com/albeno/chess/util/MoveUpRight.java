/*
 * Takes one diagonal step, white to row - 1, col + 1 and black to row + 1, col - 1. Example: white
 * from 9 reaches 2, black from 9 reaches 16, and past an edge it returns -1.
 */
package com.albeno.chess.util;

public class MoveUpRight extends Move {
    public MoveUpRight(Alliance alliance) {
        super(alliance);
    }

    @Override
    public int next(int currentPosition) {
        Position positionAs2D = new Position(currentPosition);
        if (alliance == Alliance.WHITE) {
            if (positionAs2D.row > 0 && positionAs2D.col < 7) return new Position(positionAs2D.row - 1, positionAs2D.col + 1).linearPosition;
        } else {
            if (positionAs2D.row < 7 && positionAs2D.col > 0) return new Position(positionAs2D.row + 1, positionAs2D.col - 1).linearPosition;
        }
        return -1;
    }
}
