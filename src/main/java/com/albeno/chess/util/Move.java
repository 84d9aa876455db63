package com.albeno.chess.util;

/**
 * One step in a direction relative to the given side. For WHITE, forward lowers the index.
 */
public abstract class Move {
    protected Alliance alliance;

    public Move(Alliance alliance) {
        this.alliance = alliance;
    }

    /**
     * concrete implemntations should provide algorithm for move next from position.
     * Position is linear index from 0 to 63 included.
     * This methods returns -1 if next move exceeds the bounds of the board.
     */
    public abstract int next(int currentPosition);
}
