/*
 * Robolectric tests of the sliding puzzle. Some drive the whole app through AppHost and its
 * backend; others build a bare 300-pixel SlidingGameBoard. The helpers turn the board into a
 * nine-character string (state), search that string breadth-first for the shortest run of cells to
 * drag (solution), and replay those cells as touch gestures (drag), so a solve check goes state,
 * solution, drag, then state again. firstCell renders the board to a bitmap to tell whether an
 * image is drawn and whether it has changed. One test runs a one-shot socket server to check that
 * a broken download leaves nothing in the disk cache.
 */
package com.norrolor.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.norrolor.personal.puzzle.DiskCache;
import com.norrolor.personal.puzzle.ImageLoader;
import com.norrolor.personal.puzzle.SlidingGameBoard;
import com.norrolor.personal.puzzle.TilePosition;
import com.norrolor.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleTest {
    /**
     * This is the goal of solution() and what state() reads back when every tile is in place:
     * tiles 1 to 8 in order, with the gap in the last cell.
     */
    static final String SOLVED = "123456780";

    static MainActivity openPuzzle() throws Exception {
        MainActivity main = AppHost.launch();
        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 3, 3);
        return main;
    }

    /** The message of the alert on screen; the "Loading..." progress dialog is not one. */
    static String message() {
        // ProgressDialog is a subclass of AlertDialog, so the latest alert can be the loading
        // dialog; it is excluded here, as is an alert already dismissed, and both cases give null.
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || dialog instanceof ProgressDialog || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }

    /** The colour in the middle of the board's first cell. */
    static int firstCell(View board) {
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));
        // Samples at one sixth of the width on both axes, the centre of the top-left cell of a 3
        // by 3 grid on a square board; at 300 pixels that is (50, 50). Callers compare the top
        // byte, the alpha, with 0xff to see that something opaque was drawn.
        return bitmap.getPixel(board.getWidth() / 6, board.getWidth() / 6);
    }

    /** Drags each cell's tile, in turn, toward the gap by the fraction of a tile. */
    static void drag(SlidingGameBoard board, float fraction, int... cells) {
        // Integer division happens before the float conversion, so a 300-pixel board gives tiles
        // of 100.
        float tile = board.getWidth() / 3;
        for (int cell : cells) {
            // The gap is looked up again for each cell, because each earlier drag moves it.
            int gap = state(board).indexOf('0');
            float x = (cell % 3 + 0.5f) * tile, y = (cell / 3 + 0.5f) * tile;
            // Each axis moves by the sign of the gap's offset from the cell, so a tile in the
            // gap's row or column is pulled straight toward it. For example, cell 7 with the gap
            // at 8 gives +1 on x and 0 on y, ending 100 pixels to the right at fraction 1. A cell
            // that shares neither line with the gap is pulled diagonally.
            float x2 = x + Math.signum(gap % 3 - cell % 3) * tile * fraction, y2 = y + Math.signum(gap / 3 - cell / 3) * tile * fraction;
            long t = SystemClock.uptimeMillis();
            // Down, move and up form one gesture fed through dispatchTouchEvent, as a finger
            // would.
            board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x2, y2, 0));
            board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x2, y2, 0));
        }
    }

    /** The board as "123456780", the gap as 0. */
    static String state(SlidingGameBoard board) {
        StringBuilder s = new StringBuilder();
        // Cells come in the order getTiles() gives them; each tile's column field is written, and
        // an empty cell, the gap, is written as 0.
        for (TilePosition tile : board.getTiles()) s.append(tile == null ? 0 : tile.column);
        return s.toString();
    }

    /** The cells to drag, in turn, to solve the board (a breadth-first search). */
    static int[] solution(String start) {
        // from maps each reached state to the state it was reached from, and the start maps to
        // itself. The loop ends only once SOLVED is reached, so the start must be solvable;
        // otherwise the queue runs dry and poll() gives null.
        Map<String, String> from = new HashMap<>(Map.of(start, start));
        ArrayDeque<String> queue = new ArrayDeque<>(List.of(start));
        while (!from.containsKey(SOLVED)) {
            String s = queue.poll();
            int gap = s.indexOf('0');
            // These are the cells next to the gap: above and below by ±3, and left and right only
            // when the gap is not on that edge (else -1). For example, gap 3 gives 0, 6, -1 and 4,
            // and the range check below drops the -1.
            for (int cell : new int[] {gap - 3, gap + 3, gap % 3 > 0 ? gap - 1 : -1, gap % 3 < 2 ? gap + 1 : -1}) {
                if (cell < 0 || cell > 8) continue;
                char[] c = s.toCharArray();
                // Sliding the neighbour's tile into the gap leaves the gap at that cell, which is
                // the cell a drag of that tile would empty.
                c[gap] = c[cell];
                c[cell] = '0';
                // putIfAbsent keeps the first route to each state, which is the shortest, and
                // queues each state only once.
                if (from.putIfAbsent(new String(c), s) == null) queue.add(new String(c));
            }
        }
        LinkedList<Integer> cells = new LinkedList<>();
        // Walking back from SOLVED, each state's gap index is the cell dragged to reach it, and
        // addFirst turns the walk into start-first order. For start 123456708, SOLVED is reached
        // from the start by moving cell 8, so the result is {8}.
        for (String s = SOLVED; !s.equals(start); s = from.get(s)) cells.addFirst(s.indexOf('0'));
        return cells.stream().mapToInt(i -> i).toArray();
    }

    @Test
    public void startShufflesSolvingShowsTheTimeAndNextBringsAnotherImage() throws Exception {
        AppHost.backend();
        MainActivity main = openPuzzle();
        SlidingGameBoard board = AppHost.waitFor(() -> {
            SlidingGameBoard b = (SlidingGameBoard) main.findViewById(R.id.numbergame_view);
            return b.getVisibility() == View.VISIBLE ? b : null;
        });
        // Kept so that the check after Next can wait for a different colour.
        int image = firstCell(board);
        assertEquals("the image's tiles", 0xff, image >>> 24);
        AppHost.screenshot(main, "puzzle");

        main.findViewById(R.id.game_startbtn).performClick();
        assertTrue(board.inputEnabled);
        // Three seconds of simulated main-looper time pass between Start and the solve, and the
        // completion message's time is expected to reflect them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        drag(board, 1, solution(state(board)));
        assertEquals(SOLVED, state(board));
        assertTrue(message().matches("You have completed the game in 3\\.\\d\\d seconds!"));

        main.findViewById(R.id.game_nextbtn).performClick();
        // The first cell changes colour once the next puzzle's image is drawn.
        AppHost.waitFor(() -> firstCell(board) != image);
        assertEquals(0xff, firstCell(board) >>> 24);
    }

    @Test
    public void nextBringsTheSameImageAgainWhenEveryPuzzleHasIt() throws Exception {
        // With every puzzle using the first image, Next has no new image to fetch; the test checks
        // that the loading dialog it shows still closes.
        AppHost.backend().samePuzzleImage();
        MainActivity main = openPuzzle();
        AppHost.waitFor(() -> main.findViewById(R.id.numbergame_view).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.game_nextbtn).performClick();
        // The latest dialog here is the loading dialog that the Next click opened.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        AppHost.waitFor(() -> !loading.isShowing());
    }

    @Test
    public void aDownloadCutShortIsNotKeptInTheImageCache() throws Exception {
        // Port 0 picks any free port; the socket listens on loopback only, with a backlog of 1.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = server.accept()) {
                    // Reads the request once, up to 4096 bytes, before answering.
                    socket.getInputStream().read(new byte[4096]);
                    // a chunk of 1024 bytes is announced, and the connection drops after 100
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n".getBytes());
                    // Leaving the try block then closes the socket, so the body ends 924 bytes
                    // short of the announced chunk.
                    socket.getOutputStream().write(new byte[100]);
                } catch (IOException e) {
                    // An I/O error here ends only the server thread; the assertions run on the
                    // test thread.
                    throw new UncheckedIOException(e);
                }
            }).start();
            String url = "http://" + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort() + "/puzzle.png";
            // The cut-short body must give null rather than a partial image.
            assertNull(new ImageLoader(RuntimeEnvironment.getApplication(), 300).loadImage(url));
            // No file for that URL may remain in the disk cache either.
            assertFalse(new DiskCache(RuntimeEnvironment.getApplication()).getCacheFile(url).exists());
        }
    }

    @Test
    public void anEmptyPuzzleListShowsTheError() throws Exception {
        AppHost.backend().clearPuzzles();
        openPuzzle();
        // message() stays null until the alert shows, so the wait ends with its text.
        assertEquals("No puzzle found", AppHost.waitFor(PuzzleTest::message));
    }

    static SlidingGameBoard board() {
        // The board is laid out at 300 by 300 before setupTiles, so drag() and firstCell() see
        // 100-pixel tiles; inputEnabled is not set here, and the tests that drag set it
        // themselves.
        SlidingGameBoard board = new SlidingGameBoard(RuntimeEnvironment.getApplication());
        board.layout(0, 0, 300, 300);
        board.setupTiles();
        return board;
    }

    @Test
    public void onlyATileInTheGapsRowOrColumnDraggedPastHalfATileSlides() {
        SlidingGameBoard board = board();
        // Input is still off, so even a full drag of cell 7, next to the gap, changes nothing.
        drag(board, 1, 7);
        assertEquals("before Start", SOLVED, state(board));
        board.inputEnabled = true;
        // Cell 0 shares neither row nor column with the gap at 8, so this drag goes diagonally.
        drag(board, 1, 0);
        assertEquals("not in the gap's row or column", SOLVED, state(board));
        drag(board, 0.4f, 7);
        assertEquals("less than half a tile", SOLVED, state(board));
        // Cell 6 is two cells left of the gap at 8, so tiles 7 and 8 both shift right and the gap
        // lands at 6.
        drag(board, 1, 6);
        assertEquals("two tiles along the row", "123456078", state(board));
        // With the gap at 6, cell 0 is two rows above it: tiles 1 and 4 each move down a row and
        // the gap goes to 0.
        drag(board, 1, 0);
        assertEquals("two tiles down the column", "023156478", state(board));
    }

    @Test
    public void shufflesStaySolvable() {
        SlidingGameBoard board = board();
        for (int round = 0; round < 50; round++) {
            board.shuffleTiles();
            // Removing the gap leaves the eight tiles in reading order.
            String s = state(board).replace("0", "");
            assertEquals(8, s.chars().distinct().count());
            int inversions = 0;
            for (int i = 0; i < 8; i++) {
                for (int j = i + 1; j < 8; j++) {
                    if (s.charAt(i) > s.charAt(j)) inversions++;
                }
            }
            // On a board three cells wide, a position can be solved only when its inversion count
            // is even; for example, 12345687 has one inversion and could never be solved.
            assertEquals(0, inversions % 2);
        }
    }

    @Test
    public void theGameIsDoneOnlyWhenEveryTileIsBackInPlace() {
        SlidingGameBoard board = board();
        int[] done = {0};
        board.setOnGameDoneListener(() -> done[0]++);
        board.inputEnabled = true;
        // the gap goes round through 5, 4 and 7 back to 8, turning three tiles, then back
        drag(board, 1, 5, 4, 7, 8);
        // The four drags give 123450786, 123405786, 123485706, then 123485760.
        assertEquals("123485760", state(board));
        // The gap is back in the last cell, but tiles are out of place, so the listener must not
        // fire yet.
        assertEquals(0, done[0]);
        drag(board, 1, 7, 4, 5, 8);
        assertEquals(SOLVED, state(board));
        // The reverse sequence undoes the cycle and fires the listener exactly once.
        assertEquals(1, done[0]);
    }
}
