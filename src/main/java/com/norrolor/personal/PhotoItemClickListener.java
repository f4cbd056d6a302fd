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
        // The adapter shares photoUris, so its removeAt removes the photo from both.
        ((PhotoPickerAdapter) fragment.photoGrid.getAdapter())
                .removeAt(position);
    }
}
