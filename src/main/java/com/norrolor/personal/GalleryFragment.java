/*
 * Shows the device's external images in a grid, largest MediaStore id first, with tap-to-select
 * multi-selection. onCreateView queries MediaStore for image ids, turns each into a content URI
 * and passes the list to GalleryAdapter. onViewCreated attaches GalleryItemClickListener, which
 * toggles selections through the adapter and drives actionModeCallback. Both of those fields are
 * package-visible for the listener classes.
 */
package com.norrolor.personal;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.norrolor.personal.model.CustomGallery;

import java.util.ArrayList;

public final class GalleryFragment extends Fragment
{
    GalleryAdapter adapter;
    private GridView gridView;

    /**
     * One callback instance is reused every time the listener starts an action mode.
     */
    final ActionMode.Callback actionModeCallback = new ActionModeCallback(this);
    
    public static Fragment newInstance()
    {
        return new GalleryFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        container.setBackgroundColor(-460552);
        View v = inflater.inflate(LayoutRes.grid_view, container, false);
        gridView = (GridView)v.findViewById(ViewIds.gridView1);
        // The empty view shows whenever the adapter has no items, including when the query below
        // fails.
        gridView.setEmptyView(v.findViewById(ViewIds.empty));
        adapter = new GalleryAdapter(getActivity(), loadImages());
        gridView.setAdapter(adapter);
        // Pauses image loading while the grid scrolls or flings, so decoding does not compete with
        // scrolling.
        PauseOnScrollListener listener = new PauseOnScrollListener(ImageLoader.getInstance(), true, true);
        gridView.setOnScrollListener(listener);
        return v;
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        gridView.setOnItemClickListener(new GalleryItemClickListener(this));
    }
    
    private ArrayList<CustomGallery> loadImages()
    {
        ArrayList<CustomGallery> list = new ArrayList<CustomGallery>();
        try
        {
            String[] projection = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID };
            final String orderBy = MediaStore.Images.Media._ID + " DESC";
            Cursor cursor = getActivity().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, orderBy);
            if (cursor != null && cursor.getCount() > 0)
            {
                int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                while (cursor.moveToNext())
                {
                    CustomGallery item = new CustomGallery();
                    // Each URI is the content URI with the row id appended; for example, id "42"
                    // gives EXTERNAL_CONTENT_URI followed by "/42".
                    item.uri = Uri.withAppendedPath(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            cursor.getString(idColumn));
                    list.add(item);
                }
            }
            cursor.close();
        }
        catch (Exception e)
        {
            // Any failure leaves the list with only the items read so far, possibly none.
            e.printStackTrace();
        }
        return list;
    }
}
