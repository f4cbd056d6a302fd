/*
 * Feeds a ViewPager one zoomable PhotoView per photo, taken from a list the activity supplies.
 * instantiateItem builds the view, starts the image load from the photo's Url, wires the
 * activity's shared tap listener and adds the view to the container; destroyItem removes it again.
 * The returned view is itself the page key, which is why isViewFromObject compares by identity.
 */
package com.norrolor.personal;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.norrolor.android.ImageLoader;
import com.norrolor.personal.model.Photo;

import java.util.ArrayList;

final class PhotoPagerAdapter extends PagerAdapter {
    final ViewPagerActivity activity;

    @Override
    public final Object instantiateItem(ViewGroup view, int position) {
        Photo photo = getPhoto(position);
        uk.co.senab.photoview.PhotoView photoView = new uk.co.senab.photoview.PhotoView(view.getContext());

        ImageLoader.displayImage(photoView, photo.Url);
        photoView.setOnViewTapListener(activity.tapListener);
        // The view is added to the container here because the pager only tracks the returned key
        // and does not attach it itself.
        view.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return photoView;
    }

    private final ArrayList<Photo> photos;

    public PhotoPagerAdapter(ViewPagerActivity activity, ArrayList photos) {
        super();
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public final int getCount() {
        return this.photos.size();
    }

    public final Photo getPhoto(int position) {
        return this.photos.get(position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
