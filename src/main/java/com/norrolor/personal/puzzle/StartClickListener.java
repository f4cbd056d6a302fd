/*
 * Starts a round when Start is pressed. It shuffles the tiles, hides Start, resets the stored time
 * to zero, records the starting uptime and schedules the first TimerTick 100 ms later.
 */
package com.norrolor.personal.puzzle;

import android.os.SystemClock;
import android.view.View;

final class StartClickListener implements View.OnClickListener {
    final PuzzleFragment owner;

    StartClickListener(PuzzleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.board.shuffleTiles();
        owner.startButton.setVisibility(View.GONE);
        owner.nextButton.setVisibility(View.VISIBLE);
        owner.playing = true;
        owner.accumulatedMillis = 0;
        owner.resumeTime = SystemClock.uptimeMillis();
        owner.handler.postDelayed(owner.timerTick, 100);
    }
}
