/*
 * Handles the Next button by asking the fragment for a puzzle, which fetches the list only if none
 * is held yet.
 */
package com.norrolor.personal.puzzle;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
    final PuzzleFragment owner;

    NextClickListener(PuzzleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.loadPuzzles();
    }
}
