package com.albeno.chess.util;

/**
 * Tells what side the player is choose.
 */
public enum Alliance {
    /**
     * BaseMoves and the Move subclasses step WHITE toward lower indices.
     */
    BLACK,
    WHITE
}
