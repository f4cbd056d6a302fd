/*
 * Passes the list's load-more event to VideoGalleryFragment.loadVideos, which asks for the next
 * page starting at the adapter's current count.
 */
package com.norrolor.personal;

import com.norrolor.personal.widget.LoadMoreListener;

final class VideoLoadMoreListener implements LoadMoreListener {
    final VideoGalleryFragment fragment;

    VideoLoadMoreListener(VideoGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        fragment.loadVideos();
    }
}
