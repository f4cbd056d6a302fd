/*
 * Shows the wall of posts under a header, with pull-to-refresh, a refresh menu item, adding posts
 * and, for holders of an app access token, deleting them from a context menu. onCreateView sets up
 * the list, requests getAboutMe with a UserLoadCallback, attaches pull-to-refresh from
 * NavigationActivity and registers a receiver for the package's wallrefresh broadcast. The menu
 * item, pull-to-refresh and a RESULT_OK return go through reload, which sets refreshing so that
 * fetchPosts asks from offset 0 instead of the current count. showRefreshIndicator swaps a spinner
 * into the refresh item while work runs.
 */
package com.norrolor.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.norrolor.android.TokenStore;
import com.norrolor.personal.api.PostApi;
import com.norrolor.personal.api.UserApi;
import com.norrolor.personal.widget.EndlessListView;
import com.norrolor.personal.widget.LoadMoreListener;
import com.norrolor.personal.widget.WallHeaderView;

public final class WallFragment extends Fragment {
    EndlessListView listView;
    PostAdapter adapter;
    WallHeaderView headerView;
    uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshAttacher refreshHelper;
    ProgressDialog progressDialog;
    /**
     * This stays null until onCreateOptionsMenu runs, and showRefreshIndicator does nothing before
     * then.
     */
    private Menu menu;
    private View refreshProgressView;
    /**
     * A one-shot flag: reload sets it, and fetchPosts reads it for the offset and clears it, so
     * only the next fetch restarts from 0.
     */
    private boolean refreshing = false;

    final LoadMoreListener loadMoreListener = new WallLoadMoreListener(this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        container.setBackgroundColor(-2568242);
        setHasOptionsMenu(true);

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(LayoutRes.fragment_wall, container, false);
        listView = (EndlessListView) rootView.findViewById(ViewIds.listView1);

        headerView = new WallHeaderView(getActivity());
        listView.addHeaderView(headerView);

        adapter = new PostAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setLoadMoreEnabled(true);

        // The context menu is registered only if a token is held when the view is created; a token
        // gained later takes effect only when the view is built again.
        if (TokenStore.hasAppAccessToken(getActivity())) {
            registerForContextMenu(listView);
        }

        // This has an effect only if menu was already saved by onCreateOptionsMenu.
        showRefreshIndicator(true);
        UserApi.getAboutMe(getActivity(), new UserLoadCallback(this));

        // The cast requires the host to be a NavigationActivity; any other activity throws
        // ClassCastException here.
        refreshHelper = ((NavigationActivity) getActivity()).getPullToRefreshAttacher();
        refreshHelper.setRefreshableView(listView, new WallRefreshListener(this));

        // This receiver must be unregistered in onDestroyView, or the activity leaks it.
        getActivity().registerReceiver(refreshReceiver, new IntentFilter(getActivity().getApplicationContext().getPackageName() + ".wallrefresh"));

        return rootView;
    }

    final void reload() {
        refreshing = true;
        fetchPosts();
    }

    @Override
    public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Item id 0 is the one that onContextItemSelected matches in case 0.
        if (TokenStore.hasAppAccessToken(getActivity()))
            menu.add(0, 0, 0, "Delete post");
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public final boolean onContextItemSelected(MenuItem item) {
        if (TokenStore.hasAppAccessToken(getActivity())) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

            String postId = "";
            int index = 0;
            try {
                // the list has a header view at position 0
                index = info.position - 1;
                // With the header at position 0, a long press on list position 3 picks adapter
                // post 2. Any exception leaves postId empty, so the delete branch does nothing but
                // still returns true.
                postId = adapter.getPost(index).PostId;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // default is listed first, but the switch still matches case 0 for the delete item;
            // any other id goes to the superclass.
            switch (item.getItemId()) {
                default:
                    return super.onContextItemSelected(item);
                case 0:
                    if (!TextUtils.isEmpty(postId)) {
                        progressDialog = ProgressDialog.show(getActivity(), "", "Loading...");
                        // DeletePostCallback receives the adapter index, not the list position,
                        // along with this fragment.
                        PostApi.deletePost(getActivity(), new DeletePostCallback(this, index), postId);
                    }
                    return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (TokenStore.hasAppAccessToken(getActivity())) {
            inflater.inflate(MenuRes.wall_logged_in, menu);
        } else {
            inflater.inflate(MenuRes.wall, menu);
        }
        // The menu is saved before showRefreshIndicator(false) so that the call can find the
        // refresh item and clear any spinner.
        this.menu = menu;
        showRefreshIndicator(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Adding a post starts PostWallActivity for a result; onActivityResult reloads on
        // RESULT_OK whatever the request code.
        if (item.getItemId() == ViewIds.add_content) {
            startActivityForResult(new Intent(getActivity(), PostWallActivity.class), 0);
        } else if (item.getItemId() == ViewIds.refresh) {
            reload();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            reload();
        }
    }

    final void fetchPosts() {
        showRefreshIndicator(true);

        // For example, an adapter holding 15 posts with refreshing false asks from offset 15;
        // after reload the offset is 0.
        PostApi.getPosts(getActivity(), new PostsLoadCallback(this), refreshing ? 0 : adapter.getCount());
        refreshing = false;
    }

    private BroadcastReceiver refreshReceiver = new ReloadReceiver(this);

    @Override
    public final void onDestroyView() {
        // unregister the intent reciever
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException; the
            // empty catch swallows it and any other exception, so super.onDestroyView still runs.
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

    public final void showRefreshIndicator(boolean show) {
        // The method needs both the saved menu and a refresh item in it; otherwise it returns
        // without doing anything.
        if (menu != null) {
            MenuItem refreshItem = menu.findItem(ViewIds.refresh);

            if (refreshItem != null) {
                if (show) {
                    if (refreshProgressView == null) {
                        ActionBarActivity activity = (ActionBarActivity) getActivity();
                        Context context = activity.getSupportActionBar().getThemedContext();
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // The spinner is inflated with the action bar's themed context, built on
                        // the first show and reused after that.
                        refreshProgressView = inflater.inflate(LayoutRes.actionbar_indeterminate_progress, null);
                    }

                    MenuItemCompat.setActionView(refreshItem, refreshProgressView);
                    MenuItemCompat.expandActionView(refreshItem);
                } else {
                    // Clearing the action view brings back the item's plain refresh icon.
                    MenuItemCompat.setActionView(refreshItem, (View) null);
                }
            }
        }
    }
}
