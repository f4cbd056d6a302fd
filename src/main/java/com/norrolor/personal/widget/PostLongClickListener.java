/*
 * Long-press handler that opens the context menu of the Activity behind a PostCardView and reports
 * the press as consumed.
 */
package com.norrolor.personal.widget;

import android.app.Activity;
import android.view.View;

final class PostLongClickListener implements View.OnLongClickListener {
    final PostCardView owner;
    
    PostLongClickListener(PostCardView owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View v) {
    	((Activity) owner.context).openContextMenu(v);
		return true;
    }
}
