/*
 * Click handler that opens PhotoAlbumDetailActivity with the bound post's photo list and title,
 * started from the owning card's context.
 */
package com.norrolor.personal.widget;

import android.view.View;

import com.norrolor.personal.PhotoAlbumDetailActivity;
import com.norrolor.personal.model.Post;

final class PhotoAlbumClickListener implements android.view.View.OnClickListener {
    final PostCardView owner;
    final Post post;
    
    PhotoAlbumClickListener(PostCardView owner, Post post) {
        this.owner = owner;
        this.post = post;
    }
    
    @Override
    public final void onClick(View v) {
        // The list and title are read at click time from the Post captured when the listener was
        // made.
        PhotoAlbumDetailActivity.start(owner.getContext(), post.PhotoList, post.Title);
    }
}
