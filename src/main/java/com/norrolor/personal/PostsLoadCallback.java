/*
 * Applies a page of posts loaded for WallFragment. onSuccess applies its result only while the
 * adapter is still empty. onFailure always applies its result, then hides the refresh indicator
 * and ends any pull-to-refresh in progress. In both methods, a null exception with a list merges
 * the posts into the adapter, and a non-null exception shows the error.
 */
package com.norrolor.personal;

import com.norrolor.android.ErrorHandler;
import com.norrolor.android.ResponseCallback;
import com.norrolor.personal.model.Post;

import java.util.ArrayList;
import java.util.List;

final class PostsLoadCallback implements ResponseCallback
{
	final WallFragment fragment;

	PostsLoadCallback(WallFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@SuppressWarnings({ "unchecked" })
	@Override
	public final void onSuccess(Exception exception, Object d)
	{
		List<Post> posts = (List<Post>) d;
		// Once the adapter has posts, a later onSuccess result is ignored.
		if (fragment.adapter.isEmpty())
		{
			applyPosts(exception, posts);
		}
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	public final void onFailure(Exception exception, Object d)
	{
		List<Post> posts = (List<Post>)d;
		applyPosts(exception, posts);
	
		fragment.showRefreshIndicator(false);
		if (fragment.refreshHelper != null && fragment.refreshHelper.isRefreshing())
		{
			fragment.refreshHelper.setRefreshComplete();
		}
	}

	private void applyPosts(Exception exception, List<Post> posts)
	{
		if (exception == null)
		{
			if (posts != null)
			{
				// The cast assumes the list really is an ArrayList; any other List type throws
				// ClassCastException here.
				fragment.adapter.addPosts((ArrayList<Post>) posts);
				// a full page of 15 means more posts may follow
				fragment.listView.setLoadMoreEnabled(posts.size() >= 15);
				fragment.listView.finishLoadMore();
			}
		}
		else
		{
			ErrorHandler.showError(fragment.getActivity(), exception);
		}
	}
}
