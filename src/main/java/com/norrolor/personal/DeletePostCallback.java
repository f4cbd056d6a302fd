/*
 * Handles the response to deleting the post at a fixed adapter position in WallFragment. The
 * outcome is handled entirely in onFailure. A null exception counts as success: the progress
 * dialog closes, a toast confirms, the row is removed and the wall reloads. Otherwise the error is
 * printed and shown, and onSuccess does nothing.
 */
package com.norrolor.personal;

import android.widget.Toast;

import com.norrolor.android.ErrorHandler;
import com.norrolor.android.ResponseCallback;

final class DeletePostCallback implements ResponseCallback
{
	final WallFragment owner;
	final int position;
	
	DeletePostCallback(WallFragment owner, int position)
	{
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public final void onSuccess(Exception e, Object data)
	{
		
	}

	@Override
	public final void onFailure(Exception e, Object data)
	{
		// The dialog is dismissed on both branches, before the exception is checked.
		if (owner.progressDialog != null)
		{
			owner.progressDialog.dismiss();
		}
		if (e == null)
		{
			if (owner.getActivity() != null)
			{
				Toast.makeText(owner.getActivity(), "Post deleted successfully",
						Toast.LENGTH_SHORT).show();
			}
			if (owner.adapter != null)
			{
				// removeItem does not notify the adapter itself, so the notify call must follow
				// for the list to redraw; reload then refreshes the wall.
				owner.adapter.removeItem(position);
                owner.adapter.notifyDataSetChanged();
            }
            owner.reload();
        }
        else
        {
            e.printStackTrace();
            ErrorHandler.showError(owner.getActivity(), e);
        }
    }
}
