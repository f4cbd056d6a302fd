/*
 * Validates the login form and, when both fields are filled, shows a progress dialog and starts
 * the login request, whose answer goes to a LoginResponseListener built around this listener.
 */
package com.norrolor.personal;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import com.norrolor.personal.api.AuthApi;

final class LoginClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final String username = fragment.usernameField.getText().toString().trim();
        final String password = fragment.passwordField.getText().toString().trim();

        // Only the first empty field gets an error; the password is checked only once the username
        // is present.
        if (TextUtils.isEmpty(username)) {
            fragment.usernameField.setError("Username field is empty");
        } else if (TextUtils.isEmpty(password)) {
            fragment.passwordField.setError("Password field is empty");
        } else {
            // The dialog is stored on the fragment so the response listener can dismiss it when
            // the answer arrives.
            fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), "", "Loading...");

            AuthApi.login(fragment.getActivity(), new LoginResponseListener(this), username, password);

        }
    }
}
