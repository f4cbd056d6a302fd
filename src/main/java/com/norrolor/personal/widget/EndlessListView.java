/*
 * ListView that asks a LoadMoreListener for more rows when scrolling nears the end, and shows a
 * footer progress view meanwhile. It registers itself as its own scroll listener and forwards each
 * callback to any listener given through setOnScrollListener. A load starts only when none is
 * running. The caller must call finishLoadMore once new rows are in, or no further load is
 * triggered.
 */
package com.norrolor.personal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.norrolor.personal.LayoutRes;
import com.norrolor.personal.ViewIds;

public class EndlessListView extends ListView implements AbsListView.OnScrollListener {
	private View loadMoreProgressBar;
	/**
	 * True from the moment onLoadMore fires until finishLoadMore is called. It stops repeated
	 * requests while scroll events keep arriving.
	 */
	private boolean loading = false;
	private boolean loadMoreEnabled;
	private LoadMoreListener loadMoreListener;
	private OnScrollListener userScrollListener;
	private int scrollState;

	public EndlessListView(Context context) {
		super(context);
		init(context);
	}

	public EndlessListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public EndlessListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// Inflated with this list as parent but not attached, so list layout params apply. It is
		// then added as the footer, which counts in totalItemCount.
		View listView = LayoutInflater.from(context).inflate(LayoutRes.load_more_footer, this, false);
		loadMoreProgressBar = listView.findViewById(ViewIds.load_more_progressBar);
		addFooterView(listView);

		loadMoreEnabled = true;
		// Calls super directly, because the override below only stores the caller's listener
		// instead of registering it.
		super.setOnScrollListener(this);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Stored, not registered; onScroll and onScrollStateChanged pass each event on to it.
		userScrollListener = l;
	}

	public void setOnLoadMoreListener(LoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (userScrollListener != null)
			userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		if (loadMoreListener != null) {
	        // When every row, footer included, fits on screen, there is nothing further to scroll
	        // to. The progress view is hidden and no load is requested.
	        if (visibleItemCount == totalItemCount) {
	            loadMoreProgressBar.setVisibility(View.GONE);
	            return;
	        }
	        // Triggers within one row of the end. With 10 visible rows starting at row 10 of 21
	        // total, 10 + 10 = 20 >= 20, so a load starts.
	        boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount - 1;
	        if(loadMoreEnabled && !loading && loadMore) {
	            loadMoreProgressBar.setVisibility(View.VISIBLE);
	            loading = true;
	            if (loadMoreListener != null)
	                loadMoreListener.onLoadMore();
	        }
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		if(userScrollListener != null)
			userScrollListener.onScrollStateChanged(view, scrollState);
	}

	/**
	 * Enables or disables loading more items when the end of the list is reached
	 */
	public final void setLoadMoreEnabled(boolean enabled) {
		loadMoreEnabled = enabled;
	}

	/**
	 * Notify the loading more operation has finished
	 */
	public final void finishLoadMore() {
	    loading = false;
	    loadMoreProgressBar.setVisibility(View.GONE);
	}
}
