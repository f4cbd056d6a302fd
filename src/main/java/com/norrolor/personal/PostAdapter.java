/*
 * List adapter for wall posts, each drawn by a PostCardView. addPosts merges a page of posts: a
 * post equal to one already held replaces it at the same index, a new post is appended, and the
 * list is then re-sorted by Post's natural order before the adapter notifies. getView reuses
 * convertView when it is given one.
 */
package com.norrolor.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norrolor.personal.model.Post;
import com.norrolor.personal.widget.PostCardView;

import java.util.ArrayList;
import java.util.Collections;

public final class PostAdapter extends ArrayAdapter
{
	ArrayList<Post> posts;

	public PostAdapter(Context context)
	{
		super(context, 0);
		posts = new ArrayList<Post>(0);
	}
	
	public final void addPosts(ArrayList<Post> list)
    {
		for (Post post: list)
		{
			// contains and indexOf rely on Post.equals and scan the whole list, so merging 15
			// posts into 300 costs roughly 4500 comparisons.
			if (!posts.contains(post))
			{
				posts.add(post);
			}
			else
			{
				posts.set(posts.indexOf(post), post);
			}
		}
		Collections.sort(posts);
		notifyDataSetChanged();
    }
    
	@Override
    public final int getCount()
    {
        return posts.size();
    }
    
    public final Post getPost(int position)
    {
        return posts.get(position);
    }
    
    @Override
    public final Object getItem(int position)
    {
        return getPost(position);
    }
    
    public final void removeItem(int position)
    {
        // Does not notify; the caller must call notifyDataSetChanged afterwards, as
        // DeletePostCallback does.
        posts.remove(position);
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	PostCardView v = null;
        if (convertView == null)
        {
            v = new PostCardView(getContext());
        }
        else
        {
            // The cast holds because getView is the only place rows are created, and each one is a
            // PostCardView.
            v = (PostCardView)convertView;
        }
        Post post = getPost(position);
        v.bind(post);
        return v;
    }
}
