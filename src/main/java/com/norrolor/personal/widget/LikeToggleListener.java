/*
 * Handles the like checkbox of a PostCardView. It updates the bound Post's count and flag, shows
 * the new count, and sends a like or unlike request through PostApi.
 */
package com.norrolor.personal.widget;

import android.widget.CompoundButton;

import com.norrolor.personal.api.PostApi;
import com.norrolor.personal.model.Post;

final class LikeToggleListener implements CompoundButton.OnCheckedChangeListener {
    final Post post;
    final PostCardView owner;
    
    LikeToggleListener(PostCardView owner, Post post) {
        this.owner = owner;
        this.post = post;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Local state changes before the request, so the new count shows at once.
        // PostCardView.bind detaches this listener before calling setChecked, so restoring a row's
        // state does not reach this method.
        if (isChecked) {
            post.LikesCount++;
            post.IsLiked = true;
            owner.likeView.setLikeCount(post.LikesCount);
            PostApi.likePost(owner.getContext(), post.PostId);
        } else {
            post.LikesCount--;
            post.IsLiked = false;
            owner.likeView.setLikeCount(post.LikesCount);
            PostApi.unlikePost(owner.getContext(), post.PostId);
        }
    }
}
