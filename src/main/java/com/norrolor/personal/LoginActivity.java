package com.norrolor.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hosts LoginFragment; the fragment finishes this activity after a successful login.
 */
public final class LoginActivity extends BaseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LoginFragment()).commit();
        }
    }
}
