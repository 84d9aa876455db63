/*
 * Maps a linear square index (0 to 63, row * 8 + col) to its neighbour one step in a compass
 * direction, as seen from the moving piece's side. White's "up" lowers the index by 8, and every
 * black direction is white's turned half a turn, so black up-left is white down-right. Each method
 * returns -1 instead of a square off the board, and callers use that to end a ray walk.
 */
package com.albeno.chess.util;

import com.albeno.chess.engine.pieces.Piece;

/**
 * Provides methods for all kind of moves.
 * Returns -1 if the source position is on final row or column
 * and the compass direction from the source position exceeds the bounds of the board.
 */
public class BaseMoves {

    /**
     * Only the index range is checked, because a whole-row step never changes the column, so
     * leaving 0..63 is the only way off the board. For example, white from 5 gives -1 and black
     * from 5 gives 13.
     */
    public static int getUpPosition(Piece piece, int sourcePosition) {
        if (piece.getAlliance() == Alliance.WHITE) {
            if (sourcePosition - 8 >= 0) {
                return sourcePosition -8;
            }
        } else {
            if (sourcePosition + 8 < 64) {
                return sourcePosition + 8;
            }
        }
        return -1;
    }

    public static int getDownPosition(Piece piece, int sourcePosition) {
        if (piece.getAlliance() == Alliance.WHITE) {
            if (sourcePosition + 8 < 64) {
                return sourcePosition + 8;
            }
        } else {
            if (sourcePosition - 8 >= 0) {
                return sourcePosition - 8;
            }
        }
        return -1;
    }

    /**
     * Row and column are checked separately, since a diagonal step near a side edge could
     * otherwise land on a valid index in the wrong row. Example: white from 12 (row 1, col 4) goes
     * to row 0, col 3, index 3; black from 12 goes to row 2, col 5, index 21.
     */
    public static int getUpLeftPosition(Piece piece, int sourcePosition) {
        Position sourcePositionAs2D = new Position(sourcePosition);

        if (piece.getAlliance() == Alliance.WHITE) {
            if (sourcePositionAs2D.row > 0 && sourcePositionAs2D.col > 0) {
                return new Position(sourcePositionAs2D.row-1, sourcePositionAs2D.col-1).linearPosition;
            }
        } else {
            if (sourcePositionAs2D.row < 7 && sourcePositionAs2D.col < 7) {
                return new Position(sourcePositionAs2D.row+1, sourcePositionAs2D.col+1).linearPosition;
            }
        }
        return -1;
    }

    public static int getDownLeftPosition(Piece piece, int sourcePosition) {
        Position sourcePositionAs2D = new Position(sourcePosition);

        if (piece.getAlliance() == Alliance.WHITE) {
            if (sourcePositionAs2D.row < 7 && sourcePositionAs2D.col > 0) {
                return new Position(sourcePositionAs2D.row+1, sourcePositionAs2D.col-1).linearPosition;
            }
        } else {
            if (sourcePositionAs2D.row > 0 && sourcePositionAs2D.col < 7) {
                return new Position(sourcePositionAs2D.row-1, sourcePositionAs2D.col+1).linearPosition;
            }
        }
        return -1;
    }

    public static int getUpRightPosition(Piece piece, int sourcePosition) {
        Position sourcePositionAs2D = new Position(sourcePosition);

        if (piece.getAlliance() == Alliance.WHITE) {
            if (sourcePositionAs2D.row > 0 && sourcePositionAs2D.col < 7) {
                return new Position(sourcePositionAs2D.row-1, sourcePositionAs2D.col+1).linearPosition;
            }
        } else {
            if (sourcePositionAs2D.row < 7 && sourcePositionAs2D.col > 0) {
                return new Position(sourcePositionAs2D.row+1, sourcePositionAs2D.col-1).linearPosition;
            }
        }
        return -1;
    }

    public static int getDownRightPosition(Piece piece, int sourcePosition) {
        Position sourcePositionAs2D = new Position(sourcePosition);

        if (piece.getAlliance() == Alliance.WHITE) {
            if (sourcePositionAs2D.row < 7 && sourcePositionAs2D.col < 7) {
                return new Position(sourcePositionAs2D.row+1, sourcePositionAs2D.col+1).linearPosition;
            }
        } else {
            if (sourcePositionAs2D.row > 0 && sourcePositionAs2D.col > 0) {
                return new Position(sourcePositionAs2D.row-1, sourcePositionAs2D.col-1).linearPosition;
            }
        }
        return -1;
    }

    /**
     * The column test stops the step at a board edge: white from 8 (row 1, col 0) gets -1, whereas
     * a bare 8 - 1 would wrap to 7 on row 0.
     */
    public static int getLeftPosition(Piece piece, int sourcePosition) {
        Position sourcePositionAs2D = new Position(sourcePosition);

        if (piece.getAlliance() == Alliance.WHITE){
            if (sourcePositionAs2D.col > 0) {
                return sourcePosition -1;
            }
        } else {
            if (sourcePositionAs2D.col < 7) {
                return sourcePosition +1;
            }
        }
        return -1;
    }

    /**
     * Works like getLeftPosition in the other direction: black moves toward column 0 and white
     * toward column 7, and each returns -1 at the edge it faces.
     */
    public static int getRightPosition(Piece piece, int sourcePosition) {
        Position sourcePositionAs2D = new Position(sourcePosition);

        if (piece.getAlliance() == Alliance.WHITE) {
            if (sourcePositionAs2D.col < 7) {
                return sourcePosition +1;
            }
        } else {
            if (sourcePositionAs2D.col > 0) {
                return sourcePosition -1;
            }
        }
        return -1;
    }
}
