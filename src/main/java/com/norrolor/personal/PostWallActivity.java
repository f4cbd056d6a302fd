package com.norrolor.personal;

import android.support.v4.app.Fragment;

/**
 * Hosts the post form; CreatePostFragment sets the result and finishes this screen.
 */
public final class PostWallActivity extends FragmentHostActivity {
    @Override
    protected Fragment createFragment() {
        // Built only on first creation; a recreated screen keeps the restored form.
        return CreatePostFragment.newInstance();
    }
}
