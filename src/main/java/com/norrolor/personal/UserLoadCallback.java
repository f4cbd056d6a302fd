/*
 * Applies a loaded user to WallFragment's header. The final result is handled in onFailure: it
 * clears CurrentUser.user, applies the user or shows the error, starts fetching posts and only
 * then attaches the load-more listener. onSuccess only applies the user.
 */
package com.norrolor.personal;

import com.norrolor.android.CurrentUser;
import com.norrolor.android.ErrorHandler;
import com.norrolor.android.ResponseCallback;
import com.norrolor.personal.model.User;

final class UserLoadCallback implements ResponseCallback
{
	final WallFragment fragment;
	
	UserLoadCallback(WallFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void onSuccess(Exception exception, Object d)
	{
		applyUser(exception, (User)d);
	}

	@Override
	public final void onFailure(Exception exception, Object d)
	{
		User user = (User)d;
		CurrentUser.user = null;
		applyUser(exception, user);
		fragment.fetchPosts();
		// Attached after the first fetchPosts call has started, so scrolling cannot trigger a
		// load-more before that fetch begins.
		fragment.listView.setOnLoadMoreListener(fragment.loadMoreListener);
	}
	
    private void applyUser(Exception exception, User user)
    {
    	if (exception == null)
    	{
			fragment.headerView.setUser(user);
		}
		else
		{
			ErrorHandler.showError(fragment.getActivity(), exception);
		}
    }
}
