/*
 * Takes one step toward the opponent's side: white lowers the index by 8, black raises it, and
 * out-of-range results become -1.
 */
package com.albeno.chess.util;

public class MoveForward extends Move {

    public MoveForward(Alliance alliance) {
        super(alliance);
    }

    @Override
    public int next(int currentPosition) {
        if (alliance == Alliance.WHITE) {
            if (currentPosition - 8 >= 0) return currentPosition - 8;
        } else {
            if (currentPosition + 8 < 64) return currentPosition + 8;
        }
        return -1;
    }
}
