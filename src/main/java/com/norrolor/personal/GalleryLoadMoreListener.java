package com.norrolor.personal;

import com.norrolor.personal.widget.LoadMoreListener;

/**
 * Endless-list hook that fetches the next page.
 */
final class GalleryLoadMoreListener implements LoadMoreListener {
    final VideoGalleryFragment fragment;

    GalleryLoadMoreListener(VideoGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        fragment.loadVideos();
    }
}
