package com.norrolor.personal;

import android.view.View;
import android.widget.AdapterView;

final class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final CreatePostFragment fragment;

    PhotoItemClickListener(final CreatePostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view,
            final int position, final long id) {
        // Position indexes both photoUris and the adapter's own list; both removals are needed to
        // keep them aligned.
        fragment.photoUris.remove(position);
        ((PhotoPickerAdapter) fragment.photoGrid.getAdapter())
                .removeAt(position);
    }
}
