package com.norrolor.android.gcm;

import android.content.Context;
import android.text.TextUtils;

import com.norrolor.android.ErrorHandler;
import com.norrolor.android.ResponseCallback;
import com.norrolor.android.TokenStore;
import com.norrolor.personal.model.Device;

/**
 * Stores the access token of the server's answer to a device registration as the user access
 * token. A POST has no cached data, so all handling is in onFailure.
 */
final class DeviceResponseListener implements ResponseCallback<Device> {
    final Context context;

    DeviceResponseListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onSuccess(Exception e, Device result) {
    }

    @Override
    public final void onFailure(Exception e, Device result) {
        // Only an error-free answer with a non-empty token is stored. Every other outcome,
        // including a null result with no exception, goes to the error handler with e as it is.
        if (e == null && result != null && !TextUtils.isEmpty(result.AccessToken)) {
            TokenStore.setUserAccessToken(context, result.AccessToken);
        } else {
            ErrorHandler.showError(context, e);
        }
    }
}
