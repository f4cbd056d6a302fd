/*
 * Toggles full-screen viewing on each tap of a photo: if the action bar is showing, it and the
 * activity's controls view are hidden, otherwise both are shown again, so each tap changes both
 * together.
 */
package com.norrolor.personal;

import android.view.View;

final class PhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {

    final ViewPagerActivity activity;

    PhotoTapListener(ViewPagerActivity viewPagerActivity) {
        this.activity = viewPagerActivity;
    }

    @Override
    public final void onViewTap(View view, float x, float y) {
        if (activity.getSupportActionBar().isShowing()) {
            activity.getSupportActionBar().hide();
            activity.controlsView.setVisibility(View.GONE);
        } else {
            activity.getSupportActionBar().show();
            activity.controlsView.setVisibility(View.VISIBLE);
        }
    }

}
