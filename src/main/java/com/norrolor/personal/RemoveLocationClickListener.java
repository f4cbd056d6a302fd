/*
 * Undoes a chosen place: clears the fragment's selectedPlace so submit sends no place name or
 * coordinate, unselects the add-location button and hides the location row.
 */
package com.norrolor.personal;

import android.view.View;

final class RemoveLocationClickListener implements View.OnClickListener {
    final CreatePostFragment fragment;

    RemoveLocationClickListener(final CreatePostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.selectedPlace = null;
        fragment.addLocationButton.setSelected(false);
        fragment.locationLayout.setVisibility(View.GONE);
    }
}
