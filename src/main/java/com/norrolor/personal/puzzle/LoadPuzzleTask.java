/*
 * Chooses a random puzzle and prepares the board on a background thread, then shows the board and
 * buttons on the UI thread. The chosen image URL is stored in lastImageUrl, so the next run can
 * avoid showing the same image twice in a row.
 */
package com.norrolor.personal.puzzle;

import android.os.AsyncTask;
import android.view.View;

import com.norrolor.personal.model.Puzzle;

import java.util.Random;

final class LoadPuzzleTask extends AsyncTask<Void, Void, Void> {
    final PuzzleFragment owner;

    LoadPuzzleTask(PuzzleFragment owner) {
        this.owner = owner;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        Random rand = new Random();
        // Requires a non-empty list, because nextInt(0) throws.
        int p = rand.nextInt(owner.puzzles.size());
        String url = owner.puzzles.get(p).ImageUrl;

        if (owner.lastImageUrl != null) {
            // Re-rolls while the image repeats. When no puzzle has another image the repeat is
            // accepted, so the loop cannot spin forever.
            boolean otherImage = false;
            // A puzzle whose ImageUrl is null also counts as another image, since equals(null) is
            // false.
            for (Puzzle puzzle : owner.puzzles) otherImage |= !owner.lastImageUrl.equals(puzzle.ImageUrl);
            while (owner.lastImageUrl.equals(url) && otherImage) {
                p = rand.nextInt(owner.puzzles.size());
                url = owner.puzzles.get(p).ImageUrl;
            }
        }

        // Clearing playing stops onPause and onResume from counting time while a new puzzle is set
        // up.
        owner.playing = false;
        owner.board.setupTiles();
        // With a null URL no image is set, and lastImageUrl becomes null, so the next run skips
        // the repeat check.
        if (url != null) {
            owner.board.setPuzzleImage(url);
        }

        owner.lastImageUrl = url;
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        if (owner.loadingDialog != null) owner.loadingDialog.dismiss();

        // Clearing loading lets PuzzleLoadCallback start a game again.
        owner.loading = false;
        owner.board.setVisibility(View.VISIBLE);

        owner.board.invalidate();
        owner.startButton.setVisibility(View.VISIBLE);
        owner.nextButton.setVisibility(View.VISIBLE);

        super.onPostExecute(result);
    }
}
