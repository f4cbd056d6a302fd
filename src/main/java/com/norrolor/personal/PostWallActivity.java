package com.norrolor.personal;

import android.os.Bundle;

/**
 * Hosts the post form; CreatePostFragment sets the result and finishes this screen.
 */
public final class PostWallActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_layout);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameLayout, CreatePostFragment.newInstance()).commit();
        }
    }
}
