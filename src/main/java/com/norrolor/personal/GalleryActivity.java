package com.norrolor.personal;

import android.support.v4.app.Fragment;

/**
 * Hosts the image picker; its action mode needs an ActionBarActivity and returns the selection
 * under "extras".
 */
public final class GalleryActivity extends FragmentHostActivity {
    @Override
    protected Fragment createFragment() {
        // Called only on first creation; after recreation the fragment is restored.
        return GalleryFragment.newInstance();
    }
}
