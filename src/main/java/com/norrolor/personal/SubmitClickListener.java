/*
 * Validates the mailing list form and marks every bad field at once. It then shows a cancelable
 * progress dialog, sends name, email and comment through MailingListApi, and saves name and email
 * as defaults for the next time the form opens. MailingListResponseListener handles the answer and
 * dismisses the dialog stored on the fragment.
 */
package com.norrolor.personal;

import android.app.ProgressDialog;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.norrolor.personal.api.MailingListApi;

import java.util.Locale;

final class SubmitClickListener implements View.OnClickListener {

    final MailingListFragment fragment;

    SubmitClickListener(MailingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Each field is checked and its error is set or cleared, so one tap shows every problem
        // and fixed fields lose their old error.
        boolean valid = true;
        if (TextUtils.isEmpty(fragment.nameField.getText().toString().trim())) {
            fragment.nameField.setError("Name cannot be empty");
            valid = false;
        } else {
            fragment.nameField.setError(null);
        }
        if (TextUtils.isEmpty(fragment.emailField.getText().toString().trim())) {
            fragment.emailField.setError("Email cannot be empty");
            valid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(fragment.emailField.getText().toString().trim()).matches()) {
            fragment.emailField.setError("Invalid email address");
            valid = false;
        } else {
            fragment.emailField.setError(null);
        }
        if (TextUtils.isEmpty(fragment.commentField.getText().toString().trim())) {
            fragment.commentField.setError("Comment cannot be empty");
            valid = false;
        } else {
            fragment.commentField.setError(null);
        }

        if (valid) {
            // Validation has already passed here, so each field is non-empty and the empty
            // defaults are replaced.
            String name = "";
            if (!TextUtils.isEmpty(fragment.nameField.getText().toString().trim())) {
                name = fragment.nameField.getText().toString().trim();
            }

            String email = "";
            if (!TextUtils.isEmpty(fragment.emailField.getText().toString().trim())) {
                // Email is lowercased with English rules, whatever the device locale, before sending
                // and saving.
                email = fragment.emailField.getText().toString().trim().toLowerCase(Locale.ENGLISH);
            }

            String comment = "";
            if (!TextUtils.isEmpty(fragment.commentField.getText().toString().trim())) {
                comment = fragment.commentField.getText().toString().trim();
            }
            // Passing false for indeterminate and true for cancelable lets the user dismiss the
            // dialog with back while the request runs.
            fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), "", "Submitting...", false, true);

            // The two empty strings fill parameters that this form does not collect.
            MailingListApi.subscribeMailingList(fragment.getActivity(), new MailingListResponseListener(fragment), name, email, "", "", comment);

            // Defaults are saved as soon as the request is sent, before its answer arrives, so
            // they are kept even if the submit fails.
            PreferenceManager.getDefaultSharedPreferences(fragment.getActivity().getApplicationContext()).edit().putString("defaultEmail", email).apply();
            PreferenceManager.getDefaultSharedPreferences(fragment.getActivity().getApplicationContext()).edit().putString("defaultName", name).apply();
        }
    }
}
