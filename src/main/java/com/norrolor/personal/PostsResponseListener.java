/*
 * Receives post-list responses and merges them into the fragment's adapter, showing an error
 * instead when one is reported.
 */
package com.norrolor.personal;

import com.norrolor.android.ErrorHandler;
import com.norrolor.android.ResponseCallback;
import com.norrolor.personal.model.Post;

import java.util.ArrayList;
import java.util.List;

final class PostsResponseListener implements ResponseCallback {

    final PostListFragment fragment;

    PostsResponseListener(PostListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Exception exception, Object data) {
        final List<Post> posts = (List<Post>) data;
        // A success result is applied only while the list is empty, so it fills the first screen
        // but never adds to posts already loaded.
        if (fragment.adapter.isEmpty()) {
            handlePosts(exception, posts);
        }
    }

    @Override
    public final void onFailure(Exception exception, Object data) {
        final List<Post> posts = (List<Post>) data;
        handlePosts(exception, posts);
    }

    private void handlePosts(Exception exception, List<Post> posts) {
        if (exception == null) {
            if (posts != null) {
                fragment.adapter.addPosts((ArrayList<Post>) posts);
                // A batch of 20 or more keeps loading enabled because more may exist; for example,
                // 12 posts turns it off.
                fragment.postList.setLoadMoreEnabled(posts.size() >= 20);
                fragment.postList.finishLoadMore();
            }
        } else {
            ErrorHandler.showError(fragment.getActivity(), exception);
        }
    }
}
