package com.norrolor.personal;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Keeps the parent from taking over touches while the comment field is being dragged.
 */
final class CommentTouchListener implements View.OnTouchListener {

    float startX;
    // Total movement to be considered as scrolling movement
    int touchSlop;
    final MailingListFragment fragment;

    CommentTouchListener(MailingListFragment fragment) {
        this.fragment = fragment;
        final ViewConfiguration configuration = ViewConfiguration.get(fragment.getActivity());
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Notify container not to intercept touch event
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Raw screen coordinates, so the position does not shift as the view itself
                // scrolls.
                startX = event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Done scrolling, allow parent container to handle touch event
                v.getParent().requestDisallowInterceptTouchEvent(false);
                // Reset so the next gesture starts fresh.
                startX = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                final float currentX = event.getRawX();
                // Once scrolling is recognized, no longer intercept the touch event
                if (Math.abs(startX - currentX) > touchSlop) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }

        // Let the view handle the event itself
        return false;
    }
}
