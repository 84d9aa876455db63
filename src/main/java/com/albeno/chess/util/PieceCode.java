package com.albeno.chess.util;

/**
 * Chess piece codes used by Chess Engine to build pieces images and tiles in the GUI.
 */
public enum PieceCode {
    /**
     * Each piece type appears once per side, always white before black.
     */
    PAWN_WHITE,
    PAWN_BLACK,
    ROOK_WHITE,
    ROOK_BLACK,
    KNIGHT_WHITE,
    KNIGHT_BLACK,
    BISHOP_WHITE,
    BISHOP_BLACK,
    QUEEN_WHITE,
    QUEEN_BLACK,
    KING_WHITE,
    KING_BLACK
}
