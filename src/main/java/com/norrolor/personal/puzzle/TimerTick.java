/*
 * Each run recomputes elapsedMillis from resumeTime and totalMillis from the accumulated time,
 * then reposts itself every 100 ms until it is removed from the handler.
 */
package com.norrolor.personal.puzzle;

import android.os.SystemClock;

final class TimerTick implements Runnable {
    final PuzzleFragment owner;

    TimerTick(PuzzleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.elapsedMillis = SystemClock.uptimeMillis() - owner.resumeTime;
        owner.totalMillis = owner.accumulatedMillis + owner.elapsedMillis;
        owner.handler.postDelayed(this, 100);
    }
}
