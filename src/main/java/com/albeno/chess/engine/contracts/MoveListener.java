/*
 * Lets a piece apply its move to the board, get the updated tiles back, and then report a check.
 */
package com.albeno.chess.engine.contracts;

import com.albeno.chess.engine.board.Tile;
import com.albeno.chess.engine.pieces.Piece;

import java.util.Map;

public interface MoveListener {
    Map<Integer, Tile> onMove(Piece piece, int source, int destination);
    void onProvokeCheck();
}
