package com.norrolor.personal;

import com.norrolor.personal.media.MediaUtils;
import com.norrolor.personal.model.Post;

import java.util.Calendar;
import java.util.Comparator;

/**
 * Orders posts by CreateDate, newest first; equal dates compare as 0.
 */
final class PostDateComparator implements Comparator {
    final PostListAdapter adapter;

    PostDateComparator(PostListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        // Return 1 if rhs should be before lhs
        // Return -1 if lhs should be before rhs
        // Return 0 otherwise (meaning equal)
        Post postLeft = (Post) lhs;
        // Dates are parsed on every comparison.
        Calendar postLeftDate = MediaUtils.parseDateTime(postLeft.CreateDate);
        Post postRight = (Post) rhs;
        Calendar postRightDate = MediaUtils.parseDateTime(postRight.CreateDate);
        if (postRightDate.after(postLeftDate)) {
            return 1;
        }
        if (postLeftDate.after(postRightDate)) {
            return -1;
        }
        return 0;
    }
}
