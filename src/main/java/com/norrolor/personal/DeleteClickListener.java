/*
 * Removes a photo from the picker when its delete button is tapped, reading the row position from
 * the button's tag.
 */
package com.norrolor.personal;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
    final PhotoPickerAdapter adapter;

    DeleteClickListener(PhotoPickerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        int index = Integer.valueOf(v.getTag().toString());
        adapter.removeAt(index);
    }
}
