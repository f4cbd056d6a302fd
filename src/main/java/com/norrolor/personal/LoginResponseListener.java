/*
 * Handles the login request's answer: it dismisses the progress dialog, then stores the access
 * token from the JSON "Result" field and closes the login activity, or shows a failure toast or an
 * error. All handling happens in onFailure, and onSuccess does nothing. The fragment is reached
 * through the click listener that created this object.
 */
package com.norrolor.personal;

import android.text.TextUtils;
import android.widget.Toast;

import com.norrolor.android.ErrorHandler;
import com.norrolor.android.ResponseCallback;
import com.norrolor.android.TokenStore;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginResponseListener implements ResponseCallback {
    final LoginClickListener clickListener;

    LoginResponseListener(LoginClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onSuccess(Exception exception, Object data) {
    }

    @Override
    public final void onFailure(Exception exception, Object data) {
        // The cast means data must be a String or null; anything else throws ClassCastException.
        final String response = (String) data;
        // The dialog is dismissed before the activity check, so it is closed even when the screen
        // is already gone.
        if (clickListener.fragment.progressDialog != null) {
            clickListener.fragment.progressDialog.dismiss();
        }
        // The login screen may be gone by the time the answer comes; nothing is left to update.
        if (clickListener.fragment.getActivity() == null) {
            return;
        }
        if (exception == null) {
            // A null or empty response with no exception ends here without any message.
            if (!TextUtils.isEmpty(response)) {
                try {
                    final JSONObject jsonObject = new JSONObject(response);
                    // A missing or empty "Result" counts as a failed login; for example
                    // {"Result":""} shows the failure toast.
                    if (jsonObject.has("Result") && !TextUtils.isEmpty(jsonObject.getString("Result"))) {
                        final String accessToken = jsonObject.getString("Result");
                        TokenStore.setAppAccessToken(clickListener.fragment.getActivity(), accessToken);
                        Toast.makeText(clickListener.fragment.getActivity(), "Login Successful", Toast.LENGTH_SHORT).show();
                        // Finishing the activity closes the login screen once the token has been
                        // saved.
                        clickListener.fragment.getActivity().finish();
                    } else {
                        Toast.makeText(clickListener.fragment.getActivity(), "Login Failed. Please try again later.", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ErrorHandler.showError(clickListener.fragment.getActivity(), exception);
        }
    }
}
