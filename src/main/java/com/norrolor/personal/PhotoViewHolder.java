/*
 * Holds a picker row's image view and delete button, so PhotoPickerAdapter can reuse rows without
 * looking the views up again.
 */
package com.norrolor.personal;

import android.view.View;
import android.widget.ImageView;

public final class PhotoViewHolder {
    ImageView imageView;
    View deleteButton;
    final PhotoPickerAdapter adapter;

    public PhotoViewHolder(PhotoPickerAdapter adapter) {
        this.adapter = adapter;
    }
}
