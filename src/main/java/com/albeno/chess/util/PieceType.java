package com.albeno.chess.util;

/**
 * Chess piece types used by Chess Engine.
 */
public enum PieceType {
    /**
     * The order differs from PieceCode, where queen comes before king.
     */
    PAWN,
    ROOK,
    KNIGHT,
    BISHOP,
    KING,
    QUEEN
}
