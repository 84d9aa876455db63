/*
 * Lists the tiles a sliding piece can reach from one square by walking rays outward with BaseMoves
 * until a step returns -1 or hits an occupied tile. A collector is built through create, reads the
 * piece on the source tile once, and each public method then joins ray lists: straight lines, the
 * four diagonals, or both. Every ray ends on the first occupied tile, which is kept only when it
 * holds a piece of the other alliance.
 */
package com.albeno.chess.util;

import com.albeno.chess.engine.board.Tile;
import com.albeno.chess.engine.pieces.Piece;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extracts all possible destinations tiles for a chess moves.
 * Implements only V,H, Ds and VHDs.
 */
public class DestinationTileCollector {

    private Map<Integer, Tile> tiles;
    private int sourcePosition;
    private Piece piece;

    /**
     * The map must hold a tile with a piece at the source square, and every square a ray visits
     * must be a key; a missing tile makes the later getPiece or isOccupied call fail on null.
     */
    private DestinationTileCollector(int sourcePosition, Map<Integer, Tile> tiles) {
        this.sourcePosition = sourcePosition;
        this.piece = tiles.get(sourcePosition).getPiece();
        this.tiles = tiles;
    }

    public static DestinationTileCollector create(int sourcePosition, Map<Integer, Tile> tiles) {
        return new DestinationTileCollector(sourcePosition, tiles);
    }

    /**
     * The result order is up ray, down ray, left ray, right ray; the rays never overlap, so no
     * tile appears twice.
     */
    public List<Tile> collectHV() {
        List<Tile> result = new ArrayList<>();
        result.addAll(collectV());
        result.addAll(collectH());
        return result;
    }

    public List<Tile> collectDs(){
        List<Tile> result = new ArrayList<>();
        result.addAll(collectULD());
        result.addAll(collectURD());
        result.addAll(collectDLD());
        result.addAll(collectDRD());
        return result;
    }

    /**
     * Joins the straight and diagonal lists, giving all eight rays in one list.
     */
    public List<Tile> collectAllDirection() {
        List<Tile> result = new ArrayList<>();
        result.addAll(collectHV());
        result.addAll(collectDs());
        return result;
    }

    /**
     * Example: a white piece on 27 (row 3, col 3) visits 18, 9 and 0, then getUpLeftPosition
     * returns -1; if 9 holds an enemy, the list is 18, 9 and the walk stops there.
     */
    private List<Tile> collectULD() {
        List<Tile> destinationTiles = new ArrayList<>();
        int upLeftPosition = sourcePosition;
        while ((upLeftPosition = BaseMoves.getUpLeftPosition(piece, upLeftPosition)) != -1) {
            Tile destinationTile = tiles.get(upLeftPosition);
            if (!tryAddTileToList(destinationTile, destinationTiles)) break;
        }
        return destinationTiles;
    }

    private List<Tile> collectURD() {
        List<Tile> destinationTiles = new ArrayList<>();
        int upRightPosition = sourcePosition;
        while ((upRightPosition = BaseMoves.getUpRightPosition(piece, upRightPosition)) != -1) {
            Tile destinationTile = tiles.get(upRightPosition);
            if (!tryAddTileToList(destinationTile, destinationTiles)) break;
        }
        return destinationTiles;
    }

    private List<Tile> collectDLD() {
        List<Tile> destinationTiles = new ArrayList<>();
        int downLeftPosition = sourcePosition;
        while ((downLeftPosition = BaseMoves.getDownLeftPosition(piece, downLeftPosition)) != -1) {
            Tile destinationTile = tiles.get(downLeftPosition);
            if (!tryAddTileToList(destinationTile, destinationTiles)) break;
        }
        return destinationTiles;
    }

    private List<Tile> collectDRD() {
        List<Tile> destinationTiles = new ArrayList<>();
        int downRightPosition = sourcePosition;
        while ((downRightPosition = BaseMoves.getDownRightPosition(piece, downRightPosition)) != -1) {
            Tile destinationTile = tiles.get(downRightPosition);
            if (!tryAddTileToList(destinationTile, destinationTiles)) break;
        }
        return destinationTiles;
    }

    /**
     * Up and down are two separate walks, each starting again from the source square, so a blocker
     * above does not cut off the squares below.
     */
    private List<Tile> collectV() {
        List<Tile> destinationTiles = new ArrayList<>();
        int upPosition = sourcePosition;
        while ((upPosition = BaseMoves.getUpPosition(piece, upPosition)) != -1) {
            Tile destinationTile = tiles.get(upPosition);
            if (!tryAddTileToList(destinationTile, destinationTiles)) break;
        }
        int downPosition = sourcePosition;
        while ((downPosition = BaseMoves.getDownPosition(piece, downPosition)) != -1) {
            Tile destinationTile = tiles.get(downPosition);
            if (!tryAddTileToList(destinationTile, destinationTiles)) break;
        }
        return destinationTiles;
    }

    private List<Tile> collectH() {
        List<Tile> destinationTiles = new ArrayList<>();
        int leftPosition = sourcePosition;
        while ((leftPosition = BaseMoves.getLeftPosition(piece, leftPosition)) != -1) {
            Tile destinationTile = tiles.get(leftPosition);
            if (!tryAddTileToList(destinationTile, destinationTiles)) break;
        }
        int rightPosition = sourcePosition;
        while ((rightPosition = BaseMoves.getRightPosition(piece, rightPosition)) != -1) {
            Tile destinationTile = tiles.get(rightPosition);
            // This applies the tryAddTileToList rule inline: empty tiles extend the ray, and an
            // occupied tile stops it and is kept only if it holds an enemy.
            if (!destinationTile.isOccupied()) {
                destinationTiles.add(destinationTile);
            } else {
                // takes the enemy piece
                if (destinationTile.getPiece().getAlliance() != piece.getAlliance()) {
                    destinationTiles.add(destinationTile);
                }
                break;
            }
        }
        return destinationTiles;
    }

    /**
     * Returns whether the caller's ray may keep going: true after adding an empty tile, and false
     * on any occupied tile, so a walk never passes a piece of either colour.
     */
    private boolean tryAddTileToList(Tile destinationTile, List<Tile> destinationTiles) {
        if (destinationTile.isOccupied()) {
            // takes over the enemy piece
            if (destinationTile.getPiece().getAlliance() != piece.getAlliance()) {
                destinationTiles.add(destinationTile);
            }
            return false;
        } else {
            destinationTiles.add(destinationTile);
            return true;
        }
    }

}
