package com.norrolor.personal;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Hosts LoginFragment; the fragment finishes this activity after a successful login.
 */
public final class LoginActivity extends FragmentHostActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected Fragment createFragment() {
        // A new fragment only on a fresh start; after recreation the fragment manager brings back
        // the old one.
        return new LoginFragment();
    }
}
