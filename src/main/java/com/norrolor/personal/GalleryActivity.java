package com.norrolor.personal;

import android.os.Bundle;

/**
 * Hosts the image picker; its action mode needs an ActionBarActivity and returns the selection
 * under "extras".
 */
public final class GalleryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_layout);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout, GalleryFragment.newInstance()).commit();
        }
    }
}
