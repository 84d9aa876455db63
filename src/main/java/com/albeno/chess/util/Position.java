/*
 * Converts between a linear square index and a row and column, with row = index / 8 and col =
 * index % 8, so 21 is row 2, col 5.
 */
package com.albeno.chess.util;

public class Position {
    public int row;
    public int col;
    public int linearPosition;

    public Position(int row, int col) {
        this.row = row;
        this.col = col;
        this.linearPosition = row * 8 + col;
    }

    public Position(int position) {
        row = position / 8;
        col = position % 8;
        linearPosition = position;
    }

    // Mirrors a linear position through the board centre (0 <-> 63).
    public static int reverce(int position) {
        // The arithmetic works out to 63 - position, so 10 gives 53.
        int center = 31;
        int distanceToCenter = center - position;
        return center + distanceToCenter + 1;
    }
}
