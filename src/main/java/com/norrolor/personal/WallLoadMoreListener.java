/*
 * Load-more hook for the wall list that calls WallFragment.fetchPosts each time the list asks for
 * more posts.
 */
package com.norrolor.personal;

import com.norrolor.personal.widget.LoadMoreListener;

final class WallLoadMoreListener implements LoadMoreListener
{
	final WallFragment fragment;
	
	WallLoadMoreListener(WallFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
    public final void onLoadMore()
    {
		fragment.fetchPosts();
    }
}
