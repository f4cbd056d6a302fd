package com.norrolor.android.gcm;

import android.content.Context;

/**
 * Registers the device for push messages and with the app's server, whose answer is the user
 * access token that the splash waits for.
 */
public final class GcmRegistrar {
    /**
     * Returns at once; the blocking registration runs in a background task.
     */
    public static void register(Context context, String sender) {
        // Each call starts a new task, so repeated calls register the device again.
        new RegistrationTask(context, sender).execute();
    }
}
