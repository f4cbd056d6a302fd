/*
 * Runs the sliding puzzle screen. It fetches the puzzle list through PuzzleApi once, and each
 * later start or Next runs a LoadPuzzleTask. Game time is split across pause/resume stretches:
 * TimerTick updates elapsedMillis and totalMillis every 100 ms while playing, onPause adds the
 * current stretch to accumulatedMillis, and onResume starts a new stretch. The playing and loading
 * flags are shared with the task, the click listeners and PuzzleLoadCallback to decide whether a
 * freshly loaded list should start a game.
 */
package com.norrolor.personal.puzzle;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.norrolor.personal.LayoutRes;
import com.norrolor.personal.ViewIds;
import com.norrolor.personal.api.PuzzleApi;
import com.norrolor.personal.model.Puzzle;

import java.util.ArrayList;

public final class PuzzleFragment extends Fragment {
    ArrayList<Puzzle> puzzles;
    SlidingGameBoard board;
    Button startButton, nextButton;
    String lastImageUrl;
    ProgressDialog loadingDialog;
    boolean playing = false;
    /**
     * resumeTime is the uptime at which the current stretch began, elapsedMillis is the time since
     * then, and totalMillis equals accumulatedMillis plus elapsedMillis.
     */
    long resumeTime = 0;
    /**
     * The Handler is bound to the thread that creates the fragment, and timerTick runs on that
     * thread.
     */
    final Handler handler = new Handler();
    long elapsedMillis = 0;
    long accumulatedMillis = 0;
    long totalMillis = 0;
    boolean loading = false;
    OnGameDoneListener doneListener = new WinDialogListener(this);
    final Runnable timerTick = new TimerTick(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                        Bundle savedInstanceState) {
        container.setBackgroundColor(0xFF261C21);
        View view = inflater.inflate(LayoutRes.numberpuzzle, container, false);

        board = (SlidingGameBoard) view.findViewById(ViewIds.numbergame_view);
        board.setOnGameDoneListener(doneListener);
        board.requestFocus();
        // The board stays hidden until LoadPuzzleTask has set its image and shows it.
        board.setVisibility(View.INVISIBLE);

        loading = false;

        startButton = (Button) view.findViewById(ViewIds.game_startbtn);
        startButton.setVisibility(View.VISIBLE);
        startButton.setOnClickListener(new StartClickListener(this));

        nextButton = (Button) view.findViewById(ViewIds.game_nextbtn);
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setOnClickListener(new NextClickListener(this));

        playing = false;

        board.setupTiles();
        loadPuzzles();

        return view;
    }

    @Override
    public final void onPause() {
        // If the game is running, update the accumulated game play time.
        if (playing) {
            // For example, 5000 ms from earlier stretches plus 3000 ms in this one leaves
            // accumulatedMillis at 8000.
            accumulatedMillis += elapsedMillis;
            handler.removeCallbacks(timerTick);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // If the game is running, update the last resume time so the elapsed
        // game play time is correct.
        if (playing) {
            resumeTime = SystemClock.uptimeMillis();
            // A zero delay restarts ticking at once, measured from the new resumeTime.
            handler.postDelayed(timerTick, 0);
        }

        super.onResume();
    }

    final void loadPuzzles() {
        // The list is fetched only while none is held; the progress dialog is created here and
        // reshown by startGame.
        if (puzzles == null) {
            loadingDialog = ProgressDialog.show(getActivity(), "", "Loading...");
            PuzzleApi.getPuzzles(getActivity(), new PuzzleLoadCallback(this));
        } else {
            startGame();
        }
    }

    final void startGame() {
        loading = true;
        AsyncTask<Void, Void, Void> loadTask = new LoadPuzzleTask(this);
        // Reshows the dialog that the previous LoadPuzzleTask dismissed.
        if (loadingDialog != null && !loadingDialog.isShowing()) loadingDialog.show();
        loadTask.execute(new Void[]{});
    }
}
