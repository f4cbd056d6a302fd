/*
 * Handles the answer to a mailing list submit: it closes the progress dialog, then on a JSON
 * "Result" of true clears the comment and thanks the user, and otherwise shows a failure toast or
 * an error. onSuccess does nothing.
 */
package com.norrolor.personal;

import android.widget.Toast;

import com.norrolor.android.ErrorHandler;
import com.norrolor.android.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class MailingListResponseListener implements ResponseCallback {
    final MailingListFragment fragment;

    MailingListResponseListener(MailingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Exception exception, Object data) {
    }

    @Override
    public final void onFailure(Exception exception, Object data) {
        final String response = (String) data;
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        if (exception == null) {
            // success stays false for unparsable JSON or a missing or false "Result", so all of
            // those show the failure toast.
            boolean success = false;
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("Result") && jsonObject.getBoolean("Result")) {
                    success = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (success) {
                // Only the comment is cleared; name and email stay in place for the next submit.
                fragment.commentField.setText("");
                // Toasts are skipped when the fragment is detached, because there is then no
                // activity to show them in.
                if (fragment.getActivity() != null) {
                    Toast.makeText(fragment.getActivity(), "Submitted your comment. Thank you.", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (fragment.getActivity() != null) {
                    Toast.makeText(fragment.getActivity(), "Failed to submit your comment. Please try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            ErrorHandler.showError(fragment.getActivity(), exception);
        }
    }
}
