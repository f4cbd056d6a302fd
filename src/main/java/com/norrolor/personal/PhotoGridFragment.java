/*
 * Shows a grid of photos, either empty or decoded from a JSON list passed in the "extra" argument,
 * and opens the photo pager on a tap. photos is shared with PhotoGridItemClickListener, which
 * passes it and the tapped position to ViewPagerActivity.
 */
package com.norrolor.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.norrolor.personal.model.Photo;

import java.util.ArrayList;

public final class PhotoGridFragment extends Fragment {
    ArrayList<Photo> photos;
    private GridView gridView;

    /**
     * Arguments are set only when given; null leaves getArguments() null, which onCreateView
     * treats as an empty grid.
     */
    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new PhotoGridFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        container.setBackgroundColor(0xFFF8F8F8);
        View view = inflater.inflate(R.layout.grid_view, container, false);

        gridView = (GridView) view.findViewById(R.id.gridView1);
        // The empty view is displayed while the adapter has no items.
        gridView.setEmptyView(view.findViewById(R.id.empty));

        if (getArguments() == null) {
            photos = new ArrayList<>();
            PhotoGridAdapter adapter = new PhotoGridAdapter(getActivity(), photos);
            gridView.setAdapter(adapter);
        } else {
            String extra = getArguments().getString("extra");
            // The TypeToken subclass keeps the List<Photo> type at runtime, so Gson builds Photo
            // objects rather than generic maps.
            java.lang.reflect.Type listType = new PhotoListTypeToken(this).getType();
            photos = new com.google.gson.Gson().fromJson(extra, listType);
            PhotoGridAdapter adapter = new PhotoGridAdapter(getActivity(), photos);
            gridView.setAdapter(adapter);
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridView.setOnItemClickListener(new PhotoGridItemClickListener(this));
    }
}
