/*
 * Supplies thumbnail images for a grid of photos, reading directly from the list given at
 * construction. The superclass is created empty, so getCount and getItem are overridden to use
 * that list instead.
 */
package com.norrolor.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norrolor.android.ImageLoader;
import com.norrolor.personal.model.Photo;
import com.norrolor.personal.widget.ScaleImageView;

import java.util.ArrayList;

/**
 * An implementation of {@link ArrayAdapter} containing a grid view of
 * {@link Photo}. Requires the object type of this adapter to be
 * {@link Photo}.
 */
public final class PhotoGridAdapter extends ArrayAdapter {
    ArrayList<Photo> photos;

    public PhotoGridAdapter(Context context, ArrayList<Photo> photoList) {
        super(context, 0);
        // The list is kept by reference, so changes made to it appear after notifyDataSetChanged.
        photos = photoList;
    }

    @Override
    public final int getCount() {
        return photos.size();
    }

    @Override
    public final Object getItem(int position) {
        return getPhoto(position);
    }

    private Photo getPhoto(int position) {
        return photos.get(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final ScaleImageView scaleImageView;
        // New views get ratio 1.0, and recycled views keep the ratio set when they were created.
        if (convertView == null) {
            scaleImageView = new ScaleImageView(getContext());
            scaleImageView.setRatio(1.0f);
        } else {
            scaleImageView = (ScaleImageView) convertView;
        }

        // Each bind loads the photo's ThumbnailUrl into the view, including views that are reused.
        ImageLoader.displayImage(scaleImageView, getPhoto(position).ThumbnailUrl);

        return scaleImageView;
    }
}
