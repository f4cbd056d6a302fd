/*
 * Forwards the endless list's load-more request to the fragment, which asks for posts using its
 * current count.
 */
package com.norrolor.personal;

import com.norrolor.personal.widget.LoadMoreListener;

final class PostLoadMoreListener implements LoadMoreListener {
    final PostListFragment fragment;

    PostLoadMoreListener(PostListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        fragment.loadPosts();
    }
}
