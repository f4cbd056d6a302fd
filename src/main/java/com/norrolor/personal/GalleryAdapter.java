/*
 * Grid adapter over gallery images that tracks a multi-selection. getView reuses row views through
 * a GalleryViewHolder stored in each view's tag and loads each thumbnail with Universal Image
 * Loader using one shared options object. toggleSelection flips an item's isSelected flag and
 * keeps selectedCount in step with it. getSelectedUris relies on that count to stop scanning
 * early, so the count is correct only while selection changes go through toggleSelection.
 */
package com.norrolor.personal;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.norrolor.personal.model.CustomGallery;

import java.util.ArrayList;

public final class GalleryAdapter extends ArrayAdapter
{
    ArrayList<CustomGallery> items;
    /**
     * Shared by every row: disk and memory caching, a placeholder while loading, RGB_565 bitmaps
     * at 2 bytes per pixel instead of 4, and integer-step downsampling.
     */
    private final DisplayImageOptions displayOptions;  
    private int selectedCount = 0;

    public GalleryAdapter(Context context, ArrayList<CustomGallery> items)
    {
        // Resource id 0 because getView inflates its own layout. Counts and items come from the
        // items list through the overrides, not from the superclass's storage.
        super(context, 0);
        this.items = items;
        
        displayOptions = new DisplayImageOptions.Builder()
            .cacheOnDisc()
            .showStubImage(DrawableIds.photoph)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .cacheInMemory()
            .build();
    }
    
    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        GalleryViewHolder holder;
        // A new row is inflated only when there is none to recycle; the holder in the tag means
        // findViewById runs once per row view.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(getContext()).inflate(
                    LayoutRes.list_item_gallery_photo, parent, false);
            holder = new GalleryViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(ViewIds.image);
            holder.selectedView = convertView.findViewById(ViewIds.selected);
            convertView.setTag(holder);
        }
        else
        {
            holder = (GalleryViewHolder) convertView.getTag();
        }

        holder.imageView.setTag(Integer.valueOf(position));
        CustomGallery item = items.get(position);
        ImageLoader.getInstance().displayImage(item.uri.toString(),
                holder.imageView, displayOptions);
        // The selection state is re-applied on every bind, because a recycled view may still show
        // the previous item's state.
        holder.selectedView.setSelected(item.isSelected);

        return convertView;
    }

    /**
     * The view must be a row produced by getView, because its tag is cast to GalleryViewHolder.
     */
    public final void toggleSelection(final View view, int position)
    {
        CustomGallery galleryItem = items.get(position);
        if (galleryItem.isSelected)
        {
            galleryItem.isSelected = false;
            selectedCount--;
        }
        else
        {
            galleryItem.isSelected = true;
            selectedCount++;
        }
        GalleryViewHolder holder = (GalleryViewHolder)view.getTag();
        holder.selectedView.setSelected(galleryItem.isSelected);
    }

    public final int getSelectedCount()
    {
        return selectedCount;
    }

    /**
     * Collects the URIs of selected items in list order, stopping once the list reaches
     * selectedCount. For example, with 100 items where only 3 and 7 are selected, the loop ends at
     * item 7. With a count of 0 it stops after the first item and returns an empty list.
     */
    public final ArrayList<String> getSelectedUris()
    {
        ArrayList<String> list = new ArrayList<String>();
        for (CustomGallery item : items)
        {
            if (item.isSelected)
            {
                list.add(item.uri.toString());
            }
            if (list.size() == selectedCount)
            {
                break;
            }
        }
        return list;
    }
}
