/*
 * Lists picked photos from a list of URIs, each row showing the image and a delete button. Rows
 * follow the view-holder pattern: the holder is stored as the row's tag, and the delete button's
 * tag holds the row's position. DeleteClickListener reads that position to call removeAt. All rows
 * share one DeleteClickListener.
 */
package com.norrolor.personal;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * An implementation of {@link ArrayAdapter} containing a list of photos. Requires
 * the object type of this adapter to be {@link android.net.Uri}.
 */
public final class PhotoPickerAdapter extends ArrayAdapter {
    ArrayList<Uri> photoUris;
    private final View.OnClickListener deleteClickListener = new DeleteClickListener(this);
    private final DisplayImageOptions displayOptions;

    public PhotoPickerAdapter(Context context, ArrayList<Uri> postList) {
        super(context, 0);
        photoUris = postList;
        // Images are cached in memory and on disk, shown with a stub while loading, decoded as
        // RGB_565 and downsampled by whole-number factors to save memory.
        displayOptions = new DisplayImageOptions.Builder().cacheOnDisc().showStubImage(R.drawable.photoph)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT)
                .cacheInMemory()
                .build();
    }

    @Override
    public final int getCount() {
        return photoUris.size();
    }

    @Override
    public final Object getItem(int position) {
        return photoUris.get(position);
    }

    /**
     * Removes by index, not by object, then refreshes; for example, deleting row 2 shifts later
     * rows up, and getView retags their buttons.
     */
    public final void removeAt(int index) {
        photoUris.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final PhotoViewHolder holder;
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.post_add_photo, parent, false);
            holder = new PhotoViewHolder(this);
            holder.imageView = (ImageView) view.findViewById(R.id.image);
            holder.deleteButton = view.findViewById(R.id.delete);
            holder.deleteButton.setOnClickListener(deleteClickListener);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (PhotoViewHolder) convertView.getTag();
        }

        // The tag is set on every bind, so a recycled button points at its current row and not at
        // the row it was created for.
        holder.deleteButton.setTag(position);

        Uri photoUri = photoUris.get(position);

        ImageLoader.getInstance().displayImage(photoUri.toString(), holder.imageView, displayOptions);

        return view;
    }
}
