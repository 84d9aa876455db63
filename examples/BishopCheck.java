import com.albeno.chess.engine.board.Board;
import com.albeno.chess.engine.board.Tile;
import com.albeno.chess.engine.pieces.Piece;

import java.util.ArrayList;
import java.util.List;

/**
 * A caller's part: a board, a check listener, the destinations of a pawn and a knight, then three
 * white moves that end in a bishop check.
 */
public class BishopCheck {

    public static void main(String[] args) {
        Board board = new Board();
        board.setListener(() -> System.out.println("Check!"));

        printDestinations(board, 52);
        printDestinations(board, 57);

        move(board, 52, 36);
        move(board, 61, 25);
        move(board, 25, 11);
    }

    private static void printDestinations(Board board, int position) {
        Piece piece = board.getTile(position).getPiece();
        List<Integer> destinations = new ArrayList<>();
        for (Tile tile : piece.calculateDestinationTiles(position, Board.getTiles())) {
            destinations.add(tile.getPosition());
        }
        System.out.println(piece.getCode() + " on " + position + " can move to " + destinations);
    }

    private static void move(Board board, int source, int destination) {
        Piece piece = board.getTile(source).getPiece();
        System.out.println(piece.getCode() + " moves " + source + " -> " + destination);
        piece.move(source, destination);
    }
}
