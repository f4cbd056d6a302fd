/*
 * Opens the album detail screen for the tapped post, passing its photo list and title.
 */
package com.norrolor.personal;

import android.view.View;
import android.widget.AdapterView;

import com.norrolor.personal.model.Post;

final class PostItemClickListener implements AdapterView.OnItemClickListener {
    final PostListFragment fragment;

    PostItemClickListener(PostListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an index into the adapter's sorted post list.
        Post post = fragment.adapter.getPost(position);
        PhotoAlbumDetailActivity.start(fragment.getActivity(), post.PhotoList, post.Title);
    }
}
