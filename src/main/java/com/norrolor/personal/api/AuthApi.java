/*
 * Builds requests to the app's Core login and logout endpoints. Login posts the credentials as a
 * JSON body and passes the caller's callback for a string reply.
 */
package com.norrolor.personal.api;

import android.content.Context;

import com.norrolor.android.ApiClient;
import com.norrolor.android.HttpMethod;
import com.norrolor.android.ResponseCallback;
import com.norrolor.android.TokenStore;
import com.norrolor.personal.ApiConfig;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class AuthApi {
    public static String baseUrl = ApiConfig.serverUrl + "Core/" + ApiConfig.appId + "/App/";

    public static void login(Context context, ResponseCallback<String> callback, String email, String password) {
        String url = baseUrl + "Login?";

        JsonObject params = new JsonObject();

        params.addProperty("Email", email);
        params.addProperty("Password", password);

        // No query parameters are sent; the email and password travel only in the POST body.
        ApiClient.request(context, url, HttpMethod.POST, null, params, String.class, callback);
    }

    public static void logout(Context context) {
        String url = baseUrl + "Logout?";

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("accessToken", TokenStore.getAppAccessToken(context));
        ApiClient.request(context, url, HttpMethod.POST, params, null, String.class, null);
        // The token was read into params above before this line clears it. Clearing does not wait
        // for the logout reply, and no callback is given.
        TokenStore.setAppAccessToken(context, "");
    }
}
