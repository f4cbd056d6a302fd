/*
 * Shows an endlessly scrolling list of posts loaded in batches. loadPosts calls AlbumApi with the
 * number of posts already loaded. It runs once when the view is created and again each time the
 * list asks for more. PostsResponseListener merges the results into adapter and updates postList's
 * load-more state.
 */
package com.norrolor.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrolor.personal.api.AlbumApi;
import com.norrolor.personal.model.Post;
import com.norrolor.personal.widget.EndlessListView;
import com.norrolor.personal.widget.LoadMoreListener;

import java.util.ArrayList;

public final class PostListFragment extends Fragment {
    PostListAdapter adapter;
    EndlessListView postList;

    /**
     * Created together with the fragment and reused each time the list view is set up.
     */
    private final LoadMoreListener loadMoreListener = new PostLoadMoreListener(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        container.setBackgroundColor(0xFFF8F8F8);
        View view = inflater.inflate(R.layout.endless_list_view, container, false);

        postList = (EndlessListView) view.findViewById(R.id.listView1);
        postList.setEmptyView(view.findViewById(R.id.empty));
        postList.setSelector(R.drawable.photo_list_selector);

        ArrayList<Post> posts = new ArrayList<>();
        adapter = new PostListAdapter(getActivity(), posts);
        postList.setAdapter(adapter);
        postList.setLoadMoreEnabled(true);
        postList.setOnLoadMoreListener(loadMoreListener);

        loadPosts();

        return view;
    }

    final void loadPosts() {
        // The current item count is passed along, for example 0 on the first call and 20 after a
        // full first batch.
        AlbumApi.getAlbums(getActivity(), new PostsResponseListener(this), adapter.getCount());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        postList.setOnItemClickListener(new PostItemClickListener(this));
    }
}
