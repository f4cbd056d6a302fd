/*
 * Subscribes a person to the app's mailing list by posting their details as a JSON body, with the
 * caller's callback passed for a string reply.
 */
package com.norrolor.personal.api;

import android.content.Context;

import com.norrolor.android.ApiClient;
import com.norrolor.android.HttpMethod;
import com.norrolor.android.ResponseCallback;
import com.norrolor.personal.ApiConfig;
import com.google.gson.JsonObject;

public final class MailingListApi {
    private static String mailingListUrl = ApiConfig.serverUrl + ApiConfig.servicePath + "/" + ApiConfig.appId + "/MailingList?";

    public static void subscribeMailingList(Context context, ResponseCallback<String> callback, String name, String email, String birthday, String country, String comment) {
        String url = mailingListUrl;
        JsonObject params = new JsonObject();

        params.addProperty("Name", name);
        params.addProperty("Email", email);
        // Gender is always sent as 0; the method has no parameter for it.
        params.addProperty("Gender", 0);
        // birthday is sent exactly as the caller's string, without parsing.
        params.addProperty("Birthday", birthday);
        params.addProperty("Country", country);
        params.addProperty("Comment", comment);

        // No query parameters are sent; every field is in the body.
        ApiClient.request(context, url, HttpMethod.POST, null, params, String.class, callback);
    }
}
