package com.norrolor.personal;

import android.support.v4.app.Fragment;

/**
 * Hosts the place search; PlaceClickListener returns the picked place as JSON under "extras".
 */
public final class LocationActivity extends FragmentHostActivity {
    @Override
    protected Fragment createFragment() {
        // Only the first creation builds a new search fragment.
        return PlaceSearchFragment.newInstance();
    }
}
