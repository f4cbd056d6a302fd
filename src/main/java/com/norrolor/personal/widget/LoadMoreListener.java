package com.norrolor.personal.widget;

/**
 * Called by EndlessListView when scrolling reaches the end of the list.
 */
public interface LoadMoreListener {
	/**
	 * The ListView notifies an "load more" is invoked and its time for more
	 * data to be loaded.
	 */
	void onLoadMore();
}
