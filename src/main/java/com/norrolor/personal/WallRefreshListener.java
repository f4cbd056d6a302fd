package com.norrolor.personal;

/**
 * A pull-to-refresh gesture triggers a full reload from offset 0.
 */
final class WallRefreshListener implements a.a.a.a.b.j {
    final WallFragment fragment;

    WallRefreshListener(WallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.reload();
    }
}
