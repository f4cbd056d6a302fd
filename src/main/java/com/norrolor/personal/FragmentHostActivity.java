package com.norrolor.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Screen that shows one fragment in its whole content area; after recreation the fragment
 * manager restores the fragment.
 */
public abstract class FragmentHostActivity extends BaseActivity {

    /**
     * Called only on a fresh start, never after recreation.
     */
    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_layout);
        // After recreation the restored fragment is already in the frame, and adding another would
        // show two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, createFragment()).commit();
        }
    }
}
