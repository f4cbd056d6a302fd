/*
 * Keeps a newest-first list of posts for a list view, each shown through a PhotoAlbumItemView.
 * addPosts merges in new batches, skipping posts already present, and then re-sorts the whole list
 * by creation date.
 */
package com.norrolor.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norrolor.personal.model.Post;
import com.norrolor.personal.widget.PhotoAlbumItemView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * An implementation of {@link ArrayAdapter} containing a list of posts. Requires
 * the object type of this adapter to be {@link com.norrolor.personal.model.Post}.
 */
public final class PostListAdapter extends ArrayAdapter {
    ArrayList<Post> posts;

    public PostListAdapter(Context context, ArrayList<Post> postList) {
        super(context, 0);
        posts = postList;
    }

    @Override
    public final int getCount() {
        return posts.size();
    }

    @Override
    public final Object getItem(int position) {
        return getPost(position);
    }

    public final void addPosts(ArrayList<Post> itemList) {
        for (Post item : itemList) {
            // Duplicates are detected with contains, which compares posts through Post.equals.
            if (!posts.contains(item)) {
                posts.add(item);
            }
        }
        // PostDateComparator puts the later CreateDate first, so a post from a later day sorts
        // above an earlier one.
        Collections.sort(posts, new PostDateComparator(this));
        notifyDataSetChanged();
    }

    public final Post getPost(int position) {
        return posts.get(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final PhotoAlbumItemView view;
        // Rows are reused when possible and rebound to the post at this position.
        if (convertView == null) {
            view = new PhotoAlbumItemView(getContext());
        } else {
            view = (PhotoAlbumItemView) convertView;
        }

        view.bind(getPost(position));

        return view;
    }
}
