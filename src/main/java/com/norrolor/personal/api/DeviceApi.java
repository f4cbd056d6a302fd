/*
 * Holds only the URL of the app's Core device endpoint.
 */
package com.norrolor.personal.api;

import com.norrolor.personal.ApiConfig;

public final class DeviceApi {
    public static String deviceUrl = ApiConfig.serverUrl + "Core/" + ApiConfig.appId + "/Device?";
}
