/*
 * Ends a gallery selection through a contextual action mode. Creating the mode succeeds, preparing
 * it reports no menu change, and item clicks are consumed. When the mode closes with at least one
 * item selected, the selected URIs go back to the launching activity, which is then finished.
 */
package com.norrolor.personal;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

final class ActionModeCallback implements ActionMode.Callback {
    final GalleryFragment fragment;

    ActionModeCallback(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed, so it is not refreshed.
        return false;
    }

    // Leaving the action mode returns the selection to the caller, if anything was picked.
    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        if (fragment.adapter.getSelectedCount() > 0) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("extras", fragment.adapter.getSelectedUris());
            // RESULT_OK is set before finish() so the caller's onActivityResult receives the URI
            // list under "extras".
            fragment.getActivity().setResult(Activity.RESULT_OK, intent);
            fragment.getActivity().finish();
        }
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return true;
    }
}
