/*
 * Takes one step toward the mover's own side: white raises the index by 8, black lowers it, and -1
 * marks leaving the board.
 */
package com.albeno.chess.util;

public class MoveBackward extends Move {
    public MoveBackward(Alliance alliance) {
        super(alliance);
    }

    @Override
    public int next(int currentPosition) {
        if (alliance == Alliance.WHITE) {
            if (currentPosition + 8 < 64) return currentPosition + 8;
        } else {
            if (currentPosition - 8 >= 0) return currentPosition - 8;
        }
        return -1;
    }
}
