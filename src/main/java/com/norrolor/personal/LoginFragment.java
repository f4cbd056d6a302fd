/*
 * Inflates the login form, holds its username and password fields, and attaches a
 * LoginClickListener that is given this fragment to the submit button.
 */
package com.norrolor.personal;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

/**
 * Login form; LoginClickListener checks the fields and LoginResponseListener handles the answer.
 */
public final class LoginFragment extends Fragment {
    /**
     * These three are package-private, unlike loginButton, so code in this package that holds the
     * fragment can reach them. progressDialog stays null until something outside this class sets
     * it.
     */
    EditText usernameField;
    EditText passwordField;
    ProgressDialog progressDialog;

    private Button loginButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        usernameField = (EditText) view.findViewById(R.id.username);
        passwordField = (EditText) view.findViewById(R.id.password);
        loginButton = (Button) view.findViewById(R.id.submit);
        loginButton.setOnClickListener(new LoginClickListener(this));
        return view;
    }
}
