/*
 * Lists videos in an endlessly scrolling list, loaded page by page. onCreateView builds an empty
 * VideoAdapter, turns on load-more and starts the first load. Each later page comes from
 * VideoLoadMoreListener calling loadVideos again. VideoListCallback merges each reply into the
 * adapter and decides whether load-more stays on.
 */
package com.norrolor.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrolor.personal.api.VideoApi;
import com.norrolor.personal.model.Video;
import com.norrolor.personal.widget.EndlessListView;
import com.norrolor.personal.widget.LoadMoreListener;

import java.util.ArrayList;

public final class VideoGalleryFragment extends Fragment {
    EndlessListView listView;
    VideoAdapter adapter;

    private final LoadMoreListener loadMoreListener = new VideoLoadMoreListener(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        container.setBackgroundColor(-1381654);

        // Inflate the layout for this fragment
        View root = inflater.inflate(LayoutRes.fragment_gallery_video, container, false);

        listView = (EndlessListView) root.findViewById(ViewIds.listView1);
        listView.setEmptyView(root.findViewById(ViewIds.empty));
        ArrayList<Video> videos = new ArrayList<>();
        adapter = new VideoAdapter(getActivity(), videos);
        listView.setAdapter(adapter);
        listView.setLoadMoreEnabled(true);
        listView.setOnLoadMoreListener(loadMoreListener);

        // initial load
        loadVideos();

        return root;
    }

    final void loadVideos() {
        // The adapter's current count is the offset, so after 20 videos are shown the next request
        // starts at position 20.
        VideoApi.getVideos(getActivity(), new VideoListCallback(this), adapter.getCount());
    }
}
