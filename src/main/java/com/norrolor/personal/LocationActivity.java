package com.norrolor.personal;

import android.os.Bundle;

/**
 * Hosts the place search; PlaceClickListener returns the picked place as JSON under "extras".
 */
public final class LocationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_layout);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout, PlaceSearchFragment.newInstance()).commit();
        }
    }
}
