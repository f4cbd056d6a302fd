/*
 * Called when the board reports a solved puzzle. It takes a final time reading, stops TimerTick,
 * disables the board and shows both buttons, then shows the total time in seconds.
 */
package com.norrolor.personal.puzzle;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.View;

final class WinDialogListener implements OnGameDoneListener {
    final PuzzleFragment owner;

    WinDialogListener(PuzzleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onGameDone() {
        // Measured here rather than taken from the last tick, so the time runs up to the moment
        // the puzzle was solved.
        owner.elapsedMillis = SystemClock.uptimeMillis() - owner.resumeTime;
        owner.totalMillis = owner.accumulatedMillis + owner.elapsedMillis;

        owner.handler.removeCallbacks(owner.timerTick);
        owner.board.disableInput();
        owner.startButton.setVisibility(View.VISIBLE);
        owner.nextButton.setVisibility(View.VISIBLE);

        // For example, 12340 ms becomes 12.34 and is shown as "12.34" seconds.
        float elapsed = ((float) owner.totalMillis) / 1000;
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity())
                .setTitle("Congratulation")
                .setMessage("You have completed the game in " + String.format("%.2f", elapsed) + " seconds!")
                .setPositiveButton("OK", null);
        builder.show();
    }
}
