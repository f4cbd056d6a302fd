package com.norrolor.personal.puzzle;

/**
 * The listener which should be called when the board game is done.
 */
public interface OnGameDoneListener {
    /**
     * Called by the board once the tiles reach the finished state.
     */
    void onGameDone();
}
