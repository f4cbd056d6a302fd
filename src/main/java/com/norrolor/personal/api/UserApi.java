/*
 * Fetches the "About Me" record with a GET request that carries no parameters. The callback is
 * passed to ApiClient with User.class as the target type.
 */
package com.norrolor.personal.api;

import android.content.Context;

import com.norrolor.android.ApiClient;
import com.norrolor.android.HttpMethod;
import com.norrolor.android.ResponseCallback;
import com.norrolor.personal.ApiConfig;
import com.norrolor.personal.model.User;

public final class UserApi {
    public static String aboutUrl = ApiConfig.serverUrl + ApiConfig.servicePath + "/" + ApiConfig.appId + "/About/Me?";

    public static void getAboutMe(Context context, ResponseCallback<User> callback) {
        ApiClient.requestClass(context, aboutUrl, User.class, callback, HttpMethod.GET);
    }
}
