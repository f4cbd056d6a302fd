/*
 * Keeps the photo caption and the action bar title in step with the page the pager has selected.
 */
package com.norrolor.personal;

import com.norrolor.personal.model.Photo;

final class PhotoPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
    final ViewPagerActivity activity;

    PhotoPageChangeListener(ViewPagerActivity viewPagerActivity) {
        this.activity = viewPagerActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        Photo p = activity.photoAdapter.getPhoto(position);
        activity.setPhotoTitle(p.Title);
        // The title counts from one against the adapter's count, so selecting position 2 of 5
        // photos shows "3 of 5".
        activity.getSupportActionBar().setTitle((position + 1) + " of " + activity.photoAdapter.getCount());

    }
}
