/*
 * Represents a square as an index, which setPosition can change, and a piece reference that only
 * OccupiedTile carries and keeps final, so putting a different piece on a square takes a new
 * OccupiedTile rather than an edit of the old one.
 */
package com.albeno.chess.engine.board;

import com.albeno.chess.engine.pieces.Piece;

/**
 * One square of the board: its index from 0 to 63 and, when occupied, the piece on it.
 */
public abstract class Tile {
    protected int position;

    protected Tile(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public abstract boolean isOccupied();

    public abstract Piece getPiece();

    public static final class EmptyTile extends Tile {
        public EmptyTile(int position) {
            super(position);
        }

        @Override
        public boolean isOccupied() {
            return false;
        }

        @Override
        public Piece getPiece() {
            // Returns null for an empty square, so callers test isOccupied before they use the
            // piece.
            return null;
        }
    }

    public static final class OccupiedTile extends Tile {
        private final Piece piece;

        public OccupiedTile(int position, Piece piece) {
            super(position);
            this.piece = piece;
        }

        @Override
        public boolean isOccupied() {
            return true;
        }

        @Override
        public Piece getPiece() {
            return piece;
        }
    }
}
