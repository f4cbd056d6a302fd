package com.norrolor.personal;

import android.content.Intent;

/**
 * Launcher: the splash stays until the device registration has stored a user token.
 */
public final class SplashActivity extends BaseSplashActivity {
    @Override
    protected final void setUp() {
    }

    @Override
    protected final void onLoggedIn() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing the splash keeps Back on the main screen from returning to it.
        finish();
    }
}
