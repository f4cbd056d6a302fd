/*
 * Starts ViewPagerActivity with the fragment's whole photo list and the tapped position, so the
 * pager opens on that photo.
 */
package com.norrolor.personal;

import android.view.View;
import android.widget.AdapterView;

final class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoGridFragment fragment;

    PhotoGridItemClickListener(PhotoGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ViewPagerActivity.start(fragment.getActivity(), fragment.photos, position);
    }
}
