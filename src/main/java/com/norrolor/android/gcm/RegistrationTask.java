package com.norrolor.android.gcm;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norrolor.android.ApiClient;
import com.norrolor.android.HttpMethod;
import com.norrolor.personal.api.DeviceApi;
import com.norrolor.personal.model.Device;

/**
 * Gets a push registration id off the main thread, then POSTs the device to the server.
 */
final class RegistrationTask extends AsyncTask<Void, Void, String> {
    final Context context;
    final String sender;

    RegistrationTask(Context context, String sender) {
        this.context = context;
        this.sender = sender;
    }

    @Override
    protected final String doInBackground(Void... params) {
        try {
            // Runs on a worker thread because this register call blocks on the network.
            return GoogleCloudMessaging.getInstance(context).register(sender);
        } catch (Exception e) {
            // Nothing is sent without an id; the next register call tries again.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(String registrationId) {
        // Runs on the main thread after doInBackground; null means the push registration failed.
        if (registrationId == null) {
            return;
        }
        Device device = new Device();
        // A device without an ANDROID_ID is known by its registration id.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        device.DeviceId = androidId != null ? androidId : registrationId;
        device.RegistrationId = registrationId;
        // Gson serializes the Device by field name, so DeviceId and RegistrationId as set above go
        // into the body.
        JsonObject body = new Gson().toJsonTree(device).getAsJsonObject();
        // The server answers {"AccessToken": "..."}, which parses as a Device.
        ApiClient.request(context, DeviceApi.deviceUrl, HttpMethod.POST, null, body, Device.class, new DeviceResponseListener(context));
    }
}
