/*
 * Passes a pull-to-refresh gesture on the wall list to WallFragment.reload, which fetches posts
 * again from offset 0.
 */
package com.norrolor.personal;

final class WallRefreshListener implements uk.co.senab.actionbarpulltorefresh.library.PullToRefreshAttacher.OnRefreshListener {
    final WallFragment fragment;

    WallRefreshListener(WallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefreshStarted(android.view.View view) {
        fragment.reload();
    }
}
