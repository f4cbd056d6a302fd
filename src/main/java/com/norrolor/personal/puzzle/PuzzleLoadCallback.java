package com.norrolor.personal.puzzle;

import com.norrolor.android.ErrorHandler;
import com.norrolor.android.ResponseCallback;
import com.norrolor.personal.model.Puzzle;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the puzzle list. Success and failure share one path, which decides on the exception and
 * the data.
 */
final class PuzzleLoadCallback implements ResponseCallback {
    final PuzzleFragment owner;

    PuzzleLoadCallback(PuzzleFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Exception e, Object data) {
        handleResult(e, (List<Puzzle>) data);
    }

    @Override
    public final void onFailure(Exception e, Object data) {
        handleResult(e, (List<Puzzle>) data);
    }

    private void handleResult(Exception e, List<Puzzle> puzzle) {
        // If there is no exception and we have newly loaded puzzles.
        if (e == null && puzzle != null && !puzzle.isEmpty()) {
            // The cast assumes the API hands back an ArrayList.
            owner.puzzles = (ArrayList<Puzzle>) puzzle;

            // A round is started only if none is being played or loaded. Otherwise the new list is
            // just stored.
            if (!owner.playing && !owner.loading) {
                owner.startGame();
            } else if (owner.loadingDialog != null) {
                owner.loadingDialog.dismiss();
            }
        } else {
            if (owner.loadingDialog != null) owner.loadingDialog.dismiss();
            // An empty or null list without an exception is still reported as an error, in the
            // AgmoError form that ErrorHandler shows.
            if (e == null) e = new Exception("{\"ErrorMessage\":\"No puzzle found\"}");
            ErrorHandler.showError(owner.getActivity(), e);
        }
    }


}
